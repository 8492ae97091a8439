/*
 * Holds a style and the photos for its slots, both fixed in the constructor; the list is stored as
 * passed, so later changes the caller makes to it show through here.
 */
package com.ai.photoart.fx.beans;

import java.util.List;

/**
 * What a style generation of the result editor starts from: the style and the photos for its face slots.
 */
public class PhotoStyleParamsOrigin {

    private final PhotoStyle photoStyle;

    private final List<PhotoBean> photoBeanList;

    public PhotoStyleParamsOrigin(PhotoStyle photoStyle, List<PhotoBean> photoBeanList) {
        this.photoStyle = photoStyle;
        this.photoBeanList = photoBeanList;
    }

    public PhotoStyle getPhotoStyle() {
        return photoStyle;
    }

    public List<PhotoBean> getPhotoBeanList() {
        return photoBeanList;
    }
}
