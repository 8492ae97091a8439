package com.ai.photoart.fx.ad.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.ai.photoart.fx.StringDecoder;

/**
 * 广告状态 bean
 */
public class AdStatus implements Parcelable {
    // 引导页插屏是否显示
    private boolean guideIntersAdShown;
    // 首页插屏是否显示
    private boolean homeIntersAdShown;
    // 启动页
    private boolean splashOpenAdShown;
    // 引导页语言插屏
    private boolean langIntersAdShown;
    // 引导页插屏
    private boolean introIntersAdShown;

    /**
     * 默认空状态
     */
    public AdStatus() {
    }

    protected AdStatus(Parcel in) {
        splashOpenAdShown = in.readByte() != 0;
        langIntersAdShown = in.readByte() != 0;
        introIntersAdShown = in.readByte() != 0;
        guideIntersAdShown = in.readByte() != 0;
        homeIntersAdShown = in.readByte() != 0;
    }

    /**
     * 可定义所有状态的方法
     *
     * @param adShown 是否显示状态
     */
    public static AdStatus obtain(boolean adShown) {
        AdStatus adStatus = new AdStatus();
        adStatus.setSplashOpenAdShown(adShown);
        adStatus.setLangIntersAdShown(adShown);
        adStatus.setIntroIntersAdShown(adShown);
        adStatus.setGuideIntersAdShown(adShown);
        adStatus.setHomeIntersAdShown(adShown);
        return adStatus;
    }

    /**
     * 单独显示 splash 开屏广告显示状态
     *
     * @param splashOpenAdShown splash 开屏广告显示状态
     */
    public static AdStatus obtainBySplash(boolean splashOpenAdShown) {
        AdStatus adStatus = new AdStatus();
        adStatus.setSplashOpenAdShown(splashOpenAdShown);
        return adStatus;
    }

    /**
     * 默认全部未显示
     */
    public static AdStatus obtainDefaults() {
        return obtain(false);
    }

    public boolean isGuideIntersAdShown() {
        return guideIntersAdShown;
    }

    public void setGuideIntersAdShown(boolean guideIntersAdShown) {
        this.guideIntersAdShown = guideIntersAdShown;
    }

    public boolean isHomeIntersAdShown() {
        return homeIntersAdShown;
    }

    public void setHomeIntersAdShown(boolean homeIntersAdShown) {
        this.homeIntersAdShown = homeIntersAdShown;
    }

    public boolean isIntroIntersAdShown() {
        return introIntersAdShown;
    }

    public void setIntroIntersAdShown(boolean introIntersAdShown) {
        this.introIntersAdShown = introIntersAdShown;
    }

    public boolean isLangIntersAdShown() {
        return langIntersAdShown;
    }

    public void setLangIntersAdShown(boolean langIntersAdShown) {
        this.langIntersAdShown = langIntersAdShown;
    }

    public boolean isSplashOpenAdShown() {
        return splashOpenAdShown;
    }

    public void setSplashOpenAdShown(boolean splashOpenAdShown) {
        this.splashOpenAdShown = splashOpenAdShown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(splashOpenAdShown ? (byte) 1 : (byte) 0);
        dest.writeByte(langIntersAdShown ? (byte) 1 : (byte) 0);
        dest.writeByte(introIntersAdShown ? (byte) 1 : (byte) 0);
        dest.writeByte(guideIntersAdShown ? (byte) 1 : (byte) 0);
        dest.writeByte(homeIntersAdShown ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.splashOpenAdShown = source.readByte() != 0;
        this.langIntersAdShown = source.readByte() != 0;
        this.introIntersAdShown = source.readByte() != 0;
        this.guideIntersAdShown = source.readByte() != 0;
        this.homeIntersAdShown = source.readByte() != 0;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + splashOpenAdShown +
                StringDecoder.decode("", "") + langIntersAdShown +
                StringDecoder.decode("", "") + introIntersAdShown +
                StringDecoder.decode("", "") + guideIntersAdShown +
                StringDecoder.decode("", "") + homeIntersAdShown +
                "}";
    }

    public static final Creator<AdStatus> CREATOR = new Creator<AdStatus>() {
        @Override
        public AdStatus createFromParcel(Parcel source) {
            return new AdStatus(source);
        }

        @Override
        public AdStatus[] newArray(int size) {
            return new AdStatus[size];
        }
    };
}
