/*
 * Holds a group of styles and its display data. It has no JSON names, so it is built through its
 * long constructor or read from a Parcel when passed between Android components. The parent class
 * keeps language and country, which are set through its setters. writeToParcel and the Parcel
 * constructor handle the same fields in the same order, ending with the child styles, which go
 * through PhotoStyle's own parcel code. The category getter returns NONE in place of null.
 */
package com.ai.photoart.fx.beans;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.material.model.MaterialCategory;

import java.util.List;

/**
 * A group of styles shown as one item; clicking it opens its styles.
 */
public class PhotoStyleGroup extends DisplayableStyle implements Parcelable {

    private boolean isNew;

    private boolean isHot;

    private boolean isPro;

    private String gender;

    private List<String> skinToneList;

    private String groupId;

    private String businessType;

    private MaterialCategory categoryId;

    private String bodyCategory;

    private int creditNum;

    private String groupName;

    private String originPic;

    private String previewPic;

    private String previewListPic;

    private String previewVideo;

    private String previewVideoCover;

    private String previewAnimeZip;

    private String previewVideoWebp;

    private int width;

    private int height;

    /**
     * The styles opened when the group is clicked. The constructor stores the list it is given,
     * not a copy.
     */
    private List<PhotoStyle> childList;

    /**
     * Takes every field in one call; apart from reading a Parcel, there is no other way to set
     * them.
     */
    public PhotoStyleGroup(boolean isNew, boolean isHot, boolean isPro, String gender, List<String> skinToneList,
                           String language, String country, String groupId, String businessType,
                           MaterialCategory categoryId, String bodyCategory, int creditNum, String groupName,
                           String originPic, String previewPic, String previewListPic, String previewVideo,
                           String previewVideoCover, String previewAnimeZip, String previewVideoWebp,
                           int width, int height, List<PhotoStyle> childList) {
        this.isNew = isNew;
        this.isHot = isHot;
        this.isPro = isPro;
        this.gender = gender;
        this.skinToneList = skinToneList;
        // Language and country are held by the parent class, so they are set through its setters.
        setLanguage(language);
        setCountry(country);
        this.groupId = groupId;
        this.businessType = businessType;
        this.categoryId = categoryId;
        this.bodyCategory = bodyCategory;
        this.creditNum = creditNum;
        this.groupName = groupName;
        this.originPic = originPic;
        this.previewPic = previewPic;
        this.previewListPic = previewListPic;
        this.previewVideo = previewVideo;
        this.previewVideoCover = previewVideoCover;
        this.previewAnimeZip = previewAnimeZip;
        this.previewVideoWebp = previewVideoWebp;
        this.width = width;
        this.height = height;
        this.childList = childList;
    }

    protected PhotoStyleGroup(Parcel in) {
        // Each boolean is one byte, with non-zero meaning true, mirroring writeToParcel.
        isNew = in.readByte() != 0;
        isHot = in.readByte() != 0;
        isPro = in.readByte() != 0;
        gender = in.readString();
        skinToneList = in.createStringArrayList();
        setLanguage(in.readString());
        setCountry(in.readString());
        groupId = in.readString();
        businessType = in.readString();
        // Restores the category from the id that writeToParcel took from getCategoryId(). A
        // missing category therefore comes back as MaterialCategory.fromId applied to NONE's id.
        categoryId = MaterialCategory.fromId(in.readInt());
        bodyCategory = in.readString();
        creditNum = in.readInt();
        groupName = in.readString();
        originPic = in.readString();
        previewPic = in.readString();
        previewListPic = in.readString();
        previewVideo = in.readString();
        previewVideoCover = in.readString();
        previewAnimeZip = in.readString();
        previewVideoWebp = in.readString();
        width = in.readInt();
        height = in.readInt();
        // Rebuilds each child with PhotoStyle.CREATOR. This read must stay last because
        // writeTypedList is the last write.
        childList = in.createTypedArrayList(PhotoStyle.CREATOR);
    }

    public static final Creator<PhotoStyleGroup> CREATOR = new Creator<PhotoStyleGroup>() {
        @Override
        public PhotoStyleGroup createFromParcel(Parcel in) {
            return new PhotoStyleGroup(in);
        }

        @Override
        public PhotoStyleGroup[] newArray(int size) {
            return new PhotoStyleGroup[size];
        }
    };

    @Override
    public String getBusinessType() {
        return businessType;
    }

    public String getGroupId() {
        return groupId;
    }

    @NonNull
    public MaterialCategory getCategoryId() {
        // Never null, so writeToParcel can call getId on it without a check.
        return categoryId != null ? categoryId : MaterialCategory.NONE;
    }

    @Override
    public String getTitleText() {
        // The group name serves as the displayed title.
        return groupName;
    }

    @Override
    public String getPreviewListPic() {
        return previewListPic;
    }

    @Override
    public String getPreviewVideo() {
        return previewVideo;
    }

    @Override
    public String getPreviewVideoWebp() {
        return previewVideoWebp;
    }

    @Override
    public String getPreviewLottie() {
        return previewAnimeZip;
    }

    @Override
    public boolean isNew() {
        return isNew;
    }

    @Override
    public boolean isHot() {
        return isHot;
    }

    public List<PhotoStyle> getChildList() {
        return childList;
    }

    @Override
    public int describeContents() {
        // The group writes no file descriptors, so it reports no special contents.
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
        dest.writeString(groupId);
        dest.writeString(businessType);
        // Uses the getter rather than the field, so a null category is written as NONE's id
        // instead of throwing.
        dest.writeInt(getCategoryId().getId());
        dest.writeString(bodyCategory);
        dest.writeInt(creditNum);
        dest.writeString(groupName);
        dest.writeString(originPic);
        dest.writeString(previewPic);
        dest.writeString(previewListPic);
        dest.writeString(previewVideo);
        dest.writeString(previewVideoCover);
        dest.writeString(previewAnimeZip);
        dest.writeString(previewVideoWebp);
        dest.writeInt(width);
        dest.writeInt(height);
        // writeTypedList writes a count and then each child through PhotoStyle.writeToParcel. A
        // null list is written as -1 and read back as null.
        dest.writeTypedList(childList);
    }
}
