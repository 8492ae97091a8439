package com.ai.photoart.fx.ui.task.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ai.photoart.fx.model.CategoryType;
import com.ai.photoart.fx.ui.task.TaskHistoryListFragment;

import java.util.List;

public class TaskHistoryPagerAdapter extends FragmentStatePagerAdapter {

    @NonNull
    private final List<CategoryType> categoryTypes;

    public TaskHistoryPagerAdapter(@NonNull List<CategoryType> categoryTypeList, @NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        categoryTypes = categoryTypeList;
    }


    @Override
    public int getCount() {
        return categoryTypes.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return TaskHistoryListFragment.newInstance(categoryTypes.get(position));
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
