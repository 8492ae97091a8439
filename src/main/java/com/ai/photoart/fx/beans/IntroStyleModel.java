/*
 * Describes an intro card tied to a billing type, whose video is either a raw resource or a url.
 * The two public constructors each pick one source and pass the other as 0 or null to a shared
 * private constructor. The business type and category are read from the billing type on every call
 * rather than stored here.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.ai.photoart.fx.material.model.MaterialCategory;

import billing.BillingType;

/**
 * An intro card of a business: a title, a text, a cover picture, its video (a raw resource or an url) and the
 * business it opens.
 */
public class IntroStyleModel {

    private final String title;

    private final String intro;

    @DrawableRes
    private final int cover;

    @RawRes
    private final int videoRes;

    private final String videoUrl;

    /**
     * Must not be null, because getBusinessType and getCategoryId dereference it on every call.
     */
    @NonNull
    private final BillingType billingType;

    public IntroStyleModel(String title, String intro, @DrawableRes int cover, @RawRes int videoRes,
                           @NonNull BillingType billingType) {
        // Raw-resource form: the url is left null.
        this(title, intro, cover, videoRes, null, billingType);
    }

    public IntroStyleModel(String title, String intro, @DrawableRes int cover, String videoUrl,
                           @NonNull BillingType billingType) {
        // Url form: the resource is 0, which getVideoRes then reports as no raw video.
        this(title, intro, cover, 0, videoUrl, billingType);
    }

    private IntroStyleModel(String title, String intro, @DrawableRes int cover, @RawRes int videoRes,
                            String videoUrl, @NonNull BillingType billingType) {
        this.title = title;
        this.intro = intro;
        this.cover = cover;
        this.videoRes = videoRes;
        this.videoUrl = videoUrl;
        this.billingType = billingType;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    @DrawableRes
    public int getCover() {
        return cover;
    }

    /**
     * The video as a raw resource, 0 when it is an url.
     */
    @RawRes
    public int getVideoRes() {
        return videoRes;
    }

    /**
     * Null when the card was built with a raw resource.
     */
    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBusinessType() {
        return billingType.getBusinessType();
    }

    /**
     * The intro stands for a whole business, so it names no single style.
     */
    public String getStyleId() {
        return null;
    }

    public MaterialCategory getCategoryId() {
        return billingType.getCategory();
    }
}
