/*
 * Wraps PhotoPickerActivity as an ActivityResultContract. createIntent puts the entry type, the
 * business type and the optional input path into the picker's intent. parseResult reads back the
 * path that the picker or an action page set under EXTRA_RESULT_PATH. The business type is read
 * only when the intent is built, so setBusinessType affects later launches only. A launcher
 * registered with this contract gets null whenever the user backs out.
 */
package com.ai.photoart.fx.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.material.model.EntryType;

/**
 * Picks a photo for an entry: starts the photo picker, which hands the photo to the entry's action page, and
 * returns the path of the chosen (and processed) photo, or null when the user backs out.
 * Input: an optional path that is already chosen.
 */
public class PhotoActionContract extends ActivityResultContract<String, String> {

    /**
     * These keys are shared with PhotoPickerActivity and PhotoActionActivity; both sides read and
     * write them.
     */
    public static final String EXTRA_ENTRY_TYPE = "photo_action_entry_type";
    public static final String EXTRA_BUSINESS_TYPE = "photo_action_business_type";
    public static final String EXTRA_INPUT_PATH = "photo_action_input_path";
    public static final String EXTRA_RESULT_PATH = "photo_action_result_path";

    @NonNull
    private final EntryType entryType;
    @Nullable
    private String businessType;

    /**
     * Instances are made through the create factories. The entry type is fixed, and the business
     * type can be changed later.
     */
    private PhotoActionContract(@NonNull EntryType entryType, @Nullable String businessType) {
        this.entryType = entryType;
        this.businessType = businessType;
    }

    @NonNull
    public static PhotoActionContract create(@NonNull EntryType entryType) {
        return new PhotoActionContract(entryType, null);
    }

    @NonNull
    public static PhotoActionContract create(@NonNull EntryType entryType, @Nullable String businessType) {
        return new PhotoActionContract(entryType, businessType);
    }

    public void setBusinessType(@Nullable String businessType) {
        this.businessType = businessType;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @Nullable String input) {
        Intent intent = new Intent(context, PhotoPickerActivity.class);
        // The enum travels as a Serializable. The picker reads it back with getSerializableExtra
        // and uses BUSINESS when it is missing.
        intent.putExtra(EXTRA_ENTRY_TYPE, entryType);
        intent.putExtra(EXTRA_BUSINESS_TYPE, businessType);
        // A non-empty input path makes the picker skip the gallery and send that photo straight
        // through the entry's checks.
        intent.putExtra(EXTRA_INPUT_PATH, input);
        return intent;
    }

    @Nullable
    @Override
    public String parseResult(int resultCode, @Nullable Intent intent) {
        // A cancel or missing data gives null. RESULT_OK without a path also gives null, through
        // getStringExtra.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getStringExtra(EXTRA_RESULT_PATH);
    }
}
