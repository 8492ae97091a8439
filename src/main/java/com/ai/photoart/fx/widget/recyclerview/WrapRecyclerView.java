package com.ai.photoart.fx.widget.recyclerview;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class WrapRecyclerView extends RecyclerView {

    private static final String TAG = StringDecoder.decode("","");

    private List<View> headerViews;
    private List<View> footerViews;
    private ArrayMap<Integer, View> headerLayoutViews;
    private ArrayMap<Integer, View> footerLayoutViews;
    private Context context;
    private WrapRecyclerAdapter wrapAdapter;

    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            positionStart += getHeaderItemCount();
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            positionStart += getHeaderItemCount();
            wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            fromPosition += getHeaderItemCount();
            toPosition += getHeaderItemCount();
            wrapAdapter.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            positionStart += getHeaderItemCount();
            wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            positionStart += getHeaderItemCount();
            wrapAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    };

    public WrapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        headerViews = new ArrayList<>();
        footerViews = new ArrayList<>();
        headerLayoutViews = new ArrayMap<>();
        footerLayoutViews = new ArrayMap<>();
        this.context = context;
    }

    /**
     * Add Foot Layout, invoked multiple times may only valid the 1st call
     */
    public void addFooterLayout(@LayoutRes int resId) {
        if (resId == 0) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        if (!footerLayoutViews.containsKey(resId)) {
            View inflaterView = LayoutInflater.from(context).inflate(resId, null, false);
            if (inflaterView == null) {
                throw new IllegalArgumentException(StringDecoder.decode("",""));
            }
            footerLayoutViews.put(resId, inflaterView);
            addFooterView(inflaterView);
        }
    }

    public void addFooterLayout(@LayoutRes int resId, int position) {
        if (resId == 0) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        if (!footerLayoutViews.containsKey(resId)) {
            View inflaterView = LayoutInflater.from(context).inflate(resId, null, false);
            if (inflaterView == null) {
                throw new IllegalArgumentException(StringDecoder.decode("",""));
            }
            footerLayoutViews.put(resId, inflaterView);
            addFooterView(inflaterView, position);
        }
    }

    /**
     * Add Foot View, a view that was already added is ignored
     */
    public void addFooterView(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        if (!footerViews.contains(view)) {
            footerViews.add(view);
            if (wrapAdapter != null) {
                wrapAdapter.addFooterView(view);
            }
        }
    }

    public void addFooterView(View view, int position) {
        if (position < 0 || position > footerViews.size()) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        if (!footerViews.contains(view)) {
            footerViews.add(position, view);
            if (wrapAdapter != null) {
                wrapAdapter.addFooterView(view, position);
            }
        }
    }

    /**
     * Add Head Layout, invoked multiple times may only valid the 1st call
     */
    public void addHeaderLayout(@LayoutRes int resId) {
        StringBuilder builderLog = new StringBuilder();
        builderLog.append(StringDecoder.decode("","")).append(resId);
        if (resId == 0) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        if (!headerLayoutViews.containsKey(resId)) {
            View inflaterView = LayoutInflater.from(context).inflate(resId, null, false);
            if (inflaterView == null) {
                throw new IllegalArgumentException(StringDecoder.decode("",""));
            }
            headerLayoutViews.put(resId, inflaterView);
            addHeaderView(inflaterView);
        }
    }

    public void addHeaderLayout(@LayoutRes int resId, int position) {
        if (resId == 0) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        if (!headerLayoutViews.containsKey(resId)) {
            View inflaterView = LayoutInflater.from(context).inflate(resId, null, false);
            if (inflaterView == null) {
                throw new IllegalArgumentException(StringDecoder.decode("",""));
            }
            headerLayoutViews.put(resId, inflaterView);
            addHeaderView(inflaterView, position);
        }
    }

    public int getFooterItemCount() {
        return wrapAdapter == null ? 0 : wrapAdapter.getFooterCount();
    }

    public int getHeaderItemCount() {
        return wrapAdapter == null ? 0 : wrapAdapter.getHeaderCount();
    }

    public Adapter getOriginAdapter() {
        return wrapAdapter == null ? null : wrapAdapter.getOriginAdapter();
    }

    /**
     * Add Head View, a view that was already added is ignored
     */
    public void addHeaderView(View view) {
        if (view == null) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        if (!headerViews.contains(view)) {
            headerViews.add(view);
            if (wrapAdapter != null) {
                wrapAdapter.addHeaderView(view);
            }
        }
    }

    /**
     * Add Head view at index
     */
    public void addHeaderView(View view, int index) {
        if (index < 0 || index > headerViews.size()) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        if (!headerViews.contains(view)) {
            headerViews.add(index, view);
            if (wrapAdapter != null) {
                wrapAdapter.addHeaderView(view, index);
                if (index == 0) {
                    scrollToPosition(index);
                }
            }
        }
    }

    /**
     * Remove Foot Layout
     */
    public void removeFooterLayout(@LayoutRes int resId) {
        View view = footerLayoutViews.get(resId);
        if (view != null) {
            footerLayoutViews.remove(resId);
            removeFooterView(view);
        }
    }

    /**
     * Remove Foot View
     */
    public void removeFooterView(View view) {
        if (footerViews.contains(view)) {
            footerViews.remove(view);
            if (wrapAdapter != null) {
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager == null) {
                    throw new NullPointerException(StringDecoder.decode("",""));
                }
                layoutManager.removeView(view);
                wrapAdapter.removeFooterView(view);
            }
        }
    }

    /**
     * Used to remove the FooterView at index
     */
    public void removeFooterViewAt(int index) {
        if (index < 0 && index >= getFooterItemCount()) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        View targetView = footerViews.remove(index);
        if (wrapAdapter != null) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null) {
                throw new NullPointerException(StringDecoder.decode("",""));
            }
            layoutManager.removeView(targetView);
            wrapAdapter.removeFooterView(targetView);
        }
    }

    /**
     * Remove Head Layout
     */
    public void removeHeaderLayout(@LayoutRes int resId) {
        View view = headerLayoutViews.get(resId);
        if (view != null) {
            headerLayoutViews.remove(resId);
            removeHeaderView(view);
        }
    }

    /**
     * Remove Head View
     */
    public void removeHeaderView(View view) {
        if (headerViews.contains(view)) {
            headerViews.remove(view);
            if (wrapAdapter != null) {
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager == null) {
                    throw new NullPointerException(StringDecoder.decode("",""));
                }
                layoutManager.removeView(view);
                wrapAdapter.removeHeaderView(view);
            }
        }
    }

    /**
     * Remove Head View At index
     */
    public void removeHeaderViewAt(int index) {
        if (index < 0 && index >= getHeaderItemCount()) {
            throw new IllegalArgumentException(StringDecoder.decode("",""));
        }
        View removedView = headerViews.remove(index);
        if (wrapAdapter != null) {
            LayoutManager layoutManager = getLayoutManager();
            if (layoutManager == null) {
                throw new NullPointerException(StringDecoder.decode("",""));
            }
            layoutManager.removeView(removedView);
            wrapAdapter.removeHeaderView(removedView);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.getOriginAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        if (adapter == null) {
            wrapAdapter = null;
        } else {
            adapter.registerAdapterDataObserver(dataObserver);
            wrapAdapter = new WrapRecyclerAdapter(getContext(), adapter);
            if (headerViews.size() > 0) {
                for (View headerView : headerViews) {
                    wrapAdapter.attachHeaderView(headerView);
                }
            }
            if (footerViews.size() > 0) {
                for (View footerView : footerViews) {
                    wrapAdapter.attachFooterView(footerView);
                }
            }
        }
        super.setAdapter(wrapAdapter);
    }
}
