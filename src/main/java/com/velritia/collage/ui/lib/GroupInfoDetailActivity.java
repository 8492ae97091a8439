/*
 * Full-screen host that places the detail fragment in the content view and hands it the group held
 * in the static field.
 */
package com.velritia.collage.ui.lib;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ai.photoart.fx.ui.common.BaseActivity;
import com.velritia.collage.model.BaseResInfo;
import com.velritia.collage.model.GroupBaseInfo;

/**
 * The screen of one material group of the library: it hosts GroupInfoDetailFragment for the group put in
 * groupInfo before it is started. The fragment returns its result through this activity.
 */
public class GroupInfoDetailActivity extends BaseActivity {
    /** The group to show; the fragment also falls back to it after being recreated. */
    public static GroupBaseInfo<? extends BaseResInfo> groupInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a first start. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, GroupInfoDetailFragment.newInstance(true, groupInfo))
                    .commit();
        }
    }
}
