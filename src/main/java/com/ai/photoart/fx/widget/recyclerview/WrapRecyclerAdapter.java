/*
 * Presents one list: header views, then the wrapped adapter's items, then footer views. Every
 * position is shifted by the header count before the wrapped adapter is called. Each header and
 * footer gets its own negative view type, kept in extraViewsByType. That type lets creation,
 * binding and lifecycle callbacks tell extra views from wrapped items. In grids and staggered
 * grids the extra views span the full row. The attach methods add views silently; the add and
 * remove methods notify the list at the shifted position.
 */
package com.ai.photoart.fx.widget.recyclerview;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the adapter of a {@link WrapRecyclerView} with header views before and footer views after its items.
 * Changes of the wrapped adapter are forwarded by the view, shifted by the headers.
 */
public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** view types of the headers and footers count down from here, below any type of the wrapped adapter */
    private static final int FIRST_EXTRA_VIEW_TYPE = -1_000_000;

    private final RecyclerView.Adapter originAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    /**
     * Maps each registered header or footer to its own view type. onCreateViewHolder looks a view
     * up by type, and getItemViewType looks a type up by view.
     */
    private final SparseArray<View> extraViewsByType = new SparseArray<>();
    /**
     * This value only decreases, so a type is never reused, even after its view is removed. For
     * example, the first three registered views get -1,000,000, -1,000,001 and -1,000,002.
     */
    private int nextExtraViewType = FIRST_EXTRA_VIEW_TYPE;

    public WrapRecyclerAdapter(@NonNull Context context, @NonNull RecyclerView.Adapter originAdapter) {
        this.originAdapter = originAdapter;
    }

    @NonNull
    public RecyclerView.Adapter getOriginAdapter() {
        return originAdapter;
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    private int registerView(View view) {
        int type = nextExtraViewType--;
        extraViewsByType.put(type, view);
        return type;
    }

    private void unregisterView(View view) {
        // SparseArray.indexOfValue compares by identity. A view that was never registered leaves
        // the map unchanged.
        int index = extraViewsByType.indexOfValue(view);
        if (index >= 0) {
            extraViewsByType.removeAt(index);
        }
    }

    /**
     * Adds a header without telling the list, while the adapter is being set up.
     */
    public void attachHeaderView(@NonNull View view) {
        registerView(view);
        headerViews.add(view);
    }

    /**
     * Adds a footer without telling the list, while the adapter is being set up.
     */
    public void attachFooterView(@NonNull View view) {
        registerView(view);
        footerViews.add(view);
    }

    public void addHeaderView(@NonNull View view) {
        addHeaderView(view, headerViews.size());
    }

    public void addHeaderView(@NonNull View view, int index) {
        registerView(view);
        headerViews.add(index, view);
        // Headers come first, so the header's list index is also its adapter position.
        notifyItemInserted(index);
    }

    public void addFooterView(@NonNull View view) {
        addFooterView(view, footerViews.size());
    }

    public void addFooterView(@NonNull View view, int index) {
        registerView(view);
        footerViews.add(index, view);
        // Footers start after all headers and wrapped items. For example, with 2 headers and 5
        // items, a footer added at index 0 is announced at position 7.
        notifyItemInserted(headerViews.size() + originAdapter.getItemCount() + index);
    }

    public void removeHeaderView(@NonNull View view) {
        // Views that are not in the list are ignored, so a second remove does nothing.
        int index = headerViews.indexOf(view);
        if (index < 0) {
            return;
        }
        headerViews.remove(index);
        unregisterView(view);
        notifyItemRemoved(index);
    }

    public void removeFooterView(@NonNull View view) {
        int index = footerViews.indexOf(view);
        if (index < 0) {
            return;
        }
        footerViews.remove(index);
        unregisterView(view);
        notifyItemRemoved(headerViews.size() + originAdapter.getItemCount() + index);
    }

    private boolean isHeader(int position) {
        return position < headerViews.size();
    }

    private boolean isFooter(int position) {
        // Any position past the headers and wrapped items is a footer. The position is expected to
        // be below getItemCount.
        return position >= headerViews.size() + originAdapter.getItemCount();
    }

    private boolean isExtraType(int viewType) {
        return extraViewsByType.get(viewType) != null;
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + originAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            // Each extra view has its own type, found as the map key of that view.
            return extraViewsByType.keyAt(extraViewsByType.indexOfValue(headerViews.get(position)));
        }
        if (isFooter(position)) {
            // For example, with 2 headers, 5 items and 1 footer, getItemCount is 8, and position 7
            // maps to footer index 7 - 2 - 5 = 0.
            View footer = footerViews.get(position - headerViews.size() - originAdapter.getItemCount());
            return extraViewsByType.keyAt(extraViewsByType.indexOfValue(footer));
        }
        // Wrapped items are shifted down by the header count. With 2 headers, position 3 becomes
        // wrapped position 1.
        return originAdapter.getItemViewType(position - headerViews.size());
    }

    @Override
    public long getItemId(int position) {
        if (isHeader(position) || isFooter(position)) {
            return RecyclerView.NO_ID;
        }
        return originAdapter.getItemId(position - headerViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type alone decides. A registered type returns its own view; any other type is
        // created by the wrapped adapter.
        View extraView = extraViewsByType.get(viewType);
        if (extraView != null) {
            ViewParent viewParent = extraView.getParent();
            // A view can have only one parent, so it is detached from any earlier parent before
            // RecyclerView adds it; adding a view that still has a parent would throw.
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup) viewParent).removeView(extraView);
            }
            // This is a bare holder. Extra views are never bound and keep whatever content they
            // already show.
            return new RecyclerView.ViewHolder(extraView) {
            };
        }
        return originAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions are skipped. Only wrapped items are bound, at their shifted
        // position.
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        originAdapter.onBindViewHolder(holder, position - headerViews.size());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isHeader(position) || isFooter(position)) {
            return;
        }
        originAdapter.onBindViewHolder(holder, position - headerViews.size(), payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The wrapped adapter is told of the attach first, so any span lookup it installs there is
        // the one wrapped below.
        originAdapter.onAttachedToRecyclerView(recyclerView);
        // The layout manager must already be set when the adapter is attached. Otherwise no lookup
        // is installed, and headers and footers in a grid take a single span.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup originLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeader(position) || isFooter(position)) {
                        // Extra views fill the whole row. Wrapped items keep the span that the
                        // original lookup gives for their unshifted position.
                        return gridLayoutManager.getSpanCount();
                    }
                    return originLookup.getSpanSize(position - headerViews.size());
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        originAdapter.onDetachedFromRecyclerView(recyclerView);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (isExtraType(holder.getItemViewType())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Staggered grids have no span lookup, so full span is set on the item's layout params
            // when it is attached.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
            // Extra views are not forwarded, so the wrapped adapter only sees holders it created.
            return;
        }
        originAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (!isExtraType(holder.getItemViewType())) {
            originAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (!isExtraType(holder.getItemViewType())) {
            originAdapter.onViewRecycled(holder);
        }
    }
}
