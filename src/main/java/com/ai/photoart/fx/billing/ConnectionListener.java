package com.ai.photoart.fx.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import io.reactivex.ObservableEmitter;

class ConnectionListener implements BillingClientStateListener {

    final PurchaseRepository repository;
    final ObservableEmitter emitter;

    ConnectionListener(final PurchaseRepository repository, final ObservableEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        if (repository.billingClient != null) {
            if (repository.billingClient.isReady()) {
                emitter.onNext(repository.billingClient);
                emitter.onComplete();
                return;
            }
            if (repository.billingClient.getConnectionState() == 1) {
                emitter.onError(new RuntimeException(""));
                return;
            }
        }
        emitter.onError(new RuntimeException(""));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
