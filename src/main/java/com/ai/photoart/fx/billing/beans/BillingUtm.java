package com.ai.photoart.fx.billing.beans;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.common.utils.ContextUtils;
import com.ai.photoart.fx.material.model.TabCategory;

import billing.BillingType;

/**
 * Utm 相关
 */
public class BillingUtm implements Parcelable {
    public static final String TAG_GUIDE_FINISH = StringDecoder.decode("", "");
    public static final String TAG_RETAIN = StringDecoder.decode("", "");
    public static final String TAG_GIFT = StringDecoder.decode("", "");
    public static final String TAG_DISCOUNT = StringDecoder.decode("", "");

    private String tag;
    private String businessType;
    private String styleId;
    private String screenClass;

    public BillingUtm(String tag, String businessType, String styleId, String screenClass) {
        this.tag = tag;
        this.businessType = businessType;
        this.styleId = styleId;
        this.screenClass = screenClass;
    }

    public static BillingUtm obtain(Context context, String tag) {
        return BillingUtm.obtain(context, tag, null, null);
    }

    public static BillingUtm obtain(Context context, String tag, String businessType) {
        return BillingUtm.obtain(context, tag, businessType, null);
    }

    public static BillingUtm obtain(Context context, String tag, String businessType, String styleId) {
        return new BillingUtm(tag, businessType, styleId, ContextUtils.getScreenClass(context));
    }

    public static BillingUtm obtain(Context context, String tag, PhotoStyle photoStyle) {
        if (photoStyle != null) {
            return obtain(context, tag, photoStyle.getBusinessType(), photoStyle.getStyleId());
        } else {
            return obtain(context, tag);
        }
    }

    public static BillingUtm obtain(@NonNull Context context, @NonNull String tag, @NonNull BillingType billingType) {
        return obtain(context, tag, billingType.getBusinessType(), null);
    }

    public static BillingUtm obtain(@NonNull Context context, @NonNull TabCategory tabCategory) {
        return obtain(context, tabCategory.getTag(), null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getScreenClass() {
        return screenClass;
    }

    public String getStyleId() {
        return styleId;
    }

    public String getTag() {
        return tag;
    }

    public void readFromParcel(Parcel source) {
        this.tag = source.readString();
        this.businessType = source.readString();
        this.styleId = source.readString();
        this.screenClass = source.readString();
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setScreenClass(String screenClass) {
        this.screenClass = screenClass;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeString(this.businessType);
        dest.writeString(this.styleId);
        dest.writeString(this.screenClass);
    }

    protected BillingUtm(Parcel in) {
        this.tag = in.readString();
        this.businessType = in.readString();
        this.styleId = in.readString();
        this.screenClass = in.readString();
    }

    public static final Creator<BillingUtm> CREATOR = new Creator<BillingUtm>() {
        @Override
        public BillingUtm createFromParcel(Parcel source) {
            return new BillingUtm(source);
        }

        @Override
        public BillingUtm[] newArray(int size) {
            return new BillingUtm[size];
        }
    };

    public @interface UtmMarker {
    }
}
