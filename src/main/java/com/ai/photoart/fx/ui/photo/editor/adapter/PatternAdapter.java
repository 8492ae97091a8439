/*
 * Lists pattern items through the shared selection adapter, where an item is a colour swatch, an
 * image icon, or an empty entry drawn as a separator line. Empty entries ignore taps, so only real
 * patterns reach the click listener. updateItems writes fresh objects into a range of the
 * adapter's list in place and redraws only that range, instead of submitting a new list.
 */
package com.ai.photoart.fx.ui.photo.editor.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ItemPatternBinding;
import com.ai.photoart.fx.ui.common.BaseSelectionAdapter;
import com.velritia.collage.model.PatternInfo;

import java.util.List;

/**
 * Backgrounds, brushes and colours of the editor pages: a colour swatch or the pattern's icon, a loading mark while
 * its group downloads, and a separator line in place of a group's closing empty entry.
 */
public class PatternAdapter extends BaseSelectionAdapter<PatternInfo, ItemPatternBinding> {

    public void setItems(@Nullable List<PatternInfo> items) {
        submitList(items);
    }

    @Nullable
    public PatternInfo getItemAt(int position) {
        return getItem(position);
    }

    public int getItemPosition(@Nullable PatternInfo item) {
        return indexOf(item);
    }

    /**
     * Takes the items from start to end (inclusive) of the list again, after their group was downloaded.
     */
    public void updateItems(@NonNull List<PatternInfo> list, int start, int end) {
        List<PatternInfo> items = getItems();
        // Clamps the end to the last index that both lists share. Example: start 2, end 10, a list
        // of 8 and an adapter of 12 give last = min(10, 7) = 7, so items 2 to 7 are replaced and 6
        // rows are notified; a start below 0 or past that point changes nothing.
        int last = Math.min(end, Math.min(list.size(), items.size()) - 1);
        if (start < 0 || last < start) {
            return;
        }
        for (int i = start; i <= last; i++) {
            // Replaces by position, so the new list must keep the adapter's order.
            items.set(i, list.get(i));
        }
        notifyItemRangeChanged(start, last - start + 1);
    }

    @NonNull
    @Override
    protected ItemPatternBinding createBinding(ViewGroup parent) {
        ItemPatternBinding binding = ItemPatternBinding.inflateView(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(v -> {
            PatternInfo item = binding.getPatternInfo();
            // Empty separator entries are not clickable; the bound item is read at tap time
            // because rows are recycled.
            if (item != null && !item.isEmpty() && onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
        return binding;
    }

    @Override
    protected void bind(ItemPatternBinding binding, PatternInfo item) {
        binding.setPatternInfo(item);
        // Separator rows return early, so their loading and selection marks are not touched; only
        // the item layout is hidden.
        if (item.isEmpty()) {
            binding.lyItem.setVisibility(View.GONE);
            binding.lyLine.setVisibility(View.VISIBLE);
            return;
        }
        binding.lyItem.setVisibility(View.VISIBLE);
        binding.lyLine.setVisibility(View.GONE);

        if (item.isColor()) {
            binding.ivImg.setImageDrawable(new ColorDrawable(item.getBgColor()));
            binding.ivColorStroke.setVisibility(View.VISIBLE);
        } else {
            Bitmap icon = item.getIconBitmap();
            if (icon != null) {
                binding.ivImg.setImageBitmap(icon);
            } else {
                // Clears the image when the icon bitmap is null, so a recycled row does not keep
                // the previous item's picture.
                binding.ivImg.setImageDrawable(null);
            }
            binding.ivColorStroke.setVisibility(View.GONE);
        }
        binding.loadingView.setVisibility(item.isDownloading ? View.VISIBLE : View.GONE);
        binding.ivSelectedStroke.setVisibility(item == selectedItem ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean areItemsTheSame(PatternInfo oldItem, PatternInfo newItem) {
        return oldItem == newItem;
    }

    @Override
    protected boolean areContentsTheSame(PatternInfo oldItem, PatternInfo newItem) {
        return oldItem == newItem;
    }
}
