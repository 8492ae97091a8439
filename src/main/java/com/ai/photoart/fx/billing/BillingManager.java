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
import com.ai.photoart.fx.common.utils.AnalyticsEvents2;
import com.ai.photoart.fx.material.model.MaterialCategory;
import com.ai.photoart.fx.ui.billing.BillingActivity;
import com.ai.photoart.fx.ui.billing.BillingCreditsActivity;
import com.ai.photoart.fx.ui.billing.BillingIntroActivity;
import com.ai.photoart.fx.ui.photo.basic.StyleCache;
import com.ai.photoart.fx.users.PurchaseEvent;
import com.ai.photoart.fx.utils.AppUtils;
import com.ai.photoeditor.fx.R;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a0_2;
import com.android.billingclient.api.i0_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.z_2;

import f3.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BillingManager implements BillingClientWrapper.BillingListener {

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
            billingClient.disconnect();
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
            if (Objects.equals(productId, product.getProductId())) {
                return product;
            }
        }
        return null;
    }

    private void applyProductDetails(ArrayList<ProductInfo> products,
                                     String type,
                                     Runnable callback,
                                     n_2 billingResult,
                                     List<z_2> productDetailsList) {
        if (productDetailsList.isEmpty()
                || billingResult.b() != 0) {
            AnalyticsEvents2.logEvent(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("",""),
                    String.valueOf(billingResult.b()),
                    StringDecoder.decode("",""),
                    billingResult.a()
            );
        } else {
            for (z_2 skuDetails : productDetailsList) {
                String productId = skuDetails.d();
                ProductInfo product = findProduct(products, productId);
                if (null == product) {
                    // A product id with the linked suffix supplies the full price of its base product
                    if (StringDecoder.decode("","").equals(type)) {
                        if (productId.endsWith(linkedSkuSuffix)) {
                            String origProductId = productId.substring(0, productId.length() - linkedSkuSuffix.length());
                            ProductInfo origProduct = findProduct(products, origProductId);
                            if (origProduct != null) {
                                z_2.b_2 offer = skuDetails.c();
                                if(offer!=null) {
                                    origProduct.setFullPrice(offer.a());
                                    origProduct.setFullPriceMicros(offer.b());
                                }
                            }
                        }
                    }
                } else {
                    if (StringDecoder.decode("","").equals(type)) {
                        List<z_2.c_2> pricingPhases = billingClient.getPricingPhases(skuDetails);
                        if(pricingPhases!=null&&!pricingPhases.isEmpty()) {
                            z_2.c_2 origPhase = pricingPhases.get(0);
                            product.setPrice(origPhase.c());
                            product.setCurrencyCode(origPhase.e());
                            product.setPriceMicros(origPhase.d());
                            product.setPeriod(origPhase.b());
                            if (pricingPhases.size() > 1) {
                                z_2.c_2 discountPhase = pricingPhases.get(pricingPhases.size() - 1);
                                product.setFullPrice(discountPhase.c());
                                product.setFullPriceMicros(discountPhase.d());
                                product.setFullPeriod(discountPhase.b());
                            }
                        }
                    } else {
                        z_2.b_2 offer = skuDetails.c();
                        if(offer!=null) {
                            product.setPrice(offer.a());
                            product.setCurrencyCode(offer.c());
                            product.setPriceMicros(offer.b());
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
                                 n_2 billingResult,
                                 List<SkuDetails> skuDetailsList) {
        if (null == skuDetailsList
                || skuDetailsList.isEmpty()
                || billingResult.b() != 0) {
            AnalyticsEvents2.logEvent(
                    StringDecoder.decode("",""),
                    StringDecoder.decode("",""),
                    String.valueOf(billingResult.b()),
                    StringDecoder.decode("",""),
                    billingResult.a()
            );
        } else {
            for (SkuDetails skuDetails : skuDetailsList) {
                String productId = skuDetails.n();
                ProductInfo product = findProduct(products, productId);
                if (null == product) {
                    // A SKU with the linked suffix supplies the full price of its base product
                    if (StringDecoder.decode("","").equals(type)) {
                        if (productId.endsWith(linkedSkuSuffix)) {
                            String origProductId = productId.substring(0, productId.length() - linkedSkuSuffix.length());
                            ProductInfo origProduct = findProduct(products, origProductId);
                            if (origProduct != null) {
                                origProduct.setFullPrice(skuDetails.k());
                                origProduct.setCurrencyCode(skuDetails.m());
                                origProduct.setFullPriceMicros(skuDetails.l());
                            }
                        }
                    }
                } else {
                    if (StringDecoder.decode("","").equals(type)) {
                        String subscriptionPeriod = skuDetails.o();
                        String introductoryPrice = skuDetails.d();
                        long introductoryPriceAmountMicros = skuDetails.e();
                        if (!TextUtils.isEmpty(skuDetails.b())) {
                            product.setPrice(App.context().getString(R.string.billing_free));
                            product.setCurrencyCode(skuDetails.m());
                            product.setPriceMicros(0L);
                            product.setPeriod(skuDetails.b());
                            product.setFullPrice(skuDetails.i());
                            product.setFullPriceMicros(skuDetails.j());
                            product.setFullPeriod(subscriptionPeriod);
                        } else if (!TextUtils.isEmpty(introductoryPrice)
                                && introductoryPriceAmountMicros > 0L) {
                            product.setPrice(introductoryPrice);
                            product.setCurrencyCode(skuDetails.m());
                            product.setPriceMicros(introductoryPriceAmountMicros);
                            product.setPeriod(skuDetails.g());
                            product.setFullPrice(skuDetails.i());
                            product.setFullPriceMicros(skuDetails.j());
                            product.setFullPeriod(subscriptionPeriod);
                        } else {
                            product.setPrice(skuDetails.k());
                            product.setCurrencyCode(skuDetails.m());
                            product.setPriceMicros(skuDetails.l());
                            product.setPeriod(subscriptionPeriod);
                        }
                    } else {
                        product.setPrice(skuDetails.k());
                        product.setCurrencyCode(skuDetails.m());
                        product.setPriceMicros(skuDetails.l());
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
        String productId = order.getProduct().getProductId();
        String type = order.getProduct().getProductType();
        String tradeId = order.getTradeId();
        billingClient.launchBillingFlow(productId,
                type,
                tradeId,
                activity);
        AnalyticsEvents2.logUtmEvent(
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
        i0_2 listener = (billingResult, skuDetailsList) ->
                applySkuDetails(products, type, callback, billingResult, skuDetailsList);
        ArrayList<String> ids = new ArrayList<>();
        for (ProductInfo product : products) {
            String productId = product.getProductId();
            ids.add(productId);
            if (StringDecoder.decode("","").equals(type)) {
                ids.add(productId + linkedSkuSuffix);
            }
        }
        billingClient.querySkuDetails(type, ids, listener);
    }

    private void querySubscriptionDetails(String type, ArrayList<ProductInfo> products, Runnable callback) {
        a0_2 detailsListener = (billingResult, productDetailsList) ->
                applyProductDetails(products, type, callback, billingResult, productDetailsList);
        ArrayList<String> ids = new ArrayList<>();
        for (ProductInfo product : products) {
            String productId = product.getProductId();
            ids.add(productId);
            if (StringDecoder.decode("","").equals(type)) {
                ids.add(productId + linkedSkuSuffix);
            }
        }
        billingClient.queryProductDetails(type, ids, detailsListener);
    }

    public void refreshConnection(Context context) {
        if (billingClient != null) {
            billingClient.reconnect();
        } else {
            ensureClient(context);
        }
    }

    @Override
    public void onPurchaseError(int errorCode,
                                String errorMessage,
                                List<Purchase> purchases) {
        new StringBuilder().append(StringDecoder.decode("","")).append(errorMessage);
        AnalyticsEvents2.logEvent(StringDecoder.decode("",""),
                StringDecoder.decode("",""),
                BillingClientWrapper.getErrorName(errorCode),
                StringDecoder.decode("",""),
                String.valueOf(errorCode),
                StringDecoder.decode("",""),
                errorMessage);
        if (pendingCallback != null) {
            if (productOrder != null) {
                productOrder.setErrorCode(errorCode);
                AnalyticsEvents2.logEvent(StringDecoder.decode("",""),
                        StringDecoder.decode("",""),
                        productOrder.getTradeId(),
                        StringDecoder.decode("",""),
                        productOrder.getProduct().getProductId(),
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
    public void onServiceDisconnected() {
        StringDecoder.decode("","");
    }

    @Override
    public void onConsumeResult(String order, String orderId, int code) {
        new StringBuilder().append(StringDecoder.decode("","")).append(order);
    }

    @Override
    public void onPurchasesRestored(String type,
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
                if (purchase.n() && purchase.h() == 1) {
                    validPurchase = purchase;
                    break;
                }
            }
            if (validPurchase != null) {
                orderId = validPurchase.c();
                purchaseToken = validPurchase.j();
                List<String> ids = validPurchase.g();
                productId = ids.isEmpty() ? null : ids.get(0);
            }
        }
        x1.a_2.a().b(new PurchaseEvent(orderId,
                purchaseToken,
                productId));
    }

    @Override
    public void onOrderPurchased(List<Purchase> purchases) {
        StringDecoder.decode("","");
        if (pendingCallback != null) {
            if (productOrder != null && purchases != null) {
                String productId = productOrder.getProduct().getProductId();
                for (Purchase purchase : purchases) {
                    if (purchase.g().contains(productId)) {
                        productOrder.setOrderId(purchase.c());
                        productOrder.setPackageName(purchase.e());
                        productOrder.setPurchaseTime(purchase.i());
                        productOrder.setPurchaseState(purchase.h());
                        productOrder.setPurchaseToken(purchase.j());
                        productOrder.setQuantity(purchase.k());
                        productOrder.setAutoRenewing(purchase.o());
                        productOrder.setAcknowledged(purchase.n());
                        AnalyticsEvents2.logUtmEvent(StringDecoder.decode("",""),
                                utm,
                                StringDecoder.decode("",""),
                                productOrder.getTradeId(),
                                StringDecoder.decode("",""),
                                productOrder.getProduct().getProductId(),
                                StringDecoder.decode("",""),
                                productOrder.getOrderId(),
                                StringDecoder.decode("",""),
                                String.valueOf(productOrder.getStatus())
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

    public static String getPeriodUnit(@f_2 Resources resources,
                                       @f_2 PeriodValue period) {
        if (period.toTotalMonths() > 0L) {
            return resources.getString(R.string.month);
        }
        return resources.getString(R.string.week);
    }

    public static String getPeriodName(@f_2 Resources resources,
                                       @f_2 PeriodValue period) {
        return getPeriodNameWithCount(resources, period, false);
    }

    public static String getPeriodNameWithCount(@f_2 Resources resources,
                                                @f_2 PeriodValue period,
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

    public static String getPeriodAdjective(@f_2 Resources resources,
                                            @f_2 PeriodValue period) {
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

    public static String getTrialText(@f_2 Resources resources,
                                      @f_2 PeriodValue period) {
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

    public static void openCreditsPage(Context context, @f_2 BillingUtm utm) {
        BillingCreditsActivity.start(context, utm);
        AnalyticsEvents2.logUtmEvent(StringDecoder.decode("",""),
                utm,
                StringDecoder.decode("",""),
                StringDecoder.decode("",""));
    }

    public static void openBillingPage(Context context, @f_2 BillingUtm utm) {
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
                if (business != null && business.getCategoryId() != MaterialCategory.DEFAULT_CATEGORY_ID) {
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
            AnalyticsEvents2.logUtmEvent(StringDecoder.decode("",""),
                    utm,
                    StringDecoder.decode("",""),
                    StringDecoder.decode("",""));
        }else{
            BillingActivity.start(context, utm);
            AnalyticsEvents2.logUtmEvent(StringDecoder.decode("",""),
                    utm,
                    StringDecoder.decode("",""),
                    StringDecoder.decode("",""));
        }
    }

    public static void showPlaceholder(FragmentManager fragmentManager,
                                       @f_2 BillingUtm utm){
    }

}
