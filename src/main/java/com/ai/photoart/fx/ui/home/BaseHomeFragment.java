/*
 * setTabCategory merges the category into any arguments already present rather than replacing
 * them. getTabCategory reads it back and returns null when there are no arguments or no category
 * was stored.
 */
package com.ai.photoart.fx.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.material.model.TabCategory;
import com.ai.photoart.fx.ui.common.BaseFragment;

/**
 * 首页标签页基类：页面所属的标签分类保存在 arguments 中，重建后仍可取回
 */
public abstract class BaseHomeFragment extends BaseFragment {

    private static final String KEY_TAB_CATEGORY = "tab_category";

    /**
     * Sets the home tab this page shows; call before the fragment is added.
     */
    public void setTabCategory(@NonNull TabCategory tabCategory) {
        // Existing arguments are reused so other keys already put there are kept. setArguments is
        // refused once the fragment's state has been saved, hence the call-before-adding rule.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putSerializable(KEY_TAB_CATEGORY, tabCategory);
        setArguments(args);
    }

    @Nullable
    public TabCategory getTabCategory() {
        Bundle args = getArguments();
        return args != null ? (TabCategory) args.getSerializable(KEY_TAB_CATEGORY) : null;
    }
}
