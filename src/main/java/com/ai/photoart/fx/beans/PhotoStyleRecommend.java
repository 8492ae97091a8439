/*
 * Recommendation record that Gson fills from JSON through the SerializedName keys and that moves
 * between Android components as a Parcelable. Rebuilding from a Parcel goes through CREATOR and
 * the protected constructor, which must read values in exactly the order writeToParcel writes
 * them. That order includes language and country, which live in DisplayableStyle. Several enum
 * getters substitute a NONE or DEFAULT constant when the field is null, so their callers never see
 * null, while getStyleType can still return null.
 */
package com.ai.photoart.fx.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.RecommendOpType;
import com.ai.photoart.fx.material.model.RecommendStyleType;
import com.ai.photoart.fx.material.model.TabCategory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A recommended style, as the banner, navbar, discover and pop-up lists carry it.
 */
public class PhotoStyleRecommend extends DisplayableStyle implements Parcelable {

    @SerializedName("business_type")
    private String businessType;

    @SerializedName("style_id")
    private String styleId;

    @SerializedName("op_type")
    private RecommendOpType opType;

    @SerializedName("category_id")
    private MaterialCategory categoryId;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("action_uri")
    private String actionUri;

    @SerializedName("title")
    private String titleText;

    @SerializedName("button_text")
    private String buttonText;

    @SerializedName("intro_text")
    private String introText;

    @SerializedName("prompt")
    private String prompt;

    @SerializedName("origin_pic_list")
    private List<String> originPicList;

    @SerializedName("preview_list_pic")
    private String previewListPic;

    @SerializedName("preview_anime_zip")
    private String previewAnimeZip;

    @SerializedName("preview_video")
    private String previewVideo;

    @SerializedName("preview_video_cover")
    private String previewVideoCover;

    @SerializedName("preview_video_webp")
    private String previewVideoWebp;

    @SerializedName("promote_icon")
    private String promoteIcon;

    @SerializedName("promote_res")
    private String promoteRes;

    /**
     * Like the other int fields, stays 0 when the JSON omits the key.
     */
    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("dynamic_position")
    private int dynamicPosition;

    @SerializedName("dynamic_tab_category")
    private TabCategory dynamicTabCategory;

    @SerializedName("style_type")
    private RecommendStyleType styleType;

    @SerializedName("is_ai")
    private boolean isAi;

    @SerializedName("is_new")
    private boolean isNew;

    @SerializedName("is_hot")
    private boolean isHot;

