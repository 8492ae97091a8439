package com.ai.photoart.fx.widget.recyclerview;

import android.widget.AbsListView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Class to track visible items of {@link ListView} or {@link RecyclerView}.
 *
 */
public class VisibleRangeTracker {
    private int firstVisiblePos = -1; // position of topmost visible view.
    private int lastVisiblePos; // position of bottom-most visible view.
    private ItemVisibilityListener listener;

    private AbsListView.OnScrollListener absListScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int first = view.getFirstVisiblePosition();
            int last = view.getLastVisiblePosition();
            dispatchVisibleRange(first, last);
        }
    };

    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager l = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (l != null) {
                int first = l.findFirstVisibleItemPosition();
                int last = l.findLastVisibleItemPosition();
                int count = last == 0 ? 0 : last - first;
                if (count != 0) {
                    dispatchVisibleRange(first, last);
                }
            }
        }
    };

    private void dispatchVisibleRange(int first, int last) {
        int count = last - first;
        // Dispatch visible range
        if (count > 0) {
            if (firstVisiblePos == -1) {
                /*
                 * First visible range.
                 */
                firstVisiblePos = first;
                lastVisiblePos = last;
                for (int i = first; i < lastVisiblePos + 1; i++) {
                    if (listener != null) {
                        listener.onItemShown(i);
                    }
                }
            } else {
                if (first != firstVisiblePos) {
                    if (first > firstVisiblePos) {
                        // View scrolled upwards
                        for (int i = firstVisiblePos; i < first; i++) {
                            if (listener != null) {
                                listener.onItemHidden(i);
                            }
                        }
                    } else {
                        // View scrolled down
                        for (int i = first; i < firstVisiblePos; i++) {
                            if (listener != null) {
                                listener.onItemShown(i);
                            }
                        }
                    }
                    firstVisiblePos = first;
                }

                if (last != lastVisiblePos) {
                    if (last > lastVisiblePos) {
                        for (int i = lastVisiblePos; i < last; i++) {
                            if (listener != null) {
                                listener.onItemShown(i + 1);
                            }
                        }
                    } else {
                        for (int i = last; i < lastVisiblePos; i++) {
                            if (listener != null) {
                                listener.onItemHidden(i + 1);
                            }
                        }
                    }
                    lastVisiblePos = last;
                }
            }
        }
    }

    /**
     * Returns the {@link AbsListView.OnScrollListener} used to track visible range.
     */
    public AbsListView.OnScrollListener getAbsListScrollListener() {
        return absListScrollListener;
    }

    public RecyclerView.OnScrollListener getRecyclerScrollListener() {
        return recyclerScrollListener;
    }

    /**
     * Attach this object to {@link ListView} for tracking visibility.
     */
    public void attachToListView(ListView lv) {
        lv.setOnScrollListener(absListScrollListener);
    }

    public void setListener(ItemVisibilityListener listener) {
        this.listener = listener;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(recyclerScrollListener);
    }

    /**
     * Interface which defines callbacks for items which are shown or hidden.
     */
    public interface ItemVisibilityListener {
        void onItemHidden(int position);

        void onItemShown(int position);
    }
}
