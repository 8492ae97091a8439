/*
 * Holds the path of the photo being edited, so the editor page and its config fragments read the
 * same value; it stays null until set.
 */
package com.ai.photoart.fx.ui.tools.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

/**
 * Shared by the editor page and its tool config fragments: the photo the tool works on.
 */
public class ToolConfigViewModel extends ViewModel {

    @Nullable
    private String sourcePath;

    @Nullable
    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(@Nullable String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
