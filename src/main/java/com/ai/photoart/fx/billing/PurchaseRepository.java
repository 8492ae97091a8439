package com.ai.photoart.fx.billing;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ai.photoart.fx.StringDecoder;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import io.reactivex.functions.Function;

import io.reactivex.ObservableSource;

import java.util.List;

public class PurchaseRepository {

    BillingClient billingClient;
    private final PurchasesUpdatedListener purchaseListener = PurchaseRepository::onPurchasesUpdated;

    private io.reactivex.Observable<BillingClient> connectClient(@NonNull Context context) {
        return io.reactivex.Observable.create(emitter -> {
            connect(context, emitter);
        });
    }

    // Reuses the current client unless it has been closed (connection state 3).
    private void connect(Context context, io.reactivex.ObservableEmitter emitter) throws Exception {
        if(billingClient != null && billingClient.getConnectionState() == 3) {
            billingClient = null;
        }
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases(com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener(purchaseListener)
                    .build();
        }
        billingClient.startConnection(new ConnectionListener(this, emitter));
    }

    private static void onPurchasesUpdated(BillingResult billingResult, List purchases) {
    }

    public boolean isReady(@NonNull BillingClient billingClient) {
        BillingResult billingResult = billingClient.isFeatureSupported(StringDecoder.decode("", ""));
        return billingResult.getResponseCode() == 0;
    }

    public io.reactivex.Observable<List<Purchase>> queryPurchases(@NonNull Context context, @NonNull String productType) {
        return connectClient(context).flatMap(new Function<BillingClient, ObservableSource<? extends List<Purchase>>>() {
            @Override
            public ObservableSource<? extends List<Purchase>> apply(BillingClient billingClient) throws Exception {
                isReady(billingClient);
                return null;
            }
        });
    }
}
