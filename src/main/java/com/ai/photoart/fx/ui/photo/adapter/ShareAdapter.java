/*
 * Keeps the full list of share targets and submits a filtered copy whenever the targets or the
 * selection flag change. Targets of type 0 are dropped unless there is a selection, while all
 * other types always show. Clicks go to the listener with the item bound at click time.
 */
package com.ai.photoart.fx.ui.photo.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.beans.ShareItemModel;
import com.ai.photoart.fx.databinding.ItemShareBinding;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The share targets of a saved result. Without selection the "others" target, which opens the system's chooser,
 * is left out.
 */
public class ShareAdapter extends DataBoundListAdapter<ShareItemModel, ItemShareBinding> {

    public interface OnItemClickListener {
        void onItemClick(ShareItemModel item);
    }

    /**
     * Unfiltered source; refresh rebuilds the shown list from it.
     */
    private final List<ShareItemModel> data = new ArrayList<>();
    private boolean hasSelection;
    @Nullable
    private OnItemClickListener listener;

    /**
     * Copies the items, so later changes to the caller's list do not reach the adapter; null
     * leaves it empty.
     */
    public void setData(@Nullable List<ShareItemModel> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        refresh();
    }

    public void setHasSelection(boolean hasSelection) {
        this.hasSelection = hasSelection;
        refresh();
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        List<ShareItemModel> items = new ArrayList<>();
        for (ShareItemModel item : data) {
            // With hasSelection false, a list of types 0, 1 and 2 shows only 1 and 2.
            if (hasSelection || item.getType() != 0) {
                items.add(item);
            }
        }
        // Always a fresh list, never data itself, so a later clear on data cannot alter what was
        // submitted.
        submitList(items);
    }

    @NonNull
    @Override
    protected ItemShareBinding createBinding(ViewGroup parent) {
        ItemShareBinding binding = ItemShareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null && binding.getItem() != null) {
                listener.onItemClick(binding.getItem());
            }
        });
        return binding;
    }

    @Override
    protected void bind(ItemShareBinding binding, ShareItemModel item) {
        binding.setItem(item);
        binding.ivIcon.setImageResource(item.getIconRes());
        binding.tvName.setText(item.getNameRes());
    }

    @Override
    protected boolean areItemsTheSame(ShareItemModel oldItem, ShareItemModel newItem) {
        // Targets are matched by type alone, so each type is expected once.
        return oldItem.getType() == newItem.getType();
    }

    @Override
    protected boolean areContentsTheSame(ShareItemModel oldItem, ShareItemModel newItem) {
        return oldItem.getIconRes() == newItem.getIconRes() && oldItem.getNameRes() == newItem.getNameRes();
    }
}
