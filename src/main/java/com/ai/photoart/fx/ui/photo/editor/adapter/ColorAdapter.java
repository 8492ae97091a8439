/*
 * Shows colour items as solid swatches through the shared selection adapter and marks the one that
 * is identical to selectedItem. Taps forward the bound item to the click listener. List diffing
 * treats only the same object as the same row, and redraws that row when its colour has changed.
 */
package com.ai.photoart.fx.ui.photo.editor.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ItemColorBinding;
import com.ai.photoart.fx.ui.common.BaseSelectionAdapter;
import com.velritia.collage.view.compose.color.ColorItem;

import java.util.List;

/**
 * The text colours of the editor as swatches; the selected colour is marked.
 */
public class ColorAdapter extends BaseSelectionAdapter<ColorItem, ItemColorBinding> {

    public void setItems(@Nullable List<ColorItem> items) {
        submitList(items);
    }

    @Nullable
    public ColorItem getItemAt(int position) {
        return getItem(position);
    }

    public int getItemPosition(@Nullable ColorItem item) {
        return indexOf(item);
    }

    @NonNull
    @Override
    protected ItemColorBinding createBinding(ViewGroup parent) {
        ItemColorBinding binding = ItemColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(v -> {
            // Nothing happens when no listener is set or the row has not been bound yet; the item
            // is read at tap time because rows are recycled.
            if (onItemClickListener != null && binding.getColorItem() != null) {
                onItemClickListener.onItemClick(binding.getColorItem());
            }
        });
        return binding;
    }

    @Override
    protected void bind(ItemColorBinding binding, ColorItem item) {
        binding.setColorItem(item);
        // A new ColorDrawable filled with the item's colour int is made on every bind.
        binding.ivColor.setImageDrawable(new ColorDrawable(item.getColor()));
        // GONE rather than INVISIBLE, so unselected swatches keep no room for the mark.
        binding.ivSelected.setVisibility(item == selectedItem ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean areItemsTheSame(ColorItem oldItem, ColorItem newItem) {
        return oldItem == newItem;
    }

    @Override
    protected boolean areContentsTheSame(ColorItem oldItem, ColorItem newItem) {
        return oldItem.getColor() == newItem.getColor();
    }
}
