package com.ai.photoart.fx.ui.home;

import android.util.Pair;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;
import com.ai.photoart.fx.ui.text2video.ChatToGenerateActivity;

import billing.BillingType;

class UploadErrorCallback implements CommonDialogFragment.CommonDialogCallback {

    final HomeDiscoverFragment fragment;
    final Pair pair;

    UploadErrorCallback(final HomeDiscoverFragment fragment, final Pair pair) {
        this.fragment = fragment;
        this.pair = pair;
    }

    @Override
    public void onCancel() {
        fragment.dismissLoading();
    }

    @Override
    public void onOk() {
        fragment.showLoading();
        ChatToGenerateActivity.trackEvent(fragment.requireContext(), StringDecoder.decode("", ""), fragment.chatModel);
        fragment.chatViewModel.createTask((BillingType) pair.first, fragment.chatModel);
    }
}
