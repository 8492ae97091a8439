/*
 * Turns an image path into a decoded Bitmap. loadBitmap sends a path that starts with a slash to
 * loadFile and any other path to loadAsset, and both catch every failure, so a caller only has to
 * check for null.
 */
package com.velritia.collage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ai.photoart.fx.App;

import java.io.File;
import java.io.InputStream;

/**
 * Decodes the module's images: bundled ones from the app's assets, downloaded ones from files under the app's
 * files dir. Every loader gives null when the image is missing or cannot be decoded.
 */
public class BitmapLoader {

    /**
     * Decodes an image from the assets, for example "pattern/happy_time_1.jpg".
     */
    public static Bitmap loadAsset(String assetPath) {
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        // Try-with-resources closes the stream whether decoding succeeds or not, and a missing
        // asset throws from open and ends up as null.
        try (InputStream in = App.context().getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes an image file given by its absolute path.
     */
    public static Bitmap loadFile(String path) {
        // The isFile check keeps folders and missing paths away from the decoder.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes an image wherever it is kept: an absolute path is read as a file, anything else as an asset path.
     */
    public static Bitmap loadBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // Only a leading slash marks a file path, so a relative path such as
        // "pattern/happy_time_1.jpg" is always looked up in the assets.
        if (path.startsWith("/")) {
            return loadFile(path);
        }
        return loadAsset(path);
    }
}
