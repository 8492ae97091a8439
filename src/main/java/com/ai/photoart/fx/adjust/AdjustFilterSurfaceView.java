package com.ai.photoart.fx.adjust;

import android.content.Context;
import android.util.AttributeSet;

import com.ai.photoart.fx.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.grafika.filter.export.g_2;
import jp.co.cyberagent.android.gpuimage.grafika.filter.n_2;

public class AdjustFilterSurfaceView extends GPUImageView {
    private static final String logTag = StringDecoder.decode(
            "",
            ""
    );

    private ArrayList<g_2> normalFilters = new ArrayList<>();
    private HashMap<Integer, g_2> filterMap = new HashMap<>();
    private GPUImageFilterGroup filter;

    public AdjustFilterSurfaceView(Context context) {
        super(context);
    }


    public AdjustFilterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdjustFilter(n_2 filter) {
        filterMap.put(0, filter);
        normalFilters.clear();
        normalFilters.addAll(filterMap.values());
        setFilter(filter);
    }

    public void setNormalFilter(g_2 filter) {
        filterMap.put(0, filter);
        normalFilters.clear();
        normalFilters.addAll(filterMap.values());
        setFilter(filter);
    }

    public void setNormalFilterLevel(float level) {
        if (filterMap.get(0) == null) {
            return;
        }
        g_2 filter = filterMap.get(0);
        filter.C(level);
        setFilter(filter);
    }
}
