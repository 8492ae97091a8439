/*
 * Shows crop ratio items, each with an icon and a title, through the shared selection adapter.
 * Selection is drawn by setting the selected state on both views, so any selected look comes from
 * the resources of those views. Rows are matched by crop type and redrawn only when the icon or
 * the title changes.
 */
package com.ai.photoart.fx.ui.photo.editor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ItemCropBinding;
import com.ai.photoart.fx.ui.common.BaseSelectionAdapter;
import com.velritia.collage.model.CropItem;

import java.util.List;

/**
 * The crop ratios of the editor; the selected ratio shows its selected icon and title.
 */
public class CropAdapter extends BaseSelectionAdapter<CropItem, ItemCropBinding> {

    public void setItems(@Nullable List<CropItem> items) {
        submitList(items);
    }

    @Nullable
    public CropItem getItemAt(int position) {
        return getItem(position);
    }

    public int indexOfItem(@Nullable CropItem item) {
        return indexOf(item);
    }

    @NonNull
    @Override
    protected ItemCropBinding createBinding(ViewGroup parent) {
        ItemCropBinding binding = ItemCropBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(v -> {
            // Reads the bound crop item at tap time; with no listener or no bound item, the tap is
            // ignored.
            if (onItemClickListener != null && binding.getCropItem() != null) {
                onItemClickListener.onItemClick(binding.getCropItem());
            }
        });
        return binding;
    }

    @Override
    protected void bind(ItemCropBinding binding, CropItem item) {
        binding.setCropItem(item);
        binding.iconView.setImageResource(item.getIcon());
        binding.titleText.setText(item.getTitle());
        // An item counts as selected only when it is the same object as selectedItem.
        boolean selected = item == selectedItem;
        binding.iconView.setSelected(selected);
        binding.titleText.setSelected(selected);
    }

    @Override
    protected boolean areItemsTheSame(CropItem oldItem, CropItem newItem) {
        // Two items with the same type are the same row, even when they are different objects.
        return oldItem.getType() == newItem.getType();
    }

    @Override
    protected boolean areContentsTheSame(CropItem oldItem, CropItem newItem) {
        return oldItem.getIcon() == newItem.getIcon() && oldItem.getTitle() == newItem.getTitle();
    }
}
