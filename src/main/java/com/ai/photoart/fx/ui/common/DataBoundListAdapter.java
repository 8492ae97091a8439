/*
 * Generic RecyclerView adapter: subclasses create one binding per view holder, fill it per item
 * and define item identity and content equality, while this class owns the item list and turns
 * each submitList into change notifications. The diff runs on the calling thread through
 * DiffUtil.calculateDiff and compares the previous list with a copy of the new one.
 */
package com.ai.photoart.fx.ui.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose items are bound through data binding; list changes are dispatched with {@link DiffUtil}.
 *
 * @param <T> item type
 * @param <V> binding type
 */
public abstract class DataBoundListAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<DataBoundViewHolder<V>> {

    /**
     * Never null; each submitList installs a new list instead of changing this one, so the old
     * list stays intact while the diff is computed.
     */
    @NonNull
    private List<T> items = new ArrayList<>();

    @NonNull
    protected abstract V createBinding(ViewGroup parent);

    protected abstract void bind(V binding, T item);

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    @NonNull
    @Override
    public final DataBoundViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DataBoundViewHolder<>(createBinding(parent));
    }

    @Override
    public final void onBindViewHolder(@NonNull DataBoundViewHolder<V> holder, int position) {
        bind(holder.binding, items.get(position));
        // Bindings are flushed at once, so the row shows its new item before layout instead of on
        // a later frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the items and dispatches the difference to the list.
     */
    public void submitList(@Nullable List<T> newItems) {
        List<T> oldItems = items;
        // The caller's list is copied, so later changes to it reach the adapter only through
        // another submitList.
        List<T> updated = newItems == null ? new ArrayList<>() : new ArrayList<>(newItems);
        // With one side empty there is nothing to match, so a full refresh replaces the diff; for
        // example a first submit of 5 items onto 0 only notifies a data set change.
        if (oldItems.isEmpty() || updated.isEmpty()) {
            items = updated;
            notifyDataSetChanged();
            return;
        }
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return updated.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldItems.get(oldItemPosition);
                T newItem = updated.get(newItemPosition);
                // Nulls are settled here so subclasses only compare non-null items: two nulls
                // match, a null and a non-null never do.
                if (oldItem == null && newItem == null) {
                    return true;
                }
                if (oldItem == null || newItem == null) {
                    return false;
                }
                return DataBoundListAdapter.this.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldItems.get(oldItemPosition);
                T newItem = updated.get(newItemPosition);
                if (oldItem == null && newItem == null) {
                    return true;
                }
                if (oldItem == null || newItem == null) {
                    return false;
                }
                return DataBoundListAdapter.this.areContentsTheSame(oldItem, newItem);
            }
        });
        // The new list goes in before dispatching, because the notifications make RecyclerView
        // read items at their new positions.
        items = updated;
        result.dispatchUpdatesTo(this);
    }

    /**
     * @return the position of the item, or -1 when it is not in the list
     */
    public int indexOf(@Nullable T item) {
        if (item == null) {
            return -1;
        }
        // Found through the item's equals, so the first equal item wins.
        return items.indexOf(item);
    }

    @Nullable
    public T getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @NonNull
    public List<T> getItems() {
        // Returns the live list, not a copy; changing it bypasses the change notifications.
        return items;
    }
}
