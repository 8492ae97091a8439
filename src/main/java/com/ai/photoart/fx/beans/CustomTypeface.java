/*
 * Source-retained @IntDef: lint accepts only these four constants where @CustomTypeface marks an
 * int, and the annotation is gone at run time.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The typefaces of the custom text views (see TypefaceUtils.getTypefaceByStyle).
 */
@IntDef({CustomTypeface.ICON, CustomTypeface.NUMBER, CustomTypeface.BODY, CustomTypeface.TITLE})
@Retention(RetentionPolicy.SOURCE)
public @interface CustomTypeface {
    int ICON = 0;
    int NUMBER = 1;
    int BODY = 2;
    int TITLE = 3;
}
