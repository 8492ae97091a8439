/*
 * Immutable value object for one intro page. It holds a title, a text, a drawable resource id for
 * the cover and a video url, all fixed at construction and only read back through getters.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.DrawableRes;

/**
 * An intro card: a title, a text, a cover picture and the video it plays.
 */
public class IntroItemModel {

    private final String title;

    private final String intro;

    @DrawableRes
    private final int cover;

    private final String videoUrl;

    public IntroItemModel(String title, String intro, @DrawableRes int cover, String videoUrl) {
        this.title = title;
        this.intro = intro;
        this.cover = cover;
        this.videoUrl = videoUrl;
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

    public String getVideoUrl() {
        return videoUrl;
    }
}
