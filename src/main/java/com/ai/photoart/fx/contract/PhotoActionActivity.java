/*
 * Keeps the action type and id that a processing page was started with, and returns the page's
 * photo to whoever launched it. onCreate fills both fields through initData. onSaveInstanceState
 * stores them under the same keys as the intent extras, so a recreated page reads them back from
 * the saved state instead of the intent. Subclasses call onPhotoReady once the photo is done; it
 * sets RESULT_OK with the path under PhotoActionContract.EXTRA_RESULT_PATH, the key that the
 * picker and the contract read.
 */
package com.ai.photoart.fx.contract;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.ui.common.BaseActivity;

/**
 * Base of the pages that process a picked photo for an entry (such as checking its faces) before it is handed back:
 * the page gets its action type and id with the intent, and {@link #onPhotoReady(String)} returns the photo as the
 * result of {@link PhotoActionContract}.
 */
public abstract class PhotoActionActivity extends BaseActivity {

    /** what the photo is checked for, e.g. the kind of photo the business takes */
    public static final String EXTRA_ACTION_TYPE = "photo_action_type";
    /** the business the photo is for */
    public static final String EXTRA_ACTION_ID = "photo_action_id";

    /**
     * Null when neither the intent nor the saved state carried the extra.
     */
    @Nullable
    private String actionType;
    @Nullable
    private String actionId;

    /**
     * The name of the page in the analytics events
     */
    @NonNull
    public abstract String getPageName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs right after super.onCreate. Subclasses that override it receive both the
        // saved state and the intent.
        initData(savedInstanceState, getIntent());
    }

    /**
     * Reads the page's state from the saved state, or else from the intent that started it.
     */
    protected void initData(@Nullable Bundle savedInstanceState, @Nullable Intent intent) {
        // The saved state wins over the intent. When both are null, the fields keep their current
        // values.
        if (savedInstanceState != null) {
            actionType = savedInstanceState.getString(EXTRA_ACTION_TYPE);
            actionId = savedInstanceState.getString(EXTRA_ACTION_ID);
        } else if (intent != null) {
            actionType = intent.getStringExtra(EXTRA_ACTION_TYPE);
            actionId = intent.getStringExtra(EXTRA_ACTION_ID);
        }
    }

    @Nullable
    public String getActionType() {
        return actionType;
    }

    @Nullable
    public String getActionId() {
        return actionId;
    }

    /**
     * Hands the processed photo back to the page that asked for it, and closes.
     */
    public void onPhotoReady(@NonNull String path) {
        Intent data = new Intent();
        data.putExtra(PhotoActionContract.EXTRA_RESULT_PATH, path);
        // The result carries RESULT_OK and the path; finish then returns control to the launching
        // page.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Using the extras' own keys lets initData read the saved state and the intent in the same
        // way.
        outState.putString(EXTRA_ACTION_TYPE, actionType);
        outState.putString(EXTRA_ACTION_ID, actionId);
    }
}
