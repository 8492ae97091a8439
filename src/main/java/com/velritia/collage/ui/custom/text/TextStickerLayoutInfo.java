/*
 * Holds the style and placement values of one text sticker as public fields with defaults: white
 * text at full alpha, size 30, with stroke, shadow and background off. hintText is read from the
 * application's resources each time an instance is created, so the application instance must exist
 * by then.
 */
package com.velritia.collage.ui.custom.text;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.ai.photoart.fx.App;
import com.ai.photoeditor.fx.R;
import com.velritia.collage.model.PatternInfo;
import com.velritia.collage.util.BitmapLoader;

public class TextStickerLayoutInfo {

    public Rect bounds;
    public PatternInfo bgPattern;
    public float strokeSize = 3f;
    public float offsetX = 0;
    public float offsetY = 0;
    public boolean flipped = false;
    public float rotation = 0;
    public int fontIndex = 0;
    public String fontPath = "";
    public int textColor = Color.WHITE;
    public int bgAlpha = 255;
    public int textAlpha = 255;
    public String labelText;
    public String hintText = App.getInstance().getResources().getText(R.string.taptoinput).toString();
    public boolean strokeEnabled = false;
    public boolean shadowEnabled = false;
    public float shadowOffset = 12f;
    public int shadowColor = Color.BLACK;
    public boolean bgEnabled = false;
    public int fontSize = 30;
    public int bgColor = Color.WHITE;
    public int shadowVal = 0;


    public Bitmap getBackgroundBitmap() {
        // Requires bgPattern to have been set first; a null pattern throws here.
        return bgPattern.getImageBitmap();
    }

    public Bitmap getFontBitmap() {
        return BitmapLoader.loadBitmap(fontPath);
    }

    public void setBgPattern(PatternInfo bgPattern) {
        this.bgPattern = bgPattern;
    }
}
