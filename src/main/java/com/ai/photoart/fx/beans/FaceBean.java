/*
 * Gson-mapped face box together with its index. getBounds and getFaceRect return the same Rect
 * object, so changing one Rect's fields changes what the other returns.
 */
package com.ai.photoart.fx.beans;

import android.graphics.Rect;

import com.google.gson.annotations.SerializedName;

/**
 * One face found in an image: its box and its position in the face list.
 */
public class FaceBean {

    @SerializedName("face_rect")
    private Rect faceRect;

    /**
     * There is no setter for pos; it is set only by the two-argument constructor or by Gson. After
     * the no-argument constructor it is 0.
     */
    @SerializedName("pos")
    private int pos;

    public FaceBean() {
    }

    public FaceBean(Rect faceRect, int pos) {
        this.faceRect = faceRect;
        this.pos = pos;
    }

    public Rect getFaceRect() {
        return faceRect;
    }

    public void setFaceRect(Rect faceRect) {
        this.faceRect = faceRect;
    }

    public Rect getBounds() {
        return faceRect;
    }

    public int getPos() {
        return pos;
    }
}
