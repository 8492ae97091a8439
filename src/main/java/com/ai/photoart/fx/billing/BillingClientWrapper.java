package com.ai.photoart.fx.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations.Nullable2;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.common.utils.ThreadUtils;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClientWrapper implements PurchasesUpdatedListener, SkuDetailsResponseListener,
        AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {

    public interface PurchaseUpdateListener {
        /**
         * Callback invoked when purchases are updated, with the purchases that passed
         * verification.
         *
         * @param purchases - The verified purchases.
         */
        void onPurchasesReceived(List<Purchase> purchases);

        void onPurchaseResult(int code, String msg, List<Purchase> purchases);

        void onPurchaseError(String sku, String msg, int code);

        void onRestoreResult(String type, List<Purchase> purchases);

        /**
         * Billing  is ready.
         */
        void onBillingReady();
    }

    public interface ResultCallback {
        void onResult(int code);
    }

    private static final String LOG_TAG = StringDecoder.decode("", "");

    private static final String PUBLIC_KEY =StringDecoder.decode("",
            "");

    private final PurchaseUpdateListener updateListener;

    private BillingClient billingClient;
    private Set<String> acknowledgedTokens;

    private boolean connected;

    @Deprecated
    private SkuDetailsResponseListener legacySkuListener;
    @Deprecated
    private final List<SkuDetails> legacySkuDetailsList = new ArrayList<>();

    private ProductDetailsResponseListener productListener;
    private final List<ProductDetails> productDetailsList = new ArrayList<>();

    private int responseCode = UNSET_RESPONSE_CODE;

    public static final int UNSET_RESPONSE_CODE = -1;
    public static final int ERROR_ITEM_UNAVAILABLE = -130;

    /**
     * Creates a Billing client instance and starts an asynchronous connection to Google Play.
     *
     * @param context use a {@link Context}.
     * @param updatesListener callback to notify the result of the in-apps billing update.
     */
    public BillingClientWrapper(Context context, final PurchaseUpdateListener updatesListener) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        updateListener = updatesListener;
        final PendingPurchasesParams.Builder pendingPurchasesParams =
                PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts();
        billingClient =
                BillingClient.newBuilder(context)
                        .enablePendingPurchases(pendingPurchasesParams.build())
                        .setListener(this) // purchase updates are delivered to this instance
                        .build();

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        startConnection(
                () -> {
                    // once connected, report readiness and refresh the purchases
                    onSetupFinished();
                });
    }

    private void runWhenConnected(Runnable block) {
        if (connected) {
            block.run();
        } else {
            startConnection(block);
        }
    }

    public static String describeResponseCode(int code) {
        if (code == BillingClient.BillingResponseCode.SERVICE_TIMEOUT) {
            return StringDecoder.decode("", "");
        } else if (code == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            return StringDecoder.decode("", "");
        } else if (code == UNSET_RESPONSE_CODE) {
            return StringDecoder.decode("", "");
        } else if (code == BillingClient.BillingResponseCode.OK) {
            return StringDecoder.decode("", "");
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            return StringDecoder.decode("", "");
        } else if (code == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE) {
            return StringDecoder.decode("", "");
        } else if (code == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            return StringDecoder.decode("", "");
        } else if (code == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            return StringDecoder.decode("", "");
        } else if (code == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            return StringDecoder.decode("", "");
        } else if (code == BillingClient.BillingResponseCode.ERROR) {
            return StringDecoder.decode("", "");
        } else if (code == 7) {
            return StringDecoder.decode("", "");
        } else if (code == 8) {
            return StringDecoder.decode("", "");
        } else if (code == 12) {
            return StringDecoder.decode("", "");
        } else if (code == ERROR_ITEM_UNAVAILABLE) {
            return StringDecoder.decode("", "");
        } else {
            return StringDecoder.decode("", "") + code;
        }
    }

    private ProductDetails findProductDetails(String skuId) {
        try {
            if (productDetailsList.size() > 0) {
                for (ProductDetails product : productDetailsList) {
                    if (skuId.equalsIgnoreCase(product.getProductId())) {
                        return product;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    @Deprecated
    private SkuDetails findSkuDetails(String skuId) {
        try {
            if (legacySkuDetailsList.size() > 0) {
                for (SkuDetails skuDetails : legacySkuDetailsList) {
                    if (skuId.equalsIgnoreCase(skuDetails.getSku())) {
                        return skuDetails;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return null;
    }

    private ProductDetails.SubscriptionOfferDetails selectOfferDetails(ProductDetails productDetails) {
        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
        if (offerDetailsList == null || offerDetailsList.isEmpty()) {
            return null;
        } else {
            if (offerDetailsList.size() > 1) {
                for (ProductDetails.SubscriptionOfferDetails offer : offerDetailsList) {
                    if (!TextUtils.isEmpty(offer.getOfferId())) {
                        return offer;
                    }
                }
            }
            return offerDetailsList.get(0);
        }
    }

    /**
     * Verify the validity of the purchase: the signature must be valid and the order id must
     * have the expected prefix.
     * This method is called for updated and queried purchases.
     */
    private boolean isValidPurchase(Purchase purchase) {
        if (!verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", "") + purchase
                    + StringDecoder.decode("", ""));
            return false;
        } else if (!TextUtils.isEmpty(purchase.getOrderId())
                && purchase.getOrderId().startsWith(StringDecoder.decode("", ""))) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", "") + purchase);
            return true;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", "") + purchase
                + StringDecoder.decode("", ""));
        return false;
    }


    /**
     * Check whether the billing client supports {@param feature}; an analytics event is logged
     * when it does not.
     *
     * @param feature feature type that want to understand if supported or not.
     *
     * @return true if {@param feature} supported.
     */
    private boolean isFeatureSupported(@NonNull final String feature) {
        if (billingClient != null) {
            BillingResult billingResult = billingClient.isFeatureSupported(feature);
            if (billingResult.getResponseCode()
                    == BillingClient.BillingResponseCode.OK) {
                return true;
            } else {
                // some feature types are logged under another name
                String featureArg = feature;
                int hashCode = feature.hashCode();
                if (hashCode == 1987365622 && feature.equals(StringDecoder.decode("", ""))) {
                    featureArg = StringDecoder.decode("", "");
                } else if (hashCode == 101286 && feature.equals(StringDecoder.decode("", ""))) {
                    featureArg = StringDecoder.decode("", "");
                } else if (hashCode == 97314 && feature.equals(StringDecoder.decode("", ""))) {
                    featureArg = StringDecoder.decode("", "");
                }
                String finalFeatureArg = featureArg;
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode("", "") + finalFeatureArg
                        + StringDecoder.decode("", "") + billingResult
                        .getResponseCode() + StringDecoder.decode("", "") + billingResult.getDebugMessage());
                AnalyticsLogger.logEventWithStrings(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), finalFeatureArg,
                        StringDecoder.decode("", ""),
                        String.valueOf(billingResult.getResponseCode()),
                        StringDecoder.decode("", ""),
                        billingResult.getDebugMessage());
            }
        }
        return false;
    }

    private void notifyPurchaseError(String skuId, String extraInfo, BillingResult result) {
        if (updateListener != null) {
            updateListener.onPurchaseError(skuId, extraInfo, result.getResponseCode());
        }
    }

    private void postPurchaseError(String skuId, String extraInfo, BillingResult result,
                                  String token) {
        ThreadUtils.runOnMainThread(() -> notifyPurchaseError(skuId, extraInfo, result));
    }

    /**
     * Consume the product. After consumption, the user can buy the item again.
     */
    private void consumePurchase(String token, ConsumeResponseListener listener) {
        ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(token)
                .build();
        billingClient.consumeAsync(params, listener);
    }

    /**
     * Starts the billing flow for the product; when its details are not cached yet, the
     * listener gets {@link #ERROR_ITEM_UNAVAILABLE} and the details are queried.
     */
    private void startBillingFlow(ArrayList oldSkus, String skuId, String obfuscatedAccountId,
                                  Activity activity, String skuType) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", "")
                + (oldSkus != null));
        if (isProductDetailsSupported()) {
            ProductDetails productDetails = findProductDetails(skuId);
            if (productDetails != null) {
                BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails);

                ProductDetails.SubscriptionOfferDetails offerDetails = selectOfferDetails(productDetails);
                if (offerDetails != null) {
                    productDetailsParamsBuilder
                            .setOfferToken(offerDetails.getOfferToken());
                }
                ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                        ImmutableList.of(productDetailsParamsBuilder.build());

                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setObfuscatedAccountId(obfuscatedAccountId)
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                BillingResult responseCode = billingClient.launchBillingFlow(activity, purchaseParams);
                StringBuilder builder2 = new StringBuilder();
                builder2.append(StringDecoder.decode("", "") + (responseCode.getResponseCode()
                        == BillingClient.BillingResponseCode.OK));

                AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        String.valueOf(responseCode.getResponseCode()));
            } else {
                if (updateListener != null) {
                    updateListener.onPurchaseResult(ERROR_ITEM_UNAVAILABLE, null, null);
                }
                queryProductDetailsAsync(skuType,
                        Collections.singletonList(skuId), productListener);
            }
        } else {
            SkuDetails skuDetails = findSkuDetails(skuId);
            if (skuDetails != null) {
                BillingFlowParams purchaseParams =
                        BillingFlowParams.newBuilder()
                                .setObfuscatedAccountId(obfuscatedAccountId)
                                .setSkuDetails(skuDetails)
                                .build();
                BillingResult responseCode = billingClient.launchBillingFlow(activity, purchaseParams);
                StringBuilder builder2 = new StringBuilder();
                builder2.append(StringDecoder.decode("", "") + (responseCode.getResponseCode()
                        == BillingClient.BillingResponseCode.OK));

                AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        String.valueOf(responseCode.getResponseCode()));
            } else {
                if (updateListener != null) {
                    updateListener.onPurchaseResult(ERROR_ITEM_UNAVAILABLE, null, null);
                }
                querySkuDetailsAsync(skuType, Arrays.asList(skuId), legacySkuListener);
            }
        }
    }

    private void onSetupFinished() {
        if (updateListener != null) {
            updateListener.onBillingReady();
        }
        StringDecoder.decode("", "");
        refreshPurchases();
    }

    private void handleProductDetailsResponse(BillingResult billingResult,
                                           List productDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !productDetailsList.isEmpty()) {
            for (ProductDetails productDetails : (List<ProductDetails>) productDetailsList) {
                if (!this.productDetailsList.contains(productDetails)) {
                    this.productDetailsList.add(productDetails);
                }
            }
        }
        if (productListener != null) {
            productListener.onProductDetailsResponse(billingResult, productDetailsList);
        }
    }

    private void handlePurchasesUpdated(BillingResult billingResult, List purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            final ArrayList<Purchase> validPurchases = new ArrayList<>();
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (isValidPurchase(purchase)) {
                    validPurchases.add(purchase);
                }
            }
            if (updateListener != null) {
                updateListener.onPurchasesReceived(validPurchases);
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            StringDecoder.decode("", "");
            if (updateListener != null) {
                updateListener.onPurchaseResult(billingResult.getResponseCode(), billingResult.getDebugMessage(),
                        purchases);
            }
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", "") + billingResult.getResponseCode()
                    + StringDecoder.decode("", "") + billingResult.getDebugMessage());
            if (updateListener != null) {
                updateListener.onPurchaseResult(billingResult.getResponseCode(), billingResult.getDebugMessage(),
                        purchases);
            }
        }
    }

    /**
     * Notify update listener on UI thread for the purchase result.
     */
    private void notifyPurchasesQueried(boolean success,
                                          List purchases, String skuType) {
        StringDecoder.decode("", "");
        final ArrayList<Purchase> purchaseResult = new ArrayList<>();
        if (success && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                if (isValidPurchase(purchase)) {
                    purchaseResult.add(purchase);
                }
            }
        }
        if (updateListener != null) {
            updateListener.onRestoreResult(skuType, purchaseResult);
        }
    }

    private void handleSkuDetailsResponse(BillingResult billingResult,
                                       List<SkuDetails> skuDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
            for (SkuDetails skuDetail : skuDetailsList) {
                if (!this.legacySkuDetailsList.contains(skuDetail)) {
                    this.legacySkuDetailsList.add(skuDetail);
                }
            }
        }
        if (legacySkuListener != null) {
            legacySkuListener.onSkuDetailsResponse(billingResult, skuDetailsList);
        }
    }

    private void querySkuDetails(List skuList, String skuType) {
        SkuDetailsParams.Builder params =
                SkuDetailsParams.newBuilder()
                        .setSkusList(skuList)
                        .setType(skuType);

        billingClient.querySkuDetailsAsync(params.build(), this);
    }

    private void queryProductDetails(List productList, String skuType) {
        List<QueryProductDetailsParams.Product> params = new ArrayList<>();
        for (Object product : productList) {
            params.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId((String) product)
                    .setProductType(skuType)
                    .build());
        }
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(params)
                        .build();

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);
    }


    private void onPrimaryPurchasesQueried(BillingResult billingResult, List purchases) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", "") + billingResult.getResponseCode());
        notifyPurchaseQuery(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK,
                StringDecoder.decode("", ""), purchases);
    }

    private void onSecondaryPurchasesQueried(BillingResult billingResult, List purchases) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", "") + billingResult.getResponseCode());
        notifyPurchaseQuery(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK,
                StringDecoder.decode("", ""), purchases);
    }

    private void onPrimaryPurchasesRestored(BillingResult billingResult,
                                             List purchases) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", "") + billingResult.getResponseCode());
        notifyPurchaseQuery(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK,
                StringDecoder.decode("", ""), purchases);
    }

    private void onSecondaryPurchasesRestored(BillingResult billingResult,
                                                    List purchases) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", "") + billingResult.getResponseCode());
        notifyPurchaseQuery(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK,
                StringDecoder.decode("", ""), purchases);
    }

    /**
     * Query the purchases of both product types, with the product-details API when it is
     * available and with the legacy query otherwise. The second query only runs when
     * {@link #isSecondaryTypeSupported()} is true.
     */
    private void queryAllPurchases() {
        if (billingClient == null) return;

        if (isProductDetailsSupported()) {
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType(StringDecoder.decode("", ""))
                            .build(),
                    this::onPrimaryPurchasesQueried);

            if (isSecondaryTypeSupported()) {
                billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                                .setProductType(StringDecoder.decode("", ""))
                                .build(),
                        this::onSecondaryPurchasesQueried);
            } else {
                notifyPurchaseQuery(false, StringDecoder.decode("", ""), null);
            }
        } else {
            billingClient.queryPurchasesAsync(StringDecoder.decode("", ""),
                    this::onPrimaryPurchasesRestored);
            if (isSecondaryTypeSupported()) {
                billingClient.queryPurchasesAsync(StringDecoder.decode("", ""),
                        this::onSecondaryPurchasesRestored
                );
            } else {
                notifyPurchaseQuery(false, StringDecoder.decode("", ""), null);
            }
        }
    }

    private static void onAcknowledgeResponse(InAppMessageResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            StringDecoder.decode("", "");
        } else if (billingResult.getResponseCode() == 1) {
            StringDecoder.decode("", "");
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", "") + billingResult.getResponseCode());
        }
    }

    /**
     * Notify update listener on UI thread for returned user's purchases query by type.
     */
    private void notifyPurchaseQuery(boolean success, String skuType,
                                              List<Purchase> purchases) {
        final List result = purchases;
        ThreadUtils.runOnMainThread(
                () -> notifyPurchasesQueried(success, result, skuType));
    }

    private boolean verifySignature(String purchaseData, String signature) {
        try {
            return SignatureVerifier.verifyPurchase(PUBLIC_KEY, purchaseData, signature);
        } catch (IOException e) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode("", "") + e);
            return false;
        }
    }

    /**
     * Consume the purchase once per token; the consume result is passed to
     * {@link PurchaseUpdateListener#onPurchaseError(String, String, int)}.
     *
     * @param purchaseToken that is unique for each user and product.
     */
    public void queueConsumption(String purchaseToken, String sku, String orderId) {
        if (acknowledgedTokens == null) {
            acknowledgedTokens = new HashSet<>();
        } else if (acknowledgedTokens.contains(purchaseToken)) {
            StringDecoder.decode("", "");
            return;
        }
        acknowledgedTokens.add(purchaseToken);
        ConsumeResponseListener listener = (result, purchaseToken1) -> {
            postPurchaseError(sku, orderId, result, purchaseToken1);
        };

        runWhenConnected(() -> {
            consumePurchase(purchaseToken, listener);
        });
    }

    public void endConnection() {
        StringDecoder.decode("", "");
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public int getResponseCode() {
        return responseCode;
    }

    public List<ProductDetails.PricingPhase> getPricingPhases(
            ProductDetails productDetails) {
        final ProductDetails.SubscriptionOfferDetails offerDetails = selectOfferDetails(productDetails);
        if (offerDetails != null) {
            final List<ProductDetails.PricingPhase> pricingPhases =
                    offerDetails.getPricingPhases().getPricingPhaseList();
            if (!pricingPhases.isEmpty()) {
                return pricingPhases;
            }
        }
        return null;
    }

    public void launchBillingFlow(final String skuId, final String billingType,
                                  String callbackId, Activity activity) {
        launchBillingFlowWithOldSkus(skuId, null, billingType,
                callbackId, activity);
    }

    public void launchBillingFlowWithOldSkus(final String productId, final ArrayList<String> oldSkus,
                                             final String billingType, String callbackId, Activity activity) {
        runWhenConnected(
                () -> {
                    startBillingFlow(oldSkus, productId, callbackId, activity, billingType);
                });
    }

    public boolean isProductDetailsSupported() {
        return isFeatureSupported(StringDecoder.decode("", ""));
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                           @NonNull List<ProductDetails> list) {
        ThreadUtils.runOnMainThread(
                () -> handleProductDetailsResponse(billingResult, list));
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult,
                           @Nullable @Nullable2 List<SkuDetails> list) {
        ThreadUtils.runOnMainThread(
                () -> handleSkuDetailsResponse(billingResult, list));
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
        ThreadUtils.runOnMainThread(() -> handlePurchasesUpdated(billingResult, list));
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", "") + billingResult.getDebugMessage());
    }

    /**
     * Query the product details once connected; the result is passed to {@code listener}
     * after the details are cached.
     */
    public void queryProductDetailsAsync(final String itemType, final List<String> skuList,
                                          final ProductDetailsResponseListener listener) {
        this.productListener = listener;
        runWhenConnected(() -> queryProductDetails(skuList, itemType));
    }

    @Deprecated
    public void querySkuDetailsAsync(final String itemType, final List<String> skuList,
                                      final SkuDetailsResponseListener listener) {
        legacySkuListener = listener;

        runWhenConnected(() -> querySkuDetails(skuList, itemType));
    }

    public void refreshPurchases() {
        runWhenConnected(this::queryAllPurchases);
    }

    public void launchManageSubscriptions(Activity activity) {
        if (!isFeatureSupported(StringDecoder.decode("", ""))) {
            return;
        }
        InAppMessageParams params =
                InAppMessageParams.newBuilder()
                        .addInAppMessageCategoryToShow(2)
                        .build();
        billingClient.showInAppMessages(activity, params,
                BillingClientWrapper::onAcknowledgeResponse);
    }

    public void startConnection(final Runnable executeOnSuccess) {
        this.billingClient.startConnection(
                new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(
                            @NonNull BillingResult billingResult) {
                        ThreadUtils.runOnMainThread(() -> {
                            handleSetupResult(billingResult, executeOnSuccess);
                        });
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        connected = false;
                    }

                    private void runIfConnected(Runnable executeOnSuccess) {
                        if (billingClient.isReady()) {
                            if (executeOnSuccess != null) {
                                executeOnSuccess.run();
                            }
                            AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        } else {
                            AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""));
                        }
                    }

                    private void handleSetupResult(BillingResult billingResult,
                                                                           Runnable executeOnSuccess) {
                        StringDecoder.decode("", "");
                        StringBuilder builder = new StringBuilder();
                        builder.append(StringDecoder.decode("", "") + billingResult.getResponseCode());
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            connected = true;
                            if (executeOnSuccess != null) {
                                executeOnSuccess.run();
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                            if (billingClient.isReady()) {
                                if (executeOnSuccess != null) {
                                    executeOnSuccess.run();
                                }
                                AnalyticsLogger.logSingleParam(StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""),
                                        StringDecoder.decode("", ""));
                            } else {
                                // retry once the client had a moment to become ready
                                ThreadUtils.runDelayed(
                                        () -> runIfConnected(executeOnSuccess),
                                        500L);
                            }
                            AnalyticsLogger.logEventWithStrings(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    String.valueOf(
                                            billingClient.isReady()),
                                    StringDecoder.decode("", ""),
                                    String.valueOf(
                                            billingClient.getConnectionState()),
                                    StringDecoder.decode("", ""),
                                    String.valueOf(billingResult.getResponseCode()),
                                    StringDecoder.decode("", ""),
                                    billingResult.getDebugMessage());
                        } else {
                            AnalyticsLogger.logEventWithStrings(
                                    StringDecoder.decode("", ""),
                                    StringDecoder.decode("", ""),
                                    String.valueOf(
                                            billingClient.isReady()),
                                    StringDecoder.decode("", ""),
                                    String.valueOf(
                                            billingClient.getConnectionState()),
                                    StringDecoder.decode("", ""),
                                    String.valueOf(billingResult.getResponseCode()),
                                    StringDecoder.decode("", ""),
                                    billingResult.getDebugMessage());
                        }
                        responseCode = billingResult.getResponseCode();
                    }
                });
    }

    /**
     * For the purpose to acknowledge the product.
     */
    public void acknowledgePurchase(
            String purchaseToken) {
        AcknowledgePurchaseParams params =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
        billingClient.acknowledgePurchase(params, this);
    }

    public boolean isSecondaryTypeSupported() {
        return isFeatureSupported(StringDecoder.decode("", ""));
    }
}
