/*
 * Home screen tab that shows task history as two pages, image tasks then video tasks, in a view
 * pager with matching tab titles.
 */
package com.ai.photoart.fx.ui.task;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.databinding.ActivityTaskHistoryBinding;
import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.model.CategoryType;
import com.ai.photoart.fx.ui.common.BaseFragment;
import com.ai.photoart.fx.ui.task.adapter.TaskHistoryPagerAdapter;

import java.util.Arrays;

/**
 * The history tab of the home screen: a page of the image tasks and a page of the video tasks, with their tabs.
 */
public class TaskHistoryFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ActivityTaskHistoryBinding binding = ActivityTaskHistoryBinding.inflate(inflater, container, false);
        // The layout's back button is hidden because this page is embedded as a tab.
        binding.btnBack.setVisibility(View.GONE);
        binding.viewPager.setAdapter(new TaskHistoryPagerAdapter(
                Arrays.asList(CategoryType.IMAGE, CategoryType.VIDEO), getChildFragmentManager()));
        // setupWithViewPager creates one tab per page, so the two tabs below exist only because
        // the adapter holds two categories.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Titles follow the page order: index 0 is IMAGE and index 1 is VIDEO, matching the list
        // passed to the adapter.
        binding.tabLayout.getTabAt(0).setText(TabCategory.IMAGE.getTabName());
        binding.tabLayout.getTabAt(1).setText(TabCategory.VIDEO.getTabName());
        return binding.getRoot();
    }
}
