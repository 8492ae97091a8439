package com.ai.photoart.fx.billing;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.IntroContentProvider;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.IntroStyleModel;
import com.ai.photoart.fx.beans.PhotoStyleBusiness;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.billing.beans.PurchaseInfo;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.ui.billing.BillingActivity;
import com.ai.photoart.fx.ui.billing.BillingCreditsActivity;
import com.ai.photoart.fx.ui.billing.BillingIntroActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.users.PurchaseEvent;
import com.ai.photoart.fx.common.utils.AppUtils;
import com.ai.photoeditor.fx.R;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BillingManager implements BillingClientWrapper.PurchaseUpdateListener {

    private static final String logTag = StringDecoder.decode("", "");

    private static final String linkedSkuSuffix = StringDecoder.decode("","");

    private static BillingManager instance = null;

    private BillingClientWrapper billingClient;
    private BillingUtm utm;
    private PurchaseInfo productOrder;
    private Runnable pendingCallback;

    public static BillingManager getInstance() {
        if (instance == null) {
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager();
                }
            }
        }
        return instance;
    }

    public void ensureClient(Context context) {
        if (billingClient == null) {
            billingClient = new BillingClientWrapper(context, this);
        }
    }

    public void release(){
        if(billingClient!=null){
            billingClient.endConnection();
            billingClient = null;
        }
    }

    public void reset(Context context) {
        if (billingClient == null) {
            billingClient = new BillingClientWrapper(context, this);
        }
        utm = null;
    }

    private ProductInfo findProduct(ArrayList<ProductInfo> products,
                                    String productId) {
        for (ProductInfo product : products) {
            if (Objects.equals(productId, product.getProductSku())) {
                return product;
            }
        }
        return null;
    }

    private void applyProductDetails(ArrayList<ProductInfo> products,
                                     String type,
                                     Runnable callback,
                                     BillingResult billingResult,
                                     List<ProductDetails> productDetailsList) {
        if (productDetailsList.isEmpty()
                || billingResult.getResponseCode() != 0) {
            AnalyticsLogger.logEventWithStrings(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("",""),
                    String.valueOf(billingResult.getResponseCode()),
                    StringDecoder.decode("",""),
                    billingResult.getDebugMessage()
            );
        } else {
            for (ProductDetails skuDetails : productDetailsList) {
                String productId = skuDetails.getProductId();
                ProductInfo product = findProduct(products, productId);
                if (null == product) {
                    // A product id with the linked suffix supplies the full price of its base product
                    if (StringDecoder.decode("","").equals(type)) {
                        if (productId.endsWith(linkedSkuSuffix)) {
                            String origProductId = productId.substring(0, productId.length() - linkedSkuSuffix.length());
                            ProductInfo origProduct = findProduct(products, origProductId);
                            if (origProduct != null) {
                                ProductDetails.OneTimePurchaseOfferDetails offer = skuDetails.getOneTimePurchaseOfferDetails();
                                if(offer!=null) {
                                    origProduct.setOriginalPrice(offer.getFormattedPrice());
                                    origProduct.setOriginalPriceAmountMicros(offer.getPriceAmountMicros());
                                }
                            }
                        }
                    }
                } else {
                    if (StringDecoder.decode("","").equals(type)) {
                        List<ProductDetails.PricingPhase> pricingPhases = billingClient.getPricingPhases(skuDetails);
                        if(pricingPhases!=null&&!pricingPhases.isEmpty()) {
                            ProductDetails.PricingPhase origPhase = pricingPhases.get(0);
                            product.setPrice(origPhase.getFormattedPrice());
                            product.setPriceCurrencyCode(origPhase.getPriceCurrencyCode());
                            product.setPriceAmountMicros(origPhase.getPriceAmountMicros());
                            product.setBillingPeriod(origPhase.getBillingPeriod());
                            if (pricingPhases.size() > 1) {
                                ProductDetails.PricingPhase discountPhase = pricingPhases.get(pricingPhases.size() - 1);
                                product.setOriginalPrice(discountPhase.getFormattedPrice());
                                product.setOriginalPriceAmountMicros(discountPhase.getPriceAmountMicros());
                                product.setOriginalBillingPeriod(discountPhase.getBillingPeriod());
                            }
                        }
                    } else {
                        ProductDetails.OneTimePurchaseOfferDetails offer = skuDetails.getOneTimePurchaseOfferDetails();
                        if(offer!=null) {
                            product.setPrice(offer.getFormattedPrice());
                            product.setPriceCurrencyCode(offer.getPriceCurrencyCode());
                            product.setPriceAmountMicros(offer.getPriceAmountMicros());
                        }
                    }
                }
            }
        }
        callback.run();
    }

    private void applySkuDetails(ArrayList<ProductInfo> products,
                                 String type,
                                 Runnable callback,
                                 BillingResult billingResult,
                                 List<SkuDetails> skuDetailsList) {
        if (null == skuDetailsList
                || skuDetailsList.isEmpty()
                || billingResult.getResponseCode() != 0) {
            AnalyticsLogger.logEventWithStrings(
                    StringDecoder.decode("",""),
                    StringDecoder.decode("",""),
                    String.valueOf(billingResult.getResponseCode()),
                    StringDecoder.decode("",""),
                    billingResult.getDebugMessage()
            );
        } else {
            for (SkuDetails skuDetails : skuDetailsList) {
                String productId = skuDetails.getSku();
                ProductInfo product = findProduct(products, productId);
                if (null == product) {
                    // A SKU with the linked suffix supplies the full price of its base product
                    if (StringDecoder.decode("","").equals(type)) {
                        if (productId.endsWith(linkedSkuSuffix)) {
                            String origProductId = productId.substring(0, productId.length() - linkedSkuSuffix.length());
                            ProductInfo origProduct = findProduct(products, origProductId);
                            if (origProduct != null) {
                                origProduct.setOriginalPrice(skuDetails.getPrice());
                                origProduct.setPriceCurrencyCode(skuDetails.getPriceCurrencyCode());
                                origProduct.setOriginalPriceAmountMicros(skuDetails.getPriceAmountMicros());
                            }
                        }
                    }
                } else {
                    if (StringDecoder.decode("","").equals(type)) {
                        String subscriptionPeriod = skuDetails.getSubscriptionPeriod();
                        String introductoryPrice = skuDetails.getIntroductoryPrice();
                        long introductoryPriceAmountMicros = skuDetails.getIntroductoryPriceAmountMicros();
                        if (!TextUtils.isEmpty(skuDetails.getFreeTrialPeriod())) {
                            product.setPrice(App.context().getString(R.string.billing_free));
                            product.setPriceCurrencyCode(skuDetails.getPriceCurrencyCode());
                            product.setPriceAmountMicros(0L);
                            product.setBillingPeriod(skuDetails.getFreeTrialPeriod());
                            product.setOriginalPrice(skuDetails.getOriginalPrice());
                            product.setOriginalPriceAmountMicros(skuDetails.getOriginalPriceAmountMicros());
                            product.setOriginalBillingPeriod(subscriptionPeriod);
                        } else if (!TextUtils.isEmpty(introductoryPrice)
                                && introductoryPriceAmountMicros > 0L) {
                            product.setPrice(introductoryPrice);
                            product.setPriceCurrencyCode(skuDetails.getPriceCurrencyCode());
                            product.setPriceAmountMicros(introductoryPriceAmountMicros);
                            product.setBillingPeriod(skuDetails.getIntroductoryPricePeriod());
                            product.setOriginalPrice(skuDetails.getOriginalPrice());
                            product.setOriginalPriceAmountMicros(skuDetails.getOriginalPriceAmountMicros());
                            product.setOriginalBillingPeriod(subscriptionPeriod);
                        } else {
                            product.setPrice(skuDetails.getPrice());
                            product.setPriceCurrencyCode(skuDetails.getPriceCurrencyCode());
                            product.setPriceAmountMicros(skuDetails.getPriceAmountMicros());
                            product.setBillingPeriod(subscriptionPeriod);
                        }
                    } else {
                        product.setPrice(skuDetails.getPrice());
                        product.setPriceCurrencyCode(skuDetails.getPriceCurrencyCode());
                        product.setPriceAmountMicros(skuDetails.getPriceAmountMicros());
                    }
                }
            }
        }
        callback.run();
    }

    public void launchPurchaseFlow(Activity activity,
                                   BillingUtm billingUtm,
                                   PurchaseInfo order,
                                   Runnable callback) {
        ensureClient(activity);
        utm = billingUtm;
        productOrder = order;
        pendingCallback = callback;
        String productId = order.getProductInfo().getProductSku();
        String type = order.getProductInfo().getProductType();
        String tradeId = order.getCallbackId();
        billingClient.launchBillingFlow(productId,
                type,
                tradeId,
                activity);
        AnalyticsLogger.logEventWithUtm(
                StringDecoder.decode("",""),
                billingUtm,
                StringDecoder.decode("",""),
                tradeId,
                StringDecoder.decode("",""),
                productId
        );
    }

    public void queryProducts(Context context,
                              String type,
                              ArrayList<ProductInfo> products,
                              Runnable callback) {
        ensureClient(context);
        if(billingClient!=null) {
            if (billingClient.isProductDetailsSupported()) {
                querySubscriptionDetails(type, products, callback);
            } else {
                queryLegacyDetails(type, products, callback);
            }
        }
    }

    @Deprecated
    private void queryLegacyDetails(String type, ArrayList<ProductInfo> products, Runnable callback) {
        SkuDetailsResponseListener listener = (billingResult, skuDetailsList) ->
                applySkuDetails(products, type, callback, billingResult, skuDetailsList);
        ArrayList<String> ids = new ArrayList<>();
        for (ProductInfo product : products) {
            String productId = product.getProductSku();
            ids.add(productId);
            if (StringDecoder.decode("","").equals(type)) {
                ids.add(productId + linkedSkuSuffix);
            }
        }
        billingClient.querySkuDetailsAsync(type, ids, listener);
    }

    private void querySubscriptionDetails(String type, ArrayList<ProductInfo> products, Runnable callback) {
        ProductDetailsResponseListener detailsListener = (billingResult, productDetailsList) ->
                applyProductDetails(products, type, callback, billingResult, productDetailsList);
        ArrayList<String> ids = new ArrayList<>();
        for (ProductInfo product : products) {
            String productId = product.getProductSku();
            ids.add(productId);
            if (StringDecoder.decode("","").equals(type)) {
                ids.add(productId + linkedSkuSuffix);
            }
        }
        billingClient.queryProductDetailsAsync(type, ids, detailsListener);
    }

    public void refreshConnection(Context context) {
        if (billingClient != null) {
            billingClient.startConnection(null);
        } else {
            ensureClient(context);
        }
    }

    @Override
    public void onPurchaseResult(int errorCode,
                                String errorMessage,
                                List<Purchase> purchases) {
        new StringBuilder().append(StringDecoder.decode("","")).append(errorMessage);
        AnalyticsLogger.logEventWithStrings(StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                BillingClientWrapper.describeResponseCode(errorCode),
                StringDecoder.decode("",""),
                String.valueOf(errorCode),
                StringDecoder.decode("",""),
                errorMessage);
        if (pendingCallback != null) {
            if (productOrder != null) {
                productOrder.setErrorCode(errorCode);
                AnalyticsLogger.logEventWithStrings(StringDecoder.decode("",""),
                        StringDecoder.decode("",""),
                        productOrder.getCallbackId(),
                        StringDecoder.decode("",""),
                        productOrder.getProductInfo().getProductSku(),
                        StringDecoder.decode("",""),
                        String.valueOf(errorCode),
                        StringDecoder.decode("",""),
                        errorMessage);
            }
            pendingCallback.run();
            pendingCallback = null;
            productOrder = null;
            utm = null;
        }
    }

    @Override
    public void onBillingReady() {
        StringDecoder.decode("","");
    }

    @Override
    public void onPurchaseError(String order, String orderId, int code) {
        new StringBuilder().append(StringDecoder.decode("","")).append(order);
    }

    @Override
    public void onRestoreResult(String type,
                                    List<Purchase> purchases) {
        if(!StringDecoder.decode("","").equals(type)){
            return;
        }
        String orderId = null;
        String purchaseToken = null;
        String productId = null;
        Purchase validPurchase = null;
        if(purchases!=null&&!purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                if (purchase.isAcknowledged() && purchase.getPurchaseState() == 1) {
                    validPurchase = purchase;
                    break;
                }
            }
            if (validPurchase != null) {
                orderId = validPurchase.getOrderId();
                purchaseToken = validPurchase.getPurchaseToken();
                List<String> ids = validPurchase.getProducts();
                productId = ids.isEmpty() ? null : ids.get(0);
            }
        }
        bus.RxBus.getInstance().post(new PurchaseEvent(orderId,
                purchaseToken,
                productId));
    }

    @Override
    public void onPurchasesReceived(List<Purchase> purchases) {
        StringDecoder.decode("","");
        if (pendingCallback != null) {
            if (productOrder != null && purchases != null) {
                String productId = productOrder.getProductInfo().getProductSku();
                for (Purchase purchase : purchases) {
                    if (purchase.getProducts().contains(productId)) {
                        productOrder.setOrderId(purchase.getOrderId());
                        productOrder.setPackageName(purchase.getPackageName());
                        productOrder.setPurchaseTime(purchase.getPurchaseTime());
                        productOrder.setPurchaseState(purchase.getPurchaseState());
                        productOrder.setPurchaseToken(purchase.getPurchaseToken());
                        productOrder.setQuantity(purchase.getQuantity());
                        productOrder.setAutoRenewing(purchase.isAutoRenewing());
                        productOrder.setAcknowledged(purchase.isAcknowledged());
                        AnalyticsLogger.logEventWithUtm(StringDecoder.decode("",""),
                                utm,
                                StringDecoder.decode("",""),
                                productOrder.getCallbackId(),
                                StringDecoder.decode("",""),
                                productOrder.getProductInfo().getProductSku(),
                                StringDecoder.decode("",""),
                                productOrder.getOrderId(),
                                StringDecoder.decode("",""),
                                String.valueOf(productOrder.getPurchaseState())
                        );
                        break;
                    }
                }
            }
            pendingCallback.run();
            pendingCallback = null;
            productOrder = null;
            utm = null;
        }
    }

    public static String getPeriodUnit(@NonNull Resources resources,
                                       @NonNull PeriodValue period) {
        if (period.toTotalMonths() > 0L) {
            return resources.getString(R.string.month);
        }
        return resources.getString(R.string.week);
    }

    public static String getPeriodName(@NonNull Resources resources,
                                       @NonNull PeriodValue period) {
        return getPeriodNameWithCount(resources, period, false);
    }

    public static String getPeriodNameWithCount(@NonNull Resources resources,
                                                @NonNull PeriodValue period,
                                                boolean forceCount) {
        String periodName;
        int numYear = period.getYears();
        int numMonth = period.getMonths();
        int numDay = period.getDays();
        if (numYear == 1 && !forceCount) {
            periodName = resources.getString(R.string.year);
        } else if (numYear >= 1) {
            periodName = resources.getQuantityString(R.plurals.sth_year, numYear, String.valueOf(numYear));
        } else if (numMonth == 1 && !forceCount) {
            periodName = resources.getString(R.string.month);
        } else if (numMonth >= 1) {
            periodName = resources.getQuantityString(R.plurals.sth_month, numMonth, String.valueOf(numMonth));
        } else if (numDay == 7 && !forceCount) {
            periodName = resources.getString(R.string.week);
        } else if (numDay >= 7 && numDay % 7 == 0) {
            periodName = resources.getQuantityString(R.plurals.sth_week, numDay / 7, String.valueOf(numDay / 7));
        } else if (numDay == 1 && !forceCount) {
            periodName = resources.getString(R.string.day);
        } else {
            periodName = resources.getQuantityString(R.plurals.sth_day, numDay, String.valueOf(numDay));
        }
        return periodName;
    }

    public static String getPeriodAdjective(@NonNull Resources resources,
                                            @NonNull PeriodValue period) {
        String adjective;
        if (period.getYears() == 1) {
            adjective = resources.getString(R.string.yearly);
        } else if (period.getMonths() == 1) {
            adjective = resources.getString(R.string.monthly);
        } else if (period.getDays() == 7) {
            adjective = resources.getString(R.string.weekly);
        } else if (period.getDays() == 1) {
            adjective = resources.getString(R.string.daily);
        } else {
            adjective = getPeriodName(resources, period);
        }

        return AppUtils.toTitleCase(adjective);
    }

    public static String getTrialText(@NonNull Resources resources,
                                      @NonNull PeriodValue period) {
        String periodName;
        int numYear = period.getYears();
        int numMonth = period.getMonths();
        int numDay = period.getDays();
        if (numYear >= 1) {
            periodName = resources.getString(R.string.sth_year_trial, String.valueOf(numYear));
        } else if (numMonth >= 1) {
            periodName = resources.getString(R.string.sth_month_trial, String.valueOf(numMonth));
        } else if (numDay >= 7 && numDay % 7 == 0) {
            periodName = resources.getString(R.string.sth_week_trial, String.valueOf(numDay / 7));
        } else {
            periodName = resources.getString(R.string.sth_day_trial, String.valueOf(numDay));
        }
        return AppUtils.toTitleCase(periodName);
    }

    public static void openCreditsPage(Context context, @NonNull BillingUtm utm) {
        BillingCreditsActivity.start(context, utm);
        AnalyticsLogger.logEventWithUtm(StringDecoder.decode("",""),
                utm,
                StringDecoder.decode("",""),
                StringDecoder.decode("",""));
    }

    public static void openBillingPage(Context context, @NonNull BillingUtm utm) {
        int introStylePosition = -1;
        if(!TextUtils.isEmpty(utm.getBusinessType())){
            ArrayList<IntroStyleModel> models = IntroContentProvider.getBodyScanIntroStyles(context);
            for(int i=0;i<models.size();i++){
                IntroStyleModel model = models.get(i);
                if(Objects.equals(model.getBusinessType(),utm.getBusinessType())){
                    if(!TextUtils.isEmpty(utm.getStyleId())
                            && Objects.equals(model.getStyleId(),utm.getStyleId())){
                        introStylePosition = i;
                        break;
                    } else {
                        if(introStylePosition == -1) {
                            introStylePosition = i;
                        }
                    }
                }
            }
            // No style matched the business type: fall back to the first style of the same category
            if (introStylePosition == -1) {
                PhotoStyleBusiness business = StyleCache.getInstance().findBusiness(utm.getBusinessType());
                if (business != null && business.getCategoryId() != MaterialCategory.NONE) {
                    for (int i = 0; i < models.size(); i++) {
                        IntroStyleModel model = models.get(i);
                        if (model.getCategoryId() == business.getCategoryId()) {
                            introStylePosition = i;
                            break;
                        }
                    }
                }
            }
        }
        if(introStylePosition!=-1){
            BillingIntroActivity.start(context, utm,introStylePosition);
            AnalyticsLogger.logEventWithUtm(StringDecoder.decode("",""),
                    utm,
                    StringDecoder.decode("",""),
                    StringDecoder.decode("",""));
        }else{
            BillingActivity.start(context, utm);
            AnalyticsLogger.logEventWithUtm(StringDecoder.decode("",""),
                    utm,
                    StringDecoder.decode("",""),
                    StringDecoder.decode("",""));
        }
    }

    public static void showPlaceholder(FragmentManager fragmentManager,
                                       @NonNull BillingUtm utm){
    }

}
