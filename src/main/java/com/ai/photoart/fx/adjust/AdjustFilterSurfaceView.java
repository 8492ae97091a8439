package com.ai.photoart.fx.adjust;

import android.content.Context;
import android.util.AttributeSet;

import com.ai.photoart.fx.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.grafika.filter.export.IntensityFilter;
import jp.co.cyberagent.android.gpuimage.grafika.filter.AdjustFilter;

public class AdjustFilterSurfaceView extends GPUImageView {
    private static final String logTag = StringDecoder.decode(
            "",
            ""
    );

    private ArrayList<IntensityFilter> normalFilters = new ArrayList<>();
    private HashMap<Integer, IntensityFilter> filterMap = new HashMap<>();
    private GPUImageFilterGroup filter;

    public AdjustFilterSurfaceView(Context context) {
        super(context);
    }


    public AdjustFilterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdjustFilter(AdjustFilter filter) {
        filterMap.put(0, filter);
        normalFilters.clear();
        normalFilters.addAll(filterMap.values());
        setFilter(filter);
    }

    public void setNormalFilter(IntensityFilter filter) {
        filterMap.put(0, filter);
        normalFilters.clear();
        normalFilters.addAll(filterMap.values());
        setFilter(filter);
    }

    public void setNormalFilterLevel(float level) {
        if (filterMap.get(0) == null) {
            return;
        }
        IntensityFilter filter = filterMap.get(0);
        filter.setIntensity(level);
        setFilter(filter);
    }
}
