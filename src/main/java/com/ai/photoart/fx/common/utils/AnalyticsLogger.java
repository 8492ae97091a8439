/*
 * Static helpers that send analytics events, building Bundles for Firebase and maps for AppsFlyer.
 * Firebase string values pass through putChunkedString, which uses splitIntoChunks to spread
 * anything over 100 characters across numbered keys. Most methods catch every exception so logging
 * failures stay away from callers; logEventWithUtm and logOrderRevenue do not. logOrderRevenue
 * collects order, price and country data from a PurchaseInfo and hands it to logPurchase and to
 * the ad and user-value reporters.
 */
package com.ai.photoart.fx.common.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.billing.beans.BillingUtm;
import com.ai.photoart.fx.billing.beans.ProductBase;
import com.ai.photoart.fx.billing.beans.ProductInfo;
import com.ai.photoart.fx.billing.beans.PurchaseInfo;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaria.ad.manager.AdEventLogger;
import com.vellaria.ad.manager.FacebookLoggerManager;
import com.vellaria.ad.util.customuservalue.CustomUserValueUtils;
import com.quametix.common.utils.DeviceUtils;

import app.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Logs analytics events to Firebase and AppsFlyer.
 */

public class AnalyticsLogger {

    private static final String logTag = StringDecoder.decode("", "");

    /**
     * Simple events carry this one fixed parameter instead of an empty Bundle.
     */
    private static Bundle defaultBundle() {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return params;
    }

