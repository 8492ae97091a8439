/*
 * Shows the chosen photo paths as a list with an optional trailing "add photo" cell. setItems and
 * setAddEnabled change the stored state. refresh builds a fresh list from that state, appends an
 * empty string as the add cell when adding is enabled, and submits it. bind gives the empty string
 * the add-cell look, and the click handlers report the bound path to the listener.
 */
package com.ai.photoart.fx.ui.text2video.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ItemPhotoSelectBinding;
import com.ai.photoart.fx.ui.common.DataBoundListAdapter;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The photos chosen for a generation, each with a remove button, followed by an "add photo" cell (an empty
 * path) while adding is enabled.
 */
public class PhotoSelectAdapter extends DataBoundListAdapter<String, ItemPhotoSelectBinding> {

    public interface PhotoSelectListener {
        /**
         * @param path the photo clicked, empty for the "add photo" cell
         */
        void onItemClick(String path);

        void onItemRemove(String path);
    }

    @Nullable
    private final PhotoSelectListener listener;
    /**
     * Holds only real paths; the add cell is never stored here.
     */
    private final List<String> photos = new ArrayList<>();
    private boolean addEnabled;

    public PhotoSelectAdapter(@Nullable PhotoSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(@Nullable List<String> paths) {
        photos.clear();
        if (paths != null) {
            photos.addAll(paths);
        }
        refresh();
    }

    public void setAddEnabled(boolean enabled) {
        // Refreshes only on a real change, so repeated calls with the same value submit nothing
        // new.
        if (addEnabled != enabled) {
            addEnabled = enabled;
            refresh();
        }
    }

    private void refresh() {
        // A new list is built each time, so the diff compares old and new lists instead of one
        // list changed in place.
        List<String> items = new ArrayList<>(photos);
        if (addEnabled) {
            items.add("");
        }
        submitList(items);
    }

    @NonNull
    @Override
    protected ItemPhotoSelectBinding createBinding(ViewGroup parent) {
        ItemPhotoSelectBinding binding = ItemPhotoSelectBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                // The path is read from the binding at click time, so a recycled row reports the
                // item it now shows.
                listener.onItemClick(binding.getPhoto());
            }
        });
        binding.btnRemove.setOnClickListener(v -> {
            // The add cell has an empty path and is never reported as removed.
            if (listener != null && !TextUtils.isEmpty(binding.getPhoto())) {
                listener.onItemRemove(binding.getPhoto());
            }
        });
        return binding;
    }

    @Override
    protected void bind(ItemPhotoSelectBinding binding, String item) {
        binding.setPhoto(item);
        boolean isAddCell = TextUtils.isEmpty(item);
        binding.ivAddPhoto.setVisibility(isAddCell ? View.VISIBLE : View.GONE);
        binding.tvOptional.setVisibility(isAddCell ? View.VISIBLE : View.GONE);
        binding.btnRemove.setVisibility(isAddCell ? View.GONE : View.VISIBLE);
        binding.ivCover.setVisibility(isAddCell ? View.INVISIBLE : View.VISIBLE);
        if (isAddCell) {
            // Clearing stops an older load from filling a recycled add cell.
            Glide.with(binding.ivCover).clear(binding.ivCover);
        } else {
            Glide.with(binding.ivCover).load(item).into(binding.ivCover);
        }
    }

    @Override
    protected boolean areItemsTheSame(String oldItem, String newItem) {
        // Items are matched by path, so two equal paths count as the same item.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    protected boolean areContentsTheSame(String oldItem, String newItem) {
        return Objects.equals(oldItem, newItem);
    }
}
