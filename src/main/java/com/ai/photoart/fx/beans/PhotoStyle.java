/*
 * Holds one style as Gson reads it from JSON and passes it between Android components as a
 * Parcelable. Gson fills the @SerializedName fields. The long constructor lets code copy every
 * field into a new object, including the language and country kept by the parent class.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. The face
 * list travels as a count followed by a rect and a slot per face, and the extra config travels as
 * JSON text. Some getters add fallbacks: NONE for a missing category and 1 for an unknown preview
 * ratio.
 */
package com.ai.photoart.fx.beans;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.material.model.UploadType;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * One style of a business. The style lists carry it as {@link OriginStyle}; the children of a group are read as
 * PhotoStyle directly, so the JSON names are the same.
 */
public class PhotoStyle extends DisplayableStyle implements Parcelable {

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

    @SerializedName("category_id")
    private MaterialCategory categoryId;

    @SerializedName("body_category")
    private String bodyCategory;

    @SerializedName("credit_num")
    private int creditNum;

    @SerializedName("style_name")
    private String styleName;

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

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("sort_number")
    private int sortNumber;

    @SerializedName("multi_face_list")
    private List<FaceBean> multiFaceList;

    @SerializedName("extra_config")
    private JsonObject extraConfig;

    /**
     * Gson uses this no-argument constructor when one is present and then sets the fields by
     * reflection.
     */
    public PhotoStyle() {
    }

    public PhotoStyle(boolean isNew, boolean isHot, boolean isPro, String gender, List<String> skinToneList,
                      String language, String country, String styleId, String comboId, String groupId,
                      String businessType, MaterialCategory categoryId, String bodyCategory, int creditNum,
                      String styleName, String originPic, String previewPic, String previewListPic,
                      String previewVideo, String previewVideoCover, String previewAnimeZip,
                      String previewVideoWebp, String prompt, String prompt2, int width, int height,
                      int sortNumber, List<FaceBean> multiFaceList, JsonObject extraConfig) {
        this.isNew = isNew;
        this.isHot = isHot;
        this.isPro = isPro;
        this.gender = gender;
        this.skinToneList = skinToneList;
        // Language and country live in the parent class, so they are set through its setters
        // rather than through fields.
        setLanguage(language);
        setCountry(country);
        this.styleId = styleId;
        this.comboId = comboId;
        this.groupId = groupId;
        this.businessType = businessType;
        this.categoryId = categoryId;
        this.bodyCategory = bodyCategory;
        this.creditNum = creditNum;
        this.styleName = styleName;
        this.originPic = originPic;
        this.previewPic = previewPic;
        this.previewListPic = previewListPic;
        this.previewVideo = previewVideo;
        this.previewVideoCover = previewVideoCover;
        this.previewAnimeZip = previewAnimeZip;
        this.previewVideoWebp = previewVideoWebp;
        this.prompt = prompt;
        this.prompt2 = prompt2;
        this.width = width;
        this.height = height;
        this.sortNumber = sortNumber;
        this.multiFaceList = multiFaceList;
        this.extraConfig = extraConfig;
    }

    protected PhotoStyle(Parcel in) {
        // Each boolean is read as one byte, with non-zero meaning true, matching writeToParcel.
        isNew = in.readByte() != 0;
        isHot = in.readByte() != 0;
        isPro = in.readByte() != 0;
        gender = in.readString();
        // Reads the list written by writeStringList; a null list written there comes back as null.
        skinToneList = in.createStringArrayList();
        setLanguage(in.readString());
        setCountry(in.readString());
        styleId = in.readString();
        comboId = in.readString();
        groupId = in.readString();
        businessType = in.readString();
        // writeToParcel wrote getCategoryId().getId(), so a missing category arrives as NONE's id
        // and is rebuilt through MaterialCategory.fromId.
        categoryId = MaterialCategory.fromId(in.readInt());
        bodyCategory = in.readString();
        creditNum = in.readInt();
        styleName = in.readString();
        originPic = in.readString();
        previewPic = in.readString();
        previewListPic = in.readString();
        previewVideo = in.readString();
        previewVideoCover = in.readString();
        previewAnimeZip = in.readString();
        previewVideoWebp = in.readString();
        prompt = in.readString();
        prompt2 = in.readString();
        width = in.readInt();
        height = in.readInt();
        sortNumber = in.readInt();
        // A count of -1 marks a null list, so a style sent without faces keeps null rather than an
        // empty list. A count of 0 yields an empty list.
        int faceCount = in.readInt();
        if (faceCount >= 0) {
            multiFaceList = new ArrayList<>(faceCount);
            for (int i = 0; i < faceCount; i++) {
                // Each face is its Rect followed by its slot number, in the order writeToParcel
                // wrote them. The class loader lets Parcel build the Rect.
                Rect rect = in.readParcelable(Rect.class.getClassLoader());
                multiFaceList.add(new FaceBean(rect, in.readInt()));
            }
        }
        String extra = in.readString();
        // The config was written as JSON text, so parsing it rebuilds the tree, and a null string
        // restores null.
        extraConfig = extra != null ? JsonParser.parseString(extra).getAsJsonObject() : null;
    }

