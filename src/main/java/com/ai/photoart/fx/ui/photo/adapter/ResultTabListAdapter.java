/*
 * Lists styles for regeneration and keeps a separate map of generation states keyed by business
 * type and style id, so a state survives list replacements and new instances of the same style.
 * These states drive the done mark, the loading animation, the dot shown by TabListView and which
 * items accept clicks. Changing a state, the selection or the loading flag each triggers its own
 * redraw, but addResultStyle alone changes the map without any redraw.
 */
package com.ai.photoart.fx.ui.photo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.beans.PhotoStyle;
import com.ai.photoart.fx.databinding.ItemResultStyleBinding;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.ai.photoart.fx.widget.TabListView;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The styles a photo can be regenerated with, listed by {@link TabListView}; each style keeps whether its
 * result is being generated or is done, and one style is selected.
 */
public class ResultTabListAdapter extends DataBoundListAdapter<PhotoStyle, ItemResultStyleBinding>
        implements TabListView.DotProvider<PhotoStyle> {

    public interface OnStyleClickListener {
        void onStyleClick(PhotoStyle style);
    }

    /**
     * Generation state of one style
     */
    public static class StyleState {
        public boolean loading;
        public boolean done;

        StyleState(boolean loading, boolean done) {
            this.loading = loading;
            this.done = done;
        }
    }

    private final int itemWidth;
    private final int itemHeight;
    @Nullable
    private final OnStyleClickListener listener;
    /**
     * Keyed by keyOf(style); a second put for the same style replaces its state.
     */
    private final HashMap<String, StyleState> styleStates = new HashMap<>();
    @Nullable
    private PhotoStyle selectedStyle;
    /**
     * True while some generation runs; unfinished styles are then dimmed and ignore clicks.
     */
    private boolean loadingState;

    public ResultTabListAdapter(int itemWidth, int itemHeight, @Nullable OnStyleClickListener listener) {
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.listener = listener;
    }

    private static String keyOf(@NonNull PhotoStyle style) {
        // A style with business type "photo" and id 7 gets the key "photo/7"; a null part appears
        // as "null" through string concatenation.
        return style.getBusinessType() + "/" + style.getStyleId();
    }

    /**
     * Adds a style whose result exists or is being generated.
     */
    public void addResultStyle(@NonNull PhotoStyle style, boolean loading, boolean done) {
        styleStates.put(keyOf(style), new StyleState(loading, done));
    }

    public void updateStyleState(@NonNull PhotoStyle style, boolean loading, boolean done) {
        addResultStyle(style, loading, done);
        // When the style is not in the list, the whole list is redrawn instead.
        int position = indexOfStyle(style);
        if (position != -1) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * The states of the styles, by style
     */
    @NonNull
    public Map<String, StyleState> getStyleStates() {
        // The live map is returned, not a copy, and changes made through it show only at the next
        // rebind.
        return styleStates;
    }

    /**
     * While a generation runs, only styles with a finished result can be picked.
     */
    public void setLoadingState(boolean loading) {
        // Redraws only on an actual change, since the alpha and clickability of every row depend
        // on this flag.
        if (loadingState != loading) {
            loadingState = loading;
            notifyDataSetChanged();
        }
    }

    public void setSelectedStyle(@Nullable PhotoStyle style) {
        // Redraws everything because the position of the previous selection is not kept, and the
        // dots of both the old and new style change too.
        selectedStyle = style;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasDot(PhotoStyle item) {
        StyleState state = styleStates.get(keyOf(item));
        // A dot marks a finished result that is not the selected one.
        return state != null && state.done && !isSelected(item);
    }

    private int indexOfStyle(PhotoStyle style) {
        for (int i = 0; i < getItemCount(); i++) {
            PhotoStyle item = getItem(i);
            if (item != null && Objects.equals(keyOf(item), keyOf(style))) {
                return i;
            }
        }
        return -1;
    }

    private boolean isSelected(PhotoStyle item) {
        return selectedStyle != null && Objects.equals(keyOf(selectedStyle), keyOf(item));
    }

    @NonNull
    @Override
    protected ItemResultStyleBinding createBinding(ViewGroup parent) {
        ItemResultStyleBinding binding = ItemResultStyleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Items have a fixed size with no position-based margins, so the params are set once per
        // created view.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        binding.getRoot().setOnClickListener(v -> onItemClick(binding));
        return binding;
    }

    private void onItemClick(ItemResultStyleBinding binding) {
        PhotoStyle style = binding.getStyle();
        if (style == null || listener == null) {
            return;
        }
        StyleState state = styleStates.get(keyOf(style));
        // While loading, a style with no state or not yet done is ignored; a done one can still be
        // opened.
        if (loadingState && (state == null || !state.done)) {
            return;
        }
        listener.onStyleClick(style);
    }

    @Override
    protected void bind(ItemResultStyleBinding binding, PhotoStyle item) {
        binding.setStyle(item);
        Glide.with(binding.ivImg).load(item.getPreviewListPic()).into(binding.ivImg);
        StyleState state = styleStates.get(keyOf(item));
        boolean loading = state != null && state.loading;
        boolean done = state != null && state.done;
        binding.ivStroke.setVisibility(isSelected(item) ? View.VISIBLE : View.GONE);
        // Once a result is done, its pro and new badges give way to the done mark.
        binding.ivPro.setVisibility(item.isPro() && !done ? View.VISIBLE : View.GONE);
        binding.ivCredit.setVisibility(View.GONE);
        binding.ivFlag.setVisibility(item.isNew() && !done ? View.VISIBLE : View.GONE);
        binding.ivDone.setVisibility(done ? View.VISIBLE : View.GONE);
        binding.lyLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            // The animation is only started here, never stopped; when the state clears, the
            // loading layout is simply hidden.
            binding.ivLoading.playAnimation();
        }
        // With the loading flag set, a style that is not done gets alpha 0.5; done styles stay at
        // full alpha.
        binding.getRoot().setAlpha(loadingState && !done ? 0.5f : 1f);
    }

    @Override
    protected boolean areItemsTheSame(PhotoStyle oldItem, PhotoStyle newItem) {
        return Objects.equals(keyOf(oldItem), keyOf(newItem));
    }

    @Override
    protected boolean areContentsTheSame(PhotoStyle oldItem, PhotoStyle newItem) {
        return oldItem == newItem;
    }
}