    /**
     * Gson can build instances through this no-argument constructor, so keys missing from the JSON
     * leave fields at null, 0 or false.
     */
    public PhotoStyleRecommend() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Adding or moving a field in one
     * method but not the other shifts every later value and corrupts the rebuilt object.
     */
    protected PhotoStyleRecommend(Parcel in) {
        businessType = in.readString();
        styleId = in.readString();
        // Language and country are held by DisplayableStyle, so they are restored through its
        // setters, third and fourth in the order.
        setLanguage(in.readString());
        setCountry(in.readString());
        // Enums travel as Serializable, and a null that was written comes back as null, so the
        // getter fallbacks still apply after unparcelling.
        opType = (RecommendOpType) in.readSerializable();
        categoryId = (MaterialCategory) in.readSerializable();
        groupId = in.readString();
        actionUri = in.readString();
        titleText = in.readString();
        buttonText = in.readString();
        introText = in.readString();
        prompt = in.readString();
        // Matches writeStringList in writeToParcel; a list written as null is read back as null.
        originPicList = in.createStringArrayList();
        previewListPic = in.readString();
        previewAnimeZip = in.readString();
        previewVideo = in.readString();
        previewVideoCover = in.readString();
        previewVideoWebp = in.readString();
        promoteIcon = in.readString();
        promoteRes = in.readString();
        width = in.readInt();
        height = in.readInt();
        dynamicPosition = in.readInt();
        dynamicTabCategory = (TabCategory) in.readSerializable();
        styleType = (RecommendStyleType) in.readSerializable();
        // Each boolean is stored as one byte, and any nonzero byte reads as true.
        isAi = in.readByte() != 0;
        isNew = in.readByte() != 0;
        isHot = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR, which rebuilds an instance through the Parcel
     * constructor.
     */
    public static final Creator<PhotoStyleRecommend> CREATOR = new Creator<PhotoStyleRecommend>() {
        @Override
        public PhotoStyleRecommend createFromParcel(Parcel in) {
            return new PhotoStyleRecommend(in);
        }

        @Override
        public PhotoStyleRecommend[] newArray(int size) {
            return new PhotoStyleRecommend[size];
        }
    };

    /**
     * Overrides the DisplayableStyle getter, so code holding this object as a DisplayableStyle
     * gets the value of the business_type key.
     */
    @Override
    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    /**
     * Falls back to DEFAULT when the JSON had no op_type, which keeps this getter non-null.
     */
    @NonNull
    public RecommendOpType getOpType() {
        return opType != null ? opType : RecommendOpType.DEFAULT;
    }

    public void setOpType(RecommendOpType opType) {
        this.opType = opType;
    }

    @NonNull
    public MaterialCategory getCategoryId() {
        return categoryId != null ? categoryId : MaterialCategory.NONE;
    }

    public void setCategoryId(MaterialCategory categoryId) {
        this.categoryId = categoryId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getActionUri() {
        return actionUri;
    }

    @Override
    public String getTitleText() {
        return titleText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIntroText() {
        return introText;
    }

    public String getPrompt() {
        return prompt;
    }

    public List<String> getOriginPicList() {
        return originPicList;
    }

    @Override
    public String getPreviewListPic() {
        return previewListPic;
    }

    /**
     * Serves the preview_anime_zip value as the Lottie preview that DisplayableStyle asks for.
     */
    @Override
    public String getPreviewLottie() {
        return previewAnimeZip;
    }

    @Override
    public String getPreviewVideo() {
        return previewVideo;
    }

    public String getPreviewVideoCover() {
        return previewVideoCover;
    }

    @Override
    public String getPreviewVideoWebp() {
        return previewVideoWebp;
    }

    /**
     * The icon of a promoted recommend, cached before it is shown.
     */
    public String getPromoteIcon() {
        return promoteIcon;
    }

    /**
     * The picture of a promoted recommend, cached before it is shown.
     */
    public String getPromoteRes() {
        return promoteRes;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Where the recommend is put in the list of its tab.
     */
    public int getDynamicPosition() {
        return dynamicPosition;
    }

    /**
     * The tab the recommend shows on, {@link TabCategory#NONE} for all.
     */
    @NonNull
    public TabCategory getDynamicTabCategory() {
        return dynamicTabCategory != null ? dynamicTabCategory : TabCategory.NONE;
    }

    /**
     * Unlike the other enum getters this one has no fallback, so it returns null when style_type
     * was absent.
     */
    public RecommendStyleType getStyleType() {
        return styleType;
    }

    public void setStyleType(RecommendStyleType styleType) {
        this.styleType = styleType;
    }

    public boolean isAi() {
        return isAi;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public boolean isHot() {
        return isHot;
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields, not the getters, so a null enum stays null here instead of becoming
     * its fallback constant.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessType);
        dest.writeString(styleId);
        dest.writeString(getLanguage());
        dest.writeString(getCountry());
        dest.writeSerializable(opType);
        dest.writeSerializable(categoryId);
        dest.writeString(groupId);
        dest.writeString(actionUri);
        dest.writeString(titleText);
        dest.writeString(buttonText);
        dest.writeString(introText);
        dest.writeString(prompt);
        dest.writeStringList(originPicList);
        dest.writeString(previewListPic);
        dest.writeString(previewAnimeZip);
        dest.writeString(previewVideo);
        dest.writeString(previewVideoCover);
        dest.writeString(previewVideoWebp);
        dest.writeString(promoteIcon);
        dest.writeString(promoteRes);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(dynamicPosition);
        dest.writeSerializable(dynamicTabCategory);
        dest.writeSerializable(styleType);
        dest.writeByte((byte) (isAi ? 1 : 0));
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (isHot ? 1 : 0));
    }
}
