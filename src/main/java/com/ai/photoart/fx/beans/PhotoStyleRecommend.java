package com.ai.photoart.fx.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A recommended style, as the banner, navbar, discover and pop-up lists carry it.
 */
public class PhotoStyleRecommend implements Parcelable {

    @SerializedName("business_type")
    private String businessType;

    @SerializedName("style_id")
    private String styleId;

    public PhotoStyleRecommend() {
    }

    protected PhotoStyleRecommend(Parcel in) {
        businessType = in.readString();
        styleId = in.readString();
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(businessType);
        dest.writeString(styleId);
    }
}
