package com.ai.photoart.fx.ui.text2video;

import android.util.Pair;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.ui.dialog.CommonDialogFragment;

import billing.BillingType;

class PaymentRetryListener implements CommonDialogFragment.CommonDialogCallback {
    final ChatToGenerateActivity activity;
    final Pair pair;

    PaymentRetryListener(ChatToGenerateActivity chatToGenerateActivity, Pair pair) {
        this.activity = chatToGenerateActivity;
        this.pair = pair;
    }

    @Override
    public void onCancel() {
        activity.dismissLoading();
    }

    @Override
    public void onOk() {
        activity.showLoading();
        ChatToGenerateActivity.trackEvent(activity, StringDecoder.decode("", ""), activity.model);
        activity.viewModel.createTask((BillingType) pair.first, activity.model);
    }
}
