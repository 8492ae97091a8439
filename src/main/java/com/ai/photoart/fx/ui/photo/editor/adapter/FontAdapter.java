/*
 * Lists font items through the shared selection adapter and draws each display name in the
 * typeface that TextFontManager returns for that font. A loading mark follows the item's
 * isDownloading flag. The selected font, matched by identity with selectedItem, gets both the
 * row's selected state and a check mark. Diffing uses identity for both checks, so the diff
 * redraws a row only when its object is replaced.
 */
package com.ai.photoart.fx.ui.photo.editor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ItemFontBinding;
import com.ai.photoart.fx.ui.common.BaseSelectionAdapter;
import com.velritia.collage.ui.custom.text.helpr.TextFontInfo;
import com.velritia.collage.ui.custom.text.helpr.TextFontManager;

import java.util.List;

/**
 * The text fonts of the editor: each name is drawn in its own font, with a loading mark while it downloads and a
 * mark on the selected font.
 */
public class FontAdapter extends BaseSelectionAdapter<TextFontInfo, ItemFontBinding> {

    public void setItems(@Nullable List<TextFontInfo> items) {
        submitList(items);
    }

    @Nullable
    public TextFontInfo getItemAt(int position) {
        return getItem(position);
    }

    public int getItemPosition(@Nullable TextFontInfo item) {
        return indexOf(item);
    }

    @NonNull
    @Override
    protected ItemFontBinding createBinding(ViewGroup parent) {
        ItemFontBinding binding = ItemFontBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(v -> {
            // Taps use the font bound to the row at that moment and are ignored when no listener
            // is set.
            if (onItemClickListener != null && binding.getFontInfo() != null) {
                onItemClickListener.onItemClick(binding.getFontInfo());
            }
        });
        return binding;
    }

    @Override
    protected void bind(ItemFontBinding binding, TextFontInfo item) {
        binding.setFontInfo(item);
        binding.tvName.setText(item.displayName);
        // The typeface is looked up again on every bind, using the row's context.
        binding.tvName.setTypeface(TextFontManager.getTypeface(binding.getRoot().getContext(), item));
        binding.loadingView.setVisibility(item.isDownloading ? View.VISIBLE : View.GONE);
        binding.getRoot().setSelected(item == selectedItem);
        binding.ivSelected.setVisibility(item == selectedItem ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean areItemsTheSame(TextFontInfo oldItem, TextFontInfo newItem) {
        return oldItem == newItem;
    }

    @Override
    protected boolean areContentsTheSame(TextFontInfo oldItem, TextFontInfo newItem) {
        return oldItem == newItem;
    }
}
