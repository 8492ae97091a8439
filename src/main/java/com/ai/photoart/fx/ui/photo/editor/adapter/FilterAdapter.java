/*
 * Drives the filter strip as an expandable list, in which each filter group is a folder row and
 * its filters are child rows. The base adapter asks getChildren for a group's filters and binds
 * folders and filters through separate bindings. This class adds a single selected filter, held
 * here by reference, whose level is shown as a whole-number percentage. Any change to the
 * selection or to its level redraws every row, because the selected filter may sit under any
 * group.
 */
package com.ai.photoart.fx.ui.photo.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ai.photoart.fx.databinding.ItemFilterBinding;
import com.ai.photoart.fx.databinding.ItemFilterFolderBinding;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoart.fx.ui.common.ExpandableDataBoundListAdapter;
import com.bumptech.glide.Glide;
import com.velritia.collage.filter.FilterGroupInfo;
import com.velritia.collage.filter.FilterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter groups of the editor as folders; an expanded folder shows its filters after it. The selected filter
 * shows its level.
 */
public class FilterAdapter extends ExpandableDataBoundListAdapter<FilterGroupInfo, FilterInfo> {

    /**
     * Held by identity: bindChild compares each filter with == to decide which one is selected.
     */
    @Nullable
    private FilterInfo selectedFilter;

    @Nullable
    public FilterInfo getSelectedFilter() {
        return selectedFilter;
    }

    public void setSelectedFilter(@Nullable FilterInfo filter) {
        selectedFilter = filter;
        notifyDataSetChanged();
    }

    /**
     * @return the id of the group of the selected filter, -1 when none is selected
     */
    public int getSelectedGroupId() {
        if (selectedFilter == null) {
            return -1;
        }
        // Returns the first group, in list order, whose items contain the selected filter; a
        // filter found in no group also gives -1.
        for (FilterGroupInfo group : groups) {
            if (group.items != null && group.items.contains(selectedFilter)) {
                return group.groupId;
            }
        }
        return -1;
    }

    /**
     * VIP groups must be unlocked by users without VIP.
     */
    public boolean needsUnlock(@NonNull Context context, @NonNull FilterGroupInfo group) {
        return group.isVip() && !AppPrefs.hasVipType(context);
    }

    /**
     * Sets the level (0..100) of the selected filter.
     */
    public void setFilterLevel(int level) {
        // With no selected filter, the level is dropped and nothing is redrawn.
        if (selectedFilter == null) {
            return;
        }
        // The 0..100 level is stored as a fraction: 75 becomes 0.75f, and bindChild shows it again
        // as Math.round(0.75 * 100) = 75.
        selectedFilter.setFilterLevel(level / 100f);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected List<FilterInfo> getChildren(@NonNull FilterGroupInfo group) {
        // A group without an item list is treated as having no children; a new empty list is
        // returned on each call.
        return group.items != null ? group.items : new ArrayList<>();
    }

    @NonNull
    @Override
    protected ViewDataBinding createGroupBinding(@NonNull ViewGroup parent) {
        return ItemFilterFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @NonNull
    @Override
    protected ViewDataBinding createChildBinding(@NonNull ViewGroup parent) {
        return ItemFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bindGroup(@NonNull ViewDataBinding viewBinding, @NonNull FilterGroupInfo group, boolean expanded) {
        // The cast relies on group rows being created by createGroupBinding, just as bindChild
        // relies on createChildBinding.
        ItemFilterFolderBinding binding = (ItemFilterFolderBinding) viewBinding;
        Context context = binding.getRoot().getContext();
        binding.setFilterGroupInfo(group);
        binding.tvTitle.setText(group.groupName);
        Glide.with(binding.ivIcon).load(group.groupIcon).into(binding.ivIcon);
        binding.ivLock.setVisibility(needsUnlock(context, group) ? View.VISIBLE : View.GONE);
        binding.loadingView.setVisibility(group.isDownloading ? View.VISIBLE : View.GONE);
        // An expanded folder row is drawn in the selected state.
        binding.getRoot().setSelected(expanded);
    }

    @Override
    protected void bindChild(@NonNull ViewDataBinding viewBinding, @NonNull FilterGroupInfo group, @NonNull FilterInfo child) {
        ItemFilterBinding binding = (ItemFilterBinding) viewBinding;
        binding.setFilterInfo(child);
        binding.tvTitle.setText(child.getName());
        Glide.with(binding.ivImg).load(child.getIcon()).into(binding.ivImg);
        boolean selected = child == selectedFilter;
        binding.flSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.ivStroke.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.tvFilterLevel.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The level text is set on every row but shown only on the selected one.
        binding.tvFilterLevel.setText(String.valueOf(Math.round(child.getFilterLevel() * 100)));
    }
}
