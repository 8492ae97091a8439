package com.ai.photoart.fx.ui.common;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSelectionAdapter<T, V extends ViewDataBinding> extends DataBoundListAdapter<T, V> {

    public interface OnItemClickListener<I> {

        void onItemClick(I item);
    }

    protected @Nullable
    T selectedItem;
    protected @Nullable
    OnItemClickListener<T> onItemClickListener;

    @Nullable
    public T getSelectedItem() {
        return selectedItem;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public void setSelectedItem(@Nullable T item) {
        int prevPos = indexOf(selectedItem);
        int newPos = indexOf(item);
        selectedItem = item;
        notifyItemChanged(prevPos);
        notifyItemChanged(newPos);
    }
}
