/*
 * Derives each tab's category ids from MaterialCategory instead of a fixed table, so a new
 * category joins a tab by its video flag alone.
 */
package com.ai.photoart.fx.model;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.material.model.MaterialCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the task history: the task categories it lists.
 */
public enum CategoryType {
    /** the tasks that give pictures */
    IMAGE(false),
    /** the tasks that give videos */
    VIDEO(true);

    private final boolean video;

    CategoryType(boolean video) {
        this.video = video;
    }

    @NonNull
    public List<Integer> getCategoryIds() {
        List<Integer> ids = new ArrayList<>();
        for (MaterialCategory category : MaterialCategory.values()) {
            // NONE is left out of both lists. For example VIDEO collects 11, 12, 15, 18 and 25 in
            // declaration order, and IMAGE collects every other id from 1 to 29; a new list is
            // built on each call.
            if (category != MaterialCategory.NONE && category.isAvailable() == video) {
                ids.add(category.getId());
            }
        }
        return ids;
    }
}
