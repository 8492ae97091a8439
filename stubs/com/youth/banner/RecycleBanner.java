// Stands in for the RecycleBanner of the youth banner library (the served io.github.youth5201314:banner:2.2.2 lacks
// it): a banner that pages its items in a BannerViewPager filling the view. The app reaches the pager through
// getViewPager.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.view.BannerViewPager;

public class RecycleBanner extends FrameLayout {
    private final BannerViewPager viewPager;

    public RecycleBanner(Context context) {
        this(context, null);
    }

    public RecycleBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecycleBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
