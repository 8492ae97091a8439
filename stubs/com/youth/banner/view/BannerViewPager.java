// Stands in for the BannerViewPager of the youth banner library (the served io.github.youth5201314:banner:2.2.2
// lacks it): the ViewPager a banner pages its items with. The app only lays it out and reaches it as a ViewPager.
package com.youth.banner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class BannerViewPager extends ViewPager {
    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
