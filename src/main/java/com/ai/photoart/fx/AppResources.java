/*
 * Holds the styleable attribute arrays of the app's four custom views as constants, so those views
 * can read their attributes through this class.
 */
package com.ai.photoart.fx;

import com.ai.photoeditor.fx.R;

/**
 * The app's resources that its custom views read: the attribute sets of their styleables (res/values/attrs.xml).
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Styleables {

        private Styleables() {
        }

        public static final int[] CustomTextView = R.styleable.CustomTextView;
        public static final int[] CustomEditView = R.styleable.CustomEditView;
        public static final int[] CustomButtonView = R.styleable.CustomButtonView;
        public static final int[] CustomCardView = R.styleable.CustomCardView;
    }
}
