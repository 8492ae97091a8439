/*
 * Holds a parsed poster template and converts its template units to view units through the shared
 * scale.
 */
package com.velritia.collage.ui.poster.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.velritia.collage.model.BaseResInfo;
import com.velritia.collage.model.ResType;
import com.velritia.collage.util.BitmapLoader;

import java.util.ArrayList;

/**
 * A poster template, in its own pixel units (width x height): a background (colour "#rrggbb" or image), the photo
 * masks, the decorations (texts and images) and a foreground image. Image paths are full paths as PosterParser
 * left them: absolute file paths for a downloaded poster, asset paths for a bundled one.
 * <p>
 * scale converts template units to the units of the view the poster is laid out in; it is shared by all posters
 * and set by PosterComposeView before it lays one out.
 */
public class TPhotoComposeInfo extends BaseResInfo {
    /**
     * Static, so it applies to whichever poster is laid out last; the scaled helpers below read it
     * at call time.
     */
    public static float scale = 1.0f;

    public int width;
    public int height;
    public boolean isPip;
    public String backgroundColor;
    public String backgroundImagePath;
    public String foregroundImagePath;
    /**
     * Created empty so PosterParser can add slots and decorations without checks.
     */
    public ArrayList<DecorateInfo> decorateInfoArray = new ArrayList<>();
    public ArrayList<PhotoMaskInfo> photoMaskInfoArray = new ArrayList<>();

    public Bitmap getBackgroundBitmap() {
        return BitmapLoader.loadBitmap(backgroundImagePath);
    }

    public Bitmap getForegroundBitmap() {
        return BitmapLoader.loadBitmap(foregroundImagePath);
    }

    /**
     * Whether the poster's files are on the device (bundled or downloaded).
     */
    public boolean isLocal() {
        // Every resource type other than these three counts as not on the device.
        return resType == ResType.RES || resType == ResType.ASSET || resType == ResType.NETWORK;
    }

    /**
     * The rect in the view's units.
     */
    public static RectF getScaledRect(RectF rect) {
        // A new rect, so the template rect is untouched; with scale 0.5, [100, 50, 300, 250] gives
        // [50, 25, 150, 125].
        return new RectF(rect.left * scale, rect.top * scale, rect.right * scale, rect.bottom * scale);
    }

    /**
     * The value in the view's units, rounded to whole pixels.
     */
    public static int getScaledValue(float value) {
        // Math.round rounds halves up, so 45 at scale 0.5 gives 23.
        return Math.round(value * scale);
    }
}
