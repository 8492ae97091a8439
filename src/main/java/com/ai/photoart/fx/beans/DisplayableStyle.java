/*
 * Adds to BaseConfig's locale fields an abstract view of an item's title, preview media and
 * badges, so a list can render any subclass without knowing its concrete type.
 */
package com.ai.photoart.fx.beans;

/**
 * An item the home lists show: a style, a style group or a recommend.
 */
public abstract class DisplayableStyle extends BaseConfig {

    public abstract String getBusinessType();

    public abstract String getTitleText();

    public abstract String getPreviewListPic();

    public abstract String getPreviewVideo();

    public abstract String getPreviewVideoWebp();

    /**
     * The zipped Lottie animation of the preview.
     */
    public abstract String getPreviewLottie();

    public abstract boolean isNew();

    public abstract boolean isHot();
}
