package com.ai.photoart.fx.ui.dialog;

import com.ai.photoart.fx.db.entity.AiPhotoTask;

class RetryCallback implements CommonDialogFragment.CommonDialogCallback {
    final TaskProcessDialogFragment fragment;

    final AiPhotoTask task;

    RetryCallback(final TaskProcessDialogFragment fragment, final AiPhotoTask task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public void onOk() {
        fragment.viewModel.deleteTask(task);
    }
}
