/*
 * Int constants for share targets. With SOURCE retention, lint checks the IntDef only at build
 * time; at run time these are plain ints and nothing rejects other values.
 */
package com.ai.photoart.fx.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Where a result is shared to.
 */
@IntDef({ShareType.OTHERS, ShareType.INSTAGRAM, ShareType.FACEBOOK, ShareType.WHATSAPP, ShareType.TWITTER,
        ShareType.TIKTOK})
@Retention(RetentionPolicy.SOURCE)
public @interface ShareType {
    int OTHERS = 0;
    int INSTAGRAM = 1;
    int FACEBOOK = 2;
    int WHATSAPP = 3;
    int TWITTER = 4;
    int TIKTOK = 5;
}