    /**
     * Android uses this CREATOR to rebuild objects from a Parcel and to allocate arrays of them.
     * PhotoStyleGroup also passes it to createTypedArrayList to rebuild its children.
     */
    public static final Creator<PhotoStyle> CREATOR = new Creator<PhotoStyle>() {
        @Override
        public PhotoStyle createFromParcel(Parcel in) {
            return new PhotoStyle(in);
        }

        @Override
        public PhotoStyle[] newArray(int size) {
            return new PhotoStyle[size];
        }
    };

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

    @NonNull
    public MaterialCategory getCategoryId() {
        // Never null: a missing category_id reads as MaterialCategory.NONE, which writeToParcel
        // relies on when it calls getId.
        return categoryId != null ? categoryId : MaterialCategory.NONE;
    }

    public int getCreditNum() {
        return creditNum;
    }

    public boolean isPro() {
        return isPro;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public boolean isHot() {
        return isHot;
    }

    @Override
    public String getTitleText() {
        return styleName;
    }

    public String getOriginPic() {
        return originPic;
    }

    public String getPreviewPic() {
        return previewPic;
    }

    public void setPreviewPic(String previewPic) {
        this.previewPic = previewPic;
    }

    /**
     * Width to height of the preview picture, 1 when the size is unknown.
     */
    public float getPreviewPicRatio() {
        // Divides width by height only when both are positive. For example, 1080 by 1920 gives
        // 0.5625, while a height of 0 gives 1 instead of Infinity or NaN.
        return width > 0 && height > 0 ? (float) width / height : 1F;
    }

    @Override
    public String getPreviewListPic() {
        return previewListPic;
    }

    public void setPreviewListPic(String previewListPic) {
        this.previewListPic = previewListPic;
    }

    @Override
    public String getPreviewVideo() {
        return previewVideo;
    }

    @Override
    public String getPreviewLottie() {
        return previewAnimeZip;
    }

    @Override
    public String getPreviewVideoWebp() {
        return previewVideoWebp;
    }

    public String getPromptText() {
        return prompt;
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

    /**
     * The faces of a multi-face template, each with its box in the preview.
     */
    public List<FaceBean> getFaceList() {
        return multiFaceList;
    }

    /**
     * The kinds of photo the style takes (its extra config's upload source), none for one photo of any kind.
     */
    @Nullable
    public List<UploadType> getImageUploadSource() {
        // Returns null when there is no extra config or it lacks the key. Otherwise a new Gson
        // converts that JSON element into a list of UploadType on every call.
        if (extraConfig == null || !extraConfig.has("image_upload_source")) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic type List<UploadType>, which a plain
        // class literal would lose to erasure.
        return new Gson().fromJson(extraConfig.get("image_upload_source"),
                new TypeToken<List<UploadType>>() {
                }.getType());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (isHot ? 1 : 0));
        dest.writeByte((byte) (isPro ? 1 : 0));
        dest.writeString(gender);
        dest.writeStringList(skinToneList);
        dest.writeString(getLanguage());
        dest.writeString(getCountry());
        dest.writeString(styleId);
        dest.writeString(comboId);
        dest.writeString(groupId);
        dest.writeString(businessType);
        // Writes the id from getCategoryId() rather than the field, so a null category is sent as
        // NONE instead of failing.
        dest.writeInt(getCategoryId().getId());
        dest.writeString(bodyCategory);
        dest.writeInt(creditNum);
        dest.writeString(styleName);
        dest.writeString(originPic);
        dest.writeString(previewPic);
        dest.writeString(previewListPic);
        dest.writeString(previewVideo);
        dest.writeString(previewVideoCover);
        dest.writeString(previewAnimeZip);
        dest.writeString(previewVideoWebp);
        dest.writeString(prompt);
        dest.writeString(prompt2);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(sortNumber);
        // -1 stands for a null list so that the reader can restore null; the Parcel constructor
        // reads this count first.
        if (multiFaceList == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(multiFaceList.size());
            for (FaceBean face : multiFaceList) {
                // Each face is a Rect followed by an int slot. Any change to this order needs the
                // same change in the Parcel constructor.
                dest.writeParcelable(face.getFaceRect(), flags);
                dest.writeInt(face.getPos());
            }
        }
        // JsonObject is not Parcelable, so the config travels as its JSON string and is parsed
        // again when read.
        dest.writeString(extraConfig != null ? extraConfig.toString() : null);
    }
}
