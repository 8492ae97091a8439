/*
 * Compound view of up to three horizontal option rows, for aspect ratio, resolution and duration,
 * each backed by an OptionAdapter. setConfig copies the current OutputConfig, hides any row whose
 * list from ExtraOutputConfig is null or empty and marks the current values. A tap on an
 * unselected option builds a new OutputConfig with only that field replaced, moves the mark and
 * passes a fresh copy to the listener, flagging whether only the aspect ratio moved.
 */
package com.ai.photoart.fx.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photoart.fx.databinding.ItemOutputConfigBinding;
import com.ai.photoart.fx.databinding.ViewOutputConfigBinding;
import com.ai.photoart.fx.model.OutputConfig;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import extra.ExtraOutputConfig;

/**
 * The output choices of a generation (aspect ratio, resolution, duration) as rows of options; only the rows the
 * business offers are shown. Picking an option changes the output config and tells the listener.
 */
public class OutputConfigView extends FrameLayout {

    public interface OutputConfigListener {
        /**
         * @param onlyAspectRatioChanged whether the change leaves the price as it is
         */
        void onOutputConfigChanged(@NonNull OutputConfig config, boolean onlyAspectRatioChanged);
    }

    private ViewOutputConfigBinding binding;
    /**
     * Each adapter gets a method that writes its one field into config; rows hold plain Objects,
     * Strings for aspect ratio and resolution and Integers for duration.
     */
    private final OptionAdapter aspectRatioAdapter = new OptionAdapter(this::onAspectRatioPicked);
    private final OptionAdapter resolutionAdapter = new OptionAdapter(this::onResolutionPicked);
    private final OptionAdapter durationAdapter = new OptionAdapter(this::onDurationPicked);

    @Nullable
    private OutputConfigListener callback;
    @NonNull
    private OutputConfig config = new OutputConfig(null, null, null);

    public OutputConfigView(@NonNull Context context) {
        super(context);
        init();
    }

    public OutputConfigView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OutputConfigView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to this view puts the inflated layout inside this FrameLayout.
        binding = ViewOutputConfigBinding.inflate(LayoutInflater.from(getContext()), this, true);
        setupList(binding.aspectRatioRecyclerView, aspectRatioAdapter);
        setupList(binding.resolutionRecyclerView, resolutionAdapter);
        setupList(binding.durationRecyclerView, durationAdapter);
    }

    private void setupList(RecyclerView recyclerView, OptionAdapter adapter) {
        // A layout manager set in the layout is kept; only a missing one becomes a horizontal
        // list.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        }
        recyclerView.setAdapter(adapter);
    }

    public void setCallback(@Nullable OutputConfigListener callback) {
        this.callback = callback;
    }

    public void setTitles(@Nullable String aspectRatioTitle, @Nullable String resolutionTitle, @Nullable String durationTitle) {
        binding.tvTitleAspectRatio.setText(aspectRatioTitle);
        binding.tvTitleResolution.setText(resolutionTitle);
        binding.tvTitleDuration.setText(durationTitle);
    }

    /**
     * Shows the choices of the business and marks the current output config.
     */
    public void setConfig(@Nullable ExtraOutputConfig extraConfig, @NonNull OutputConfig current) {
        // The view stores its own copy of current, built from its three fields.
        config = new OutputConfig(current.getAspectRatio(), current.getResolution(), current.getDuration());
        // Without extraConfig every list is null, so all three rows are hidden.
        List<String> aspectRatios = extraConfig != null ? extraConfig.getAspectRatios() : null;
        List<String> resolutions = extraConfig != null ? extraConfig.getResolutions() : null;
        List<Integer> durations = extraConfig != null ? extraConfig.getDurations() : null;

        binding.lyAspectRatio.setVisibility(isEmpty(aspectRatios) ? GONE : VISIBLE);
        binding.lyResolution.setVisibility(isEmpty(resolutions) ? GONE : VISIBLE);
        binding.lyDuration.setVisibility(isEmpty(durations) ? GONE : VISIBLE);

        // The mark is set before the items and is not checked against them: a current value absent
        // from the options leaves no option marked.
        aspectRatioAdapter.setSelected(config.getAspectRatio());
        aspectRatioAdapter.submitList(aspectRatios == null ? null : new ArrayList<>(aspectRatios));
        resolutionAdapter.setSelected(config.getResolution());
        resolutionAdapter.submitList(resolutions == null ? null : new ArrayList<>(resolutions));
        durationAdapter.setSelected(config.getDuration());
        durationAdapter.submitList(durations == null ? null : new ArrayList<>(durations));
    }

    private static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }

    private void onAspectRatioPicked(Object value) {
        // The cast holds because the aspect ratio row only gets String items from setConfig.
        config = new OutputConfig((String) value, config.getResolution(), config.getDuration());
        aspectRatioAdapter.setSelected(value);
        // Only an aspect ratio pick passes true; resolution and duration picks pass false.
        notifyChanged(true);
    }

    private void onResolutionPicked(Object value) {
        config = new OutputConfig(config.getAspectRatio(), (String) value, config.getDuration());
        resolutionAdapter.setSelected(value);
        notifyChanged(false);
    }

    private void onDurationPicked(Object value) {
        // Duration items are Integers, so the value is cast to Integer.
        config = new OutputConfig(config.getAspectRatio(), config.getResolution(), (Integer) value);
        durationAdapter.setSelected(value);
        notifyChanged(false);
    }

    private void notifyChanged(boolean onlyAspectRatioChanged) {
        if (callback != null) {
            // The listener gets a new OutputConfig, not the field, so it never holds this view's
            // own instance.
            callback.onOutputConfigChanged(new OutputConfig(config.getAspectRatio(), config.getResolution(),
                    config.getDuration()), onlyAspectRatioChanged);
        }
    }

    private interface OptionPickListener {
        void onPicked(Object value);
    }

    /**
     * One row of options; durations are shown in seconds.
     */
    private static class OptionAdapter extends DataBoundListAdapter<Object, ItemOutputConfigBinding> {

        private final OptionPickListener listener;
        @Nullable
        private Object selected;

        OptionAdapter(OptionPickListener listener) {
            this.listener = listener;
        }

        void setSelected(@Nullable Object value) {
            selected = value;
            // A full refresh, since the mark can move between any two options of the row.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        protected ItemOutputConfigBinding createBinding(ViewGroup parent) {
            ItemOutputConfigBinding binding = ItemOutputConfigBinding.inflateView(LayoutInflater.from(parent.getContext()),
                    parent, false);
            // The handler is set once per binding and reads the item bound last, so a recycled row
            // reports its current option; a tap on the selected option or on a row with no item
            // reports nothing.
            binding.getRoot().setOnClickListener(v -> {
                Object value = binding.getItem();
                if (value != null && !Objects.equals(value, selected)) {
                    listener.onPicked(value);
                }
            });
            return binding;
        }

        @Override
        protected void bind(ItemOutputConfigBinding binding, Object item) {
            binding.setItem(item);
            // Integers are durations shown with an s suffix, so 15 becomes "15s"; any other item
            // is shown through String.valueOf.
            binding.tvConfig.setText(item instanceof Integer ? item + "s" : String.valueOf(item));
            binding.tvConfig.setSelected(Objects.equals(item, selected));
            binding.tvConfig.setVisibility(View.VISIBLE);
        }

        @Override
        protected boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Options are plain values, so identity and content are both equality, and an option
            // that changes its value counts as one removed and one added.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        protected boolean areContentsTheSame(Object oldItem, Object newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