    // Splits into chunks of 100 characters; at most 100 full chunks plus the remainder
    private static ArrayList<String> splitIntoChunks(String fullString) {
        ArrayList<String> chunkList = new ArrayList<>();
        // A null input throws inside the try and yields an empty list.
        try {
            int count = 0;
            // A 250-character string becomes chunks of 100, 100 and 50. After 100 full chunks the
            // loop stops and the rest is added whole, so 10,150 characters give 100 chunks plus a
            // last one of 150.
            while (fullString.length() > 100) {
                if (count >= 100) {
                    break;
                }
                chunkList.add(fullString.substring(0, 100));
                fullString = fullString.substring(100);
                ++count;
            }
            if (!TextUtils.isEmpty(fullString)) {
                chunkList.add(fullString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chunkList;
    }

    /**
     * Logs a purchase to Firebase and AppsFlyer.
     */
    public static void logPurchase(boolean isSubs, boolean isFreeTrial, String country, String currency, float price, String orderId,
            String purchaseToken, String skuId, String from) {

        // Firebase and AppsFlyer each have their own try, so a failure in the first still lets the
        // second run.
        try {
            Bundle firebaseParams = new Bundle();
            firebaseParams.putString(StringDecoder.decode("", ""), country);
            firebaseParams.putString(StringDecoder.decode("", ""), currency);
            firebaseParams.putFloat(StringDecoder.decode("", ""), price);
            // A free trial sends 0 as this second amount, while the first amount keeps the full
            // price.
            firebaseParams.putFloat(StringDecoder.decode("", ""), isFreeTrial ? 0 : price);
            firebaseParams.putString(StringDecoder.decode("", ""), orderId);
            firebaseParams.putString(StringDecoder.decode("",
                    ""), isSubs ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            // The purchase token is chunked because it can exceed 100 characters; the other values
            // are stored unsplit.
            putChunkedString(firebaseParams, StringDecoder.decode("", ""), purchaseToken);
            firebaseParams.putString(StringDecoder.decode("", ""), skuId);
            firebaseParams.putString(StringDecoder.decode("", ""), from);

            String logEvent = isSubs ? StringDecoder.decode("",
                    "")
                    : StringDecoder.decode("",
                    "");
            FirebaseAnalytics.getInstance(App.context()).logEvent(logEvent, firebaseParams);
        } catch (Exception ignore) {
        }

        try {
            Map<String, Object> hashMap = new HashMap<>();
            // purchase event params
            hashMap.put(StringDecoder.decode("", ""), country);
            hashMap.put(StringDecoder.decode("",
                    ""), currency);
            hashMap.put(StringDecoder.decode("", ""), price);
            hashMap.put(StringDecoder.decode("",
                    ""), isFreeTrial ? 0 : price);// freeTrial：price为0
            hashMap.put(StringDecoder.decode("", ""), orderId);
            hashMap.put(StringDecoder.decode("",
                    ""), isSubs ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
            // AppsFlyer gets the whole token in one entry, without chunking.
            hashMap.put(StringDecoder.decode("",
                    ""), purchaseToken);
            hashMap.put(StringDecoder.decode("", ""), skuId);
            hashMap.put(StringDecoder.decode("", ""), from);

            // logEvent eventName
            String afEventName = isSubs
                    ? StringDecoder.decode(
                    "", "")
                    : StringDecoder.decode(
                            "", "");
            // The listener reports the AppsFlyer outcome back to Firebase with the order id; it
            // runs later, outside this try.
            AppsFlyerLib.getInstance().logEvent(App.context(), afEventName, hashMap, new AppsFlyerRequestListener() {
                @Override
                public void onSuccess() {
                    //Sending a third-party event successfully
                    logSingleParam(
                            StringDecoder.decode(
                                    "",
                                    ""),
                            StringDecoder.decode(
                                    "",
                                    ""),
                            orderId);
                }

                // On failure, the Firebase event carries the order id, the error code as text and
                // the message.
                @Override
                public void onError(int errorCode, @NonNull String errorMessage) {
                    // sending third-party events failed
                    logEventWithStrings(
                            StringDecoder.decode(
                                    "", ""),
                            StringDecoder.decode(
                                    "", ""), orderId,
                            StringDecoder.decode(
                                    "", ""), String.valueOf(errorCode),
                            StringDecoder.decode(
                                    "", ""), errorMessage);
                }
            });
        } catch (Exception ignore) {
        }
    }

    /**
     * Logs the result of a root check.
     *
     * @param from      where the check was made
     * @param showCount count sent with the event
     * @param sysTime   local time
     * @param isRooted  whether the device is rooted
     */
    public static void logRootCheck(String from, int showCount, String sysTime, boolean isRooted) {
        // Root-check results go to Firebase only, as one event with four typed values.
        try {
            Bundle params = new Bundle();
            params.putString(StringDecoder.decode("", ""), from);
            params.putInt(StringDecoder.decode("", ""), showCount);
            params.putString(StringDecoder.decode("", ""), sysTime);
            params.putBoolean(StringDecoder.decode("", ""), isRooted);
            FirebaseAnalytics.getInstance(App.context()).logEvent(StringDecoder.decode("", ""), params);
        } catch (Exception ignore) {
        }
    }

    /**
     * Logs an event with the UTM parameters followed by key/value pairs.
     */
    public static void logEventWithUtm(@NonNull String eventName, @Nullable BillingUtm billingUtm,
            String... keyValueArray) {
        // Unlike most methods here there is no try, so a failure while building the Bundle or
        // logging reaches the caller.
        Bundle bundle = new Bundle();
        if (billingUtm != null) {
            // String.valueOf turns a null field into the text "null", so all four keys are always
            // present.
            putChunkedString(bundle, StringDecoder.decode(
                    "", ""), String.valueOf(billingUtm.getTag()));
            putChunkedString(bundle, StringDecoder.decode(
                    "", ""),
                    String.valueOf(billingUtm.getBusinessType()));
            putChunkedString(bundle, StringDecoder.decode(
                    "", ""),
                    String.valueOf(billingUtm.getStyleId()));
            putChunkedString(bundle, StringDecoder.decode(
                    "", ""),
                    String.valueOf(billingUtm.getScreenClass()));
        }
        // remaining arguments are key/value pairs
        for (int i = 0; i < keyValueArray.length / 2; i++) {
            // Pairs are read from even indexes. With five strings, length / 2 is 2, so the first
            // four form two pairs and the fifth is dropped.
            if (keyValueArray.length > (2 * i + 1)) {
                String key = keyValueArray[2 * i];
                String value = keyValueArray[2 * i + 1];
                putChunkedString(bundle, key, String.valueOf(value));
            }
        }
        FirebaseAnalytics.getInstance(App.context()).logEvent(eventName, bundle);
    }

    /**
     * Events that do not require parameters can be logged directly.
     */
    public static void logSimpleEvent(String eventName) {
        // Failures are printed rather than thrown.
        try {
            FirebaseAnalytics.getInstance(App.context()).logEvent(eventName, defaultBundle());
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Log with one parameter
     */
    public static void logSingleParam(String eventName, String paramName, Object paramValue) {
        try {
            Bundle params = new Bundle();
            // Any object is accepted and turned into text; null becomes "null".
            putChunkedString(params, paramName, String.valueOf(paramValue));
            FirebaseAnalytics.getInstance(App.context()).logEvent(eventName, params);
        } catch (Exception ignore) {
        }
    }

    public static void logEventWithLists(String eventName, List<String> paramKeyList, List<String> paramValueList) {
        try {
            Bundle bundle = new Bundle();
            // The value list drives the loop, so the key list must be at least as long; otherwise
            // the exception is caught and nothing is logged.
            for (int i = 0; i < paramValueList.size(); ++i) {
                putChunkedString(bundle, paramKeyList.get(i), String.valueOf(paramValueList.get(i)));
            }
            FirebaseAnalytics.getInstance(App.context()).logEvent(eventName, bundle);
        } catch (Exception ignore) {
        }
    }

    /**
     * Log events with maps for parameter content
     */
    public static void logEventWithMap(String eventName, Map<String, String> paramsMap) {
        try {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> map : paramsMap.entrySet()) {
                // A null map value is stored as null, since putChunkedString passes it through
                // unchanged.
                putChunkedString(bundle, map.getKey(), map.getValue());
            }
            FirebaseAnalytics.getInstance(App.context()).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * logEventWithPairs：Log events with Pair content
     */
    @SafeVarargs
    public static void logEventWithPairs(String eventName, Pair<String, String>... paramPairs) {
        try {
            Bundle bundle = new Bundle();
            for (Pair<String, String> pair : paramPairs) {
                // Pair values are chunked like the others; a null second is stored as null.
                putChunkedString(bundle, pair.first, pair.second);
            }
            FirebaseAnalytics.getInstance(App.context()).logEvent(eventName, bundle);
        } catch (Exception ignore) {
        }
    }

    public static void logEventWithStrings(String eventName, String... keyValueArray) {
        try {
            Bundle bundle = new Bundle();
            // Same pairing rule as logEventWithUtm: an odd trailing key is dropped.
            for (int i = 0; i < keyValueArray.length / 2; i++) {
                if (keyValueArray.length > (2 * i + 1)) {
                    String key = keyValueArray[2 * i];
                    String value = keyValueArray[2 * i + 1];
                    putChunkedString(bundle, key, String.valueOf(value));
                }
            }
            FirebaseAnalytics.getInstance(App.context()).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logInstallReferrer(String referStr) {
        // Null or short referrers go out as one parameter; longer ones use one key per
        // 100-character chunk.
        if (referStr == null || referStr.length() <= 100) {
            logSingleParam(StringDecoder.decode("",
                    ""), StringDecoder.decode("",
                    ""), referStr);
            return;
        }
        // split into chunks of 100 characters, one key per chunk
        ArrayList<String> valueList = splitIntoChunks(referStr);
        ArrayList<String> keyList = new ArrayList<>();
        // The first chunk takes the base key and later ones take the key with their index
        // appended, so a 230-character referrer uses base, base1 and base2.
        for (int i = 0; i < valueList.size(); ++i) {
            if (i == 0) {
                keyList.add(StringDecoder.decode("", ""));
            } else {
                keyList.add(StringDecoder.decode("",
                        "") + i);
            }
        }
        // Hands the parallel key and chunk lists to logEventWithLists, which logs them as one
        // event.
        logEventWithLists(StringDecoder.decode("", ""), keyList, valueList);
    }

    /**
     * Logs the revenue of a completed order.
     */
    public static void logOrderRevenue(PurchaseInfo purchaseInfo, BillingUtm billingUtm) {
        ProductInfo productInfo = purchaseInfo.getProductInfo();
        String orderId = purchaseInfo.getOrderId();
        String purchaseToken = purchaseInfo.getPurchaseToken();
        String skuId = productInfo.getProductSku();

        ProductBase productBase = productInfo.getProductBase();
        // Subscriptions without a free trial report the original price and everything else reports
        // the current price. This value goes to the ad and user-value reporters, while logPurchase
        // gets the micros-based price.
        float price = productInfo.isSubscription() && !productInfo.hasFreeTrial() ? productBase.getOriginalPrice() :
                productBase.getCurrentPrice();

        // Prices come in micros: 4990000 divided by 1E06 gives 4.99 for logPurchase.
        long priceAmount = productInfo.getPriceAmountMicros();
        String priceCurrency = productInfo.getPriceCurrencyCode();

        // Country falls back from the app context to the device and then to the default Locale,
        // and is upper-cased once one is found.
        String country = AppContext.getCountryCode();
        if (TextUtils.isEmpty(country)) {
            country = DeviceUtils.getCountryCode(App.context());
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        if (!TextUtils.isEmpty(country)) {
            country = country.toUpperCase();
        }
        // Passed as false, so both price amounts in logPurchase carry the full micros-based price.
        boolean isFreeTrial = false;
        // billingUtm must not be null, since its tag is read here with no try around it.
        logPurchase(productInfo.isSubscription(), isFreeTrial, country,
                priceCurrency, (float) (priceAmount / 1E06), orderId, purchaseToken, skuId,
                billingUtm.getTag());

        AdEventLogger.reportPurchaseAd(null, price);

        // Revenue is handed over in micros together with the currency code from ProductInfo.
        FacebookLoggerManager.getInstance().logRevenueEvent(new com.google.android.gms.ads.AdValue(0, priceCurrency, priceAmount), "");

        CustomUserValueUtils.reportRevenue(price, StringDecoder.decode("", ""));
        String firebaseEventName = productInfo.isSubscription() ? StringDecoder.decode(
                "", "") :
                StringDecoder.decode("", "");
        CustomUserValueUtils.trackUserValue(firebaseEventName, price,
                StringDecoder.decode(
                        "", ""),
                firebaseEventName);
    }

    // Values longer than 100 characters are spread over key, key1, key2, ...
    private static void putChunkedString(Bundle bundle, String key, String value) {
        // A 250-character value ends up as key with 100 characters, key1 with 100 and key2 with
        // 50.
        if (value == null || value.length() <= 100) {
            bundle.putString(key, value);
            return;
        }
        ArrayList<String> valueList = splitIntoChunks(value);
        for (int i = 0; i < valueList.size(); ++i) {
            if (i == 0) {
                bundle.putString(key, valueList.get(i));
            } else {
                bundle.putString(key + i, valueList.get(i));
            }
        }
    }

    public static void setUserId2(@NonNull String userid) {
        // Sets the Firebase user id that later events are tied to.
        FirebaseAnalytics.getInstance(App.context()).setUserId(userid);
    }
}
