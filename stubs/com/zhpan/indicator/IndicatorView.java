// Stands in for the zhpan viewpagerindicator (com.zhpan.indicator, not served here): the page indicator of a pager.
// The app only lays it out (the bindings of the guide, intro and upload screens) and calls none of its members, so
// it is a plain view.
package com.zhpan.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
