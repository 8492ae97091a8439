package com.ai.photoart.fx.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.j_2;
import com.android.billingclient.api.n_2;

import io.reactivex.d0_2;

class ConnectionListener implements j_2 {

    final PurchaseRepository repository;
    final d0_2 emitter;

    ConnectionListener(final PurchaseRepository repository, final d0_2 emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void b(@NonNull n_2 billingResult) {
        if (repository.billingClient != null) {
            if (repository.billingClient.k()) {
                emitter.onNext(repository.billingClient);
                emitter.onComplete();
                return;
            }
            if (repository.billingClient.g() == 1) {
                emitter.onError(new RuntimeException(""));
                return;
            }
        }
        emitter.onError(new RuntimeException(""));
    }

    @Override
    public void c() {
    }
}
