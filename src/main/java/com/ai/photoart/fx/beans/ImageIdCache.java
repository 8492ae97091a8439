/*
 * Pairs a local image path with the id the server returned for it and an expiry time. The Gson
 * names let a list of these be written out and read back as JSON.
 */
package com.ai.photoart.fx.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The id the server gave an uploaded image, kept until it expires.
 */
public class ImageIdCache {

    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("image_id")
    private String imageId;

    /**
     * Stored as given. Nothing in this class compares it with the clock, so whoever reads the
     * cache decides when an id is stale.
     */
    @SerializedName("expiration_time")
    private long expirationTime;

    public ImageIdCache(String imagePath, String imageId, long expirationTime) {
        this.imagePath = imagePath;
        this.imageId = imageId;
        this.expirationTime = expirationTime;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageId() {
        return imageId;
    }

    public long getExpirationTime() {
        return expirationTime;
    }
}
