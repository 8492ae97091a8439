/*
 * Gson target for one entry of a business's style list. Each snake_case JSON key maps to a field
 * through @SerializedName and is exposed read-only. The class has no setters and no constructor,
 * so these fields are set only when the object is deserialized. Any key missing from the JSON
 * leaves its field at the Java default of false, 0 or null. Beyond PhotoStyle's keys it adds
 * group_name and child_list, so the same shape can describe a group.
 */
package com.ai.photoart.fx.beans;

import com.ai.photoart.fx.material.model.MaterialCategory;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A style as the style list of a business carries it; an item with a child list is a group of styles.
 */
public class OriginStyle extends BaseConfig {

    @SerializedName("is_new")
    private boolean isNew;

    @SerializedName("is_hot")
    private boolean isHot;

    @SerializedName("is_pro")
    private boolean isPro;

    @SerializedName("gender")
    private String gender;

    @SerializedName("skin_tone_list")
    private List<String> skinToneList;

    @SerializedName("style_id")
    private String styleId;

    @SerializedName("combo_id")
    private String comboId;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("business_type")
    private String businessType;

    /**
     * Read as a MaterialCategory. Unlike PhotoStyle and PhotoStyleGroup, getCategoryId here has no
     * NONE fallback, so an absent key reads back as null.
     */
    @SerializedName("category_id")
    private MaterialCategory categoryId;

    @SerializedName("body_category")
    private String bodyCategory;

    /**
     * An absent key gives 0. For a PhotoStyle, a cost of 0 makes LimitCondition.checkLimit skip
     * the credit check.
     */
    @SerializedName("credit_num")
    private int creditNum;

    @SerializedName("style_name")
    private String styleName;

    @SerializedName("group_name")
    private String groupName;

    @SerializedName("origin_pic")
    private String originPic;

    @SerializedName("preview_pic")
    private String previewPic;

    @SerializedName("preview_list_pic")
    private String previewListPic;

    @SerializedName("preview_video")
    private String previewVideo;

    @SerializedName("preview_video_cover")
    private String previewVideoCover;

    @SerializedName("preview_anime_zip")
    private String previewAnimeZip;

    @SerializedName("preview_video_webp")
    private String previewVideoWebp;

    @SerializedName("prompt")
    private String prompt;

    @SerializedName("prompt2")
    private String prompt2;

    /**
     * Pixel size of the preview. PhotoStyle derives its aspect ratio from the same pair and falls
     * back to 1 when either value is not positive.
     */
    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("sort_number")
    private int sortNumber;

    /**
     * Face boxes of a multi-face template. An absent key gives null, and PhotoStyle's parcel form
     * keeps null apart from an empty list.
     */
    @SerializedName("multi_face_list")
    private List<FaceBean> multiFaceList;

    /**
     * Kept as a raw JSON tree so that options without a field of their own are not lost.
     * PhotoStyle reads image_upload_source from an object of this kind.
     */
    @SerializedName("extra_config")
    private JsonObject extraConfig;

    /**
     * Null for a plain style. Children are parsed directly as PhotoStyle, so they must use the
     * same key names.
     */
    @SerializedName("child_list")
    private List<PhotoStyle> childList;

    public boolean getIsNew() {
        return isNew;
    }

    public boolean getIsHot() {
        return isHot;
    }

    public boolean getIsPro() {
        return isPro;
    }

    public String getGender() {
        return gender;
    }

    public List<String> getSkinToneList() {
        return skinToneList;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getComboId() {
        return comboId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public MaterialCategory getCategoryId() {
        return categoryId;
    }

    public String getBodyCategory() {
        return bodyCategory;
    }

    public int getCreditNum() {
        return creditNum;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOriginPic() {
        return originPic;
    }

    public String getPreviewPic() {
        return previewPic;
    }

    public String getPreviewListPic() {
        return previewListPic;
    }

    public String getPreviewVideo() {
        return previewVideo;
    }

    public String getPreviewVideoCover() {
        return previewVideoCover;
    }

    public String getPreviewAnimeZip() {
        return previewAnimeZip;
    }

    public String getPreviewVideoWebp() {
        return previewVideoWebp;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getPrompt2() {
        return prompt2;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public List<FaceBean> getMultiFaceList() {
        return multiFaceList;
    }

    public JsonObject getExtraConfig() {
        return extraConfig;
    }

    public List<PhotoStyle> getChildList() {
        return childList;
    }
}
