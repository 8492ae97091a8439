/*
 * Lists adjustment items through the shared selection adapter: submitList feeds the items, bind
 * draws each one against selectedItem, and a tap marks the item as clicked before passing it to
 * the click listener. Each item's change amount drives a progress ring and a number. Once that
 * amount is non-zero, the selected item shows the number in place of its icon.
 */
package com.ai.photoart.fx.ui.photo.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.beans.PhotoEditorAdjustItem;
import com.ai.photoart.fx.databinding.ItemAdjustBinding;
import com.ai.photoart.fx.ui.common.BaseSelectionAdapter;

import java.util.List;

/**
 * The adjustments of the editor (curve, brightness, contrast, ...). Each shows the amount the user changed it by
 * around its icon; the selected one shows its selected title.
 */
public class AdjustAdapter extends BaseSelectionAdapter<PhotoEditorAdjustItem, ItemAdjustBinding> {

    public void setDataList(@Nullable List<PhotoEditorAdjustItem> items) {
        submitList(items);
    }

    public int getItemPosition(@Nullable PhotoEditorAdjustItem item) {
        return indexOf(item);
    }

    public void setOnItemSelectListener(@Nullable OnItemClickListener<PhotoEditorAdjustItem> listener) {
        setOnItemClickListener(listener);
    }

    @NonNull
    @Override
    protected ItemAdjustBinding createBinding(ViewGroup parent) {
        ItemAdjustBinding binding = ItemAdjustBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Reads the item bound to this row at tap time rather than capturing one, because the
        // binding is reused for other items as rows recycle; isClicked is set before the listener
        // runs, so the listener already sees it.
        binding.getRoot().setOnClickListener(v -> {
            PhotoEditorAdjustItem item = binding.getAdjustItem();
            if (item != null) {
                item.isClicked = true;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            }
        });
        return binding;
    }

    @Override
    protected void bind(ItemAdjustBinding binding, PhotoEditorAdjustItem item) {
        binding.setAdjustItem(item);
        // Selection is by identity with the base class's selectedItem, so an equal but different
        // object is not drawn as selected.
        boolean selected = item == selectedItem;
        int change = item.getChangeProgress();
        binding.iconView.setImageResource(item.getIconRes());
        binding.titleNormalText.setText(item.getLabelRes());
        binding.titleSelectText.setText(item.getLabelRes());
        binding.titleNormalText.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
        binding.titleSelectText.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        binding.selectCard.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        binding.iconBackground.setSelected(selected);
        binding.progressView.setProgress(change);
        // Example: a change of 0 hides the ring and the number and keeps the icon; a change of -20
        // on the selected item shows the ring, shows "-20" and hides the icon, while on an
        // unselected item only the ring appears.
        binding.progressView.setVisibility(change != 0 ? View.VISIBLE : View.INVISIBLE);
        binding.levelText.setText(String.valueOf(change));
        binding.levelText.setVisibility(selected && change != 0 ? View.VISIBLE : View.INVISIBLE);
        binding.iconView.setVisibility(selected && change != 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected boolean areItemsTheSame(PhotoEditorAdjustItem oldItem, PhotoEditorAdjustItem newItem) {
        // Rows are matched across lists by getIndex, so two items with the same index count as one
        // row.
        return oldItem.getIndex() == newItem.getIndex();
    }

    @Override
    protected boolean areContentsTheSame(PhotoEditorAdjustItem oldItem, PhotoEditorAdjustItem newItem) {
        return oldItem == newItem;
    }
}
