/*
 * Callbacks from the painting view to its host: whether undo and redo are possible, and the
 * finished mask.
 */
package com.ai.photoart.fx.smudge;

import android.graphics.Bitmap;

/**
 * What the painting view tells its page: whether its strokes can be undone or redone, and the finished mask.
 */
public interface OperateDelegate {

    void updateNavigation(boolean canUndo, boolean canRedo);

    void saveMask(Bitmap mask);
}
