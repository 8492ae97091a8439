/*
 * Gson-mapped reading of one face photo. The photo path and the avatar flag are fixed at
 * construction. Gender and skin tone have setters, so they can change afterwards while the record
 * still points at the same photo.
 */
package com.ai.photoart.fx.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The gender and skin tone found on a face photo; the last ones are kept in the preferences.
 */
public class FacialFeature {

    @SerializedName("photo_path")
    private String photoPath;

    @SerializedName("gender")
    private String gender;

    @SerializedName("skin_tone")
    private String skinTone;

    @SerializedName("is_avatar")
    private boolean isAvatar;

    /**
     * All four values are stored as passed. A null gender or skinTone stays null until a setter
     * replaces it.
     */
    public FacialFeature(String photoPath, String gender, String skinTone, boolean isAvatar) {
        this.photoPath = photoPath;
        this.gender = gender;
        this.skinTone = skinTone;
        this.isAvatar = isAvatar;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSkinTone() {
        return skinTone;
    }

    public void setSkinTone(String skinTone) {
        this.skinTone = skinTone;
    }

    public boolean isAvatar() {
        return isAvatar;
    }
}
