/*
 * Wraps a decoration's bitmap in a filtered, dithered drawable sized to the scaled base rectangle,
 * then draws it at that rectangle's scaled origin under the element's matrix; with no bitmap it
 * draws nothing.
 */
package com.velritia.collage.ui.poster.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.ai.photoart.fx.App;
import com.velritia.collage.ui.poster.model.PosterDecorateInfo;
import com.velritia.collage.ui.poster.model.TPhotoComposeInfo;

public class PosterBitmapRender extends PosterElement {

    private BitmapDrawable drawable = null;

    public PosterBitmapRender(PosterDecorateInfo info) {
        super(info);

        if (info.bitmap == null) {
            return;
        }

        drawable = new BitmapDrawable(App.context().getResources(), info.bitmap);
        drawable.setDither(true);
        drawable.setFilterBitmap(true);

        // Only the size is kept: if the scaled rect is (50,20,150,120), the bounds become
        // (0,0,100,100), because drawContent() applies the origin offset with translate().
        Rect bounds = new Rect();
        TPhotoComposeInfo.getScaledRect(info.baseRect).round(bounds);
        bounds.set(0, 0, bounds.width(), bounds.height());
        drawable.setBounds(bounds);
    }

    @Override
    void drawContent(Canvas c) {
        if (drawable == null) {
            return;
        }
        c.save();
        c.translate(TPhotoComposeInfo.scale * getInfo().baseRect.left, TPhotoComposeInfo.scale * getInfo().baseRect.top);
        c.concat(getMatrix());
        drawable.draw(c);
        c.restore();
    }
}
