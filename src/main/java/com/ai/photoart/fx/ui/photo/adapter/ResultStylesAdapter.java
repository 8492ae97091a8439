/*
 * Feeds a horizontal RecyclerView with styles, sizing each item and spacing it by its position,
 * and marks one selected style with a stroke. A click only reports the bound style to the
 * listener. The adapter never changes the selection itself: only setSelectedStyle moves the
 * stroke, and it rebinds just the old and new rows. The pro, credit and new badges come from the
 * style itself.
 */
package com.ai.photoart.fx.ui.photo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.LimitCondition;
import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.databinding.ItemResultStyleBinding;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Objects;

/**
 * Horizontal list of the styles of a preview dialog; one style is selected.
 */
public class ResultStylesAdapter extends DataBoundListAdapter<PhotoStyle, ItemResultStyleBinding> {

    public interface OnStyleClickListener {
        void onStyleClick(PhotoStyle style);
    }

    private final int itemWidth;
    private final int itemHeight;
    private final int spacing;
    private final int edgeSpacing;
    @Nullable
    private final OnStyleClickListener listener;
    /**
     * Compared by identity first, then by business type and style id, so an equal style from a
     * newer list still shows as selected.
     */
    @Nullable
    private PhotoStyle selectedStyle;

    /**
     * @param itemWidth   item width in pixels
     * @param itemHeight  item height in pixels
     * @param spacing     space between two items
     * @param edgeSpacing extra space before the first and after the last item
     * @param listener    receives the clicked style
     */
    public ResultStylesAdapter(int itemWidth, int itemHeight, int spacing, int edgeSpacing,
                               @Nullable OnStyleClickListener listener) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.listener = listener;
    }

    public void setDataList(@Nullable List<PhotoStyle> styles) {
        submitList(styles);
    }

    public void setSelectedStyle(@Nullable PhotoStyle style) {
        // Positions are looked up before and after the change, and -1 means the style is not in
        // the current list, so that row is not refreshed. When the old and new styles sit in the
        // same row, it is refreshed once.
        int previous = indexOf(selectedStyle);
        selectedStyle = style;
        int current = indexOf(style);
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        if (current != -1 && current != previous) {
            notifyItemChanged(current);
        }
    }

    @NonNull
    @Override
    protected ItemResultStyleBinding createBinding(ViewGroup parent) {
        ItemResultStyleBinding binding = ItemResultStyleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is set once per created view and reads the style from the binding at click
        // time, so a recycled view reports whatever it is bound to now.
        binding.getRoot().setOnClickListener(v -> onItemClick(binding));
        return binding;
    }

    private void onItemClick(ItemResultStyleBinding binding) {
        PhotoStyle style = binding.getStyle();
        if (style != null && listener != null) {
            listener.onStyleClick(style);
        }
    }

    @Override
    protected void bind(ItemResultStyleBinding binding, PhotoStyle item) {
        // Margins depend on position: each side gets half the spacing, so two neighbours add up to
        // the full gap, and the two ends also get edgeSpacing. With spacing 10 and edgeSpacing 16,
        // the first item gets 21 left and 5 right, and a middle item gets 5 and 5.
        int position = indexOf(item);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, itemHeight);
        params.leftMargin = spacing / 2 + (position == 0 ? edgeSpacing : 0);
        params.rightMargin = spacing / 2 + (position == getItemCount() - 1 ? edgeSpacing : 0);
        binding.getRoot().setLayoutParams(params);

        binding.setStyle(item);
        Glide.with(binding.ivImg).load(item.getPreviewListPic()).into(binding.ivImg);
        binding.ivStroke.setVisibility(isSelected(item) ? View.VISIBLE : View.GONE);
        binding.ivPro.setVisibility(item.isPro() ? View.VISIBLE : View.GONE);
        // The credit icon shows only for free styles whose limit asks for at least one credit; pro
        // styles show the pro badge instead.
        binding.ivCredit.setVisibility(!item.isPro() && LimitCondition.obtainStyle(item).getCreditNum() > 0
                ? View.VISIBLE : View.GONE);
        binding.ivFlag.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);
        // This list never shows generation progress, so these views stay hidden.
        binding.ivDone.setVisibility(View.GONE);
        binding.lyLoading.setVisibility(View.GONE);
    }

    private boolean isSelected(PhotoStyle item) {
        return selectedStyle != null && (selectedStyle == item
                || (Objects.equals(selectedStyle.getBusinessType(), item.getBusinessType())
                && Objects.equals(selectedStyle.getStyleId(), item.getStyleId())));
    }

    @Override
    protected boolean areItemsTheSame(PhotoStyle oldItem, PhotoStyle newItem) {
        return Objects.equals(oldItem.getBusinessType(), newItem.getBusinessType())
                && Objects.equals(oldItem.getStyleId(), newItem.getStyleId());
    }

    @Override
    protected boolean areContentsTheSame(PhotoStyle oldItem, PhotoStyle newItem) {
        // Identity only, so a list with new instances of the same styles rebinds every row.
        return oldItem == newItem;
    }
}
