/*
 * Pairs a picked photo's path with the slot index it fills. The server image id is not stored here
 * but looked up on every call.
 */
package com.ai.photoart.fx.beans;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.settings.AppPrefs;

/**
 * A photo picked for a face slot of a style.
 */
public class PhotoBean {

    private final String photoPath;

    private final int pos;

    public PhotoBean(String photoPath, int pos) {
        this.photoPath = photoPath;
        this.pos = pos;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * The face slot the photo fills.
     */
    public int getPos() {
        return pos;
    }

    /**
     * The id the server gave the uploaded photo, while it is still cached.
     */
    public String getImageId() {
        // Looked up from AppPrefs by path each time, so the result can differ between calls as the
        // stored entries change.
        return AppPrefs.findImageId(App.context(), photoPath);
    }
}
