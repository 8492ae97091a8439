package com.ai.photoart.fx.billing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.StringDecoder;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.h_2;
import com.android.billingclient.api.n_2;

import g3.o;

import io.reactivex.g0_2;

import java.util.List;

public class PurchaseRepository {

    h_2 billingClient;
    private final d0_2 purchaseListener = PurchaseRepository::onPurchasesUpdated;

    private io.reactivex.b0_2<h_2> connectClient(@NonNull Context context) {
        return io.reactivex.b0_2.create(emitter -> {
            connect(context, emitter);
        });
    }

    // Reuses the current client unless it has been closed (connection state 3).
    private void connect(Context context, io.reactivex.d0_2 emitter) throws Exception {
        if(billingClient != null && billingClient.g() == 3) {
            billingClient = null;
        }
        if (billingClient == null) {
            billingClient = h_2.m(context)
                    .e(com.android.billingclient.api.y_2.c().b().a())
                    .g(purchaseListener)
                    .a();
        }
        billingClient.w(new ConnectionListener(this, emitter));
    }

    private static void onPurchasesUpdated(n_2 billingResult, List purchases) {
    }

    public boolean isReady(@NonNull h_2 billingClient) {
        n_2 billingResult = billingClient.j(StringDecoder.decode("", ""));
        return billingResult.b() == 0;
    }

    public io.reactivex.b0_2<List<Purchase>> queryPurchases(@NonNull Context context, @NonNull String productType) {
        return connectClient(context).flatMap(new o<h_2, g0_2<? extends List<Purchase>>>() {
            @Override
            public g0_2<? extends List<Purchase>> apply(h_2 billingClient) throws Exception {
                isReady(billingClient);
                return null;
            }
        });
    }
}
