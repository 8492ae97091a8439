/*
 * An empty FrameLayout subclass whose three constructors let it be made in code or inflated from
 * XML, with attributes and a default style. All of its behaviour is FrameLayout's.
 */
package com.velritia.collage.stickers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The layer of the photo editor that holds the stickers placed on the photo. The editor's layout declares it;
 * no member of its own is called yet.
 */
public class StickerComposeView extends FrameLayout {

    public StickerComposeView(@NonNull Context context) {
        super(context);
    }

    public StickerComposeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerComposeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
