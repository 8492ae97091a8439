/*
 * Turns ad lifecycle callbacks (request, load, show, click, close, reward, paid impression) and
 * ad-hoc app events into Firebase Analytics events, also forwarding revenue and first-show data to
 * AppsFlyerLogger and FacebookLoggerManager. Every method is static, and every Firebase send goes
 * through FirebaseAnalytics.getInstance(AdSdkManager.appContext). Revenue from logAdPaidEvent
 * feeds three accumulators kept in the "taichi_share_config" preferences: a per-day total checked
 * against ltvThresholds, a running total flushed once it reaches 0.01, and per-event totals driven
 * by roiConfigs, configs24Hour and configs48Hour. Those public static fields and the install time
 * from recordInstallTime must be filled for the matching reports to run. The event-logging methods
 * catch their own exceptions, so bad input drops the event instead of reaching the caller.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.core.util.ObjectsCompat;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vellaria.ad.model.AdrConfigBean;
import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.customuservalue.CustomUserValueUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 广告事件统一日志工具类
 * 用于统一管理Firebase和AppsFlyer的广告事件上报
 * 支持通过监听器模式向外部提供广告数据
 */
public class AdEventLogger {
    /**
     * Tag for AdLog.logTag on the lifecycle events; the revenue-threshold paths log under "zzz"
     * instead.
     */
    private static final String TAG = "AdLogger";
    
    // 广告事件监听器接口
    public interface AdEventListener {
        /**
         * 广告事件监听回调
         * @param adData 广告数据，包含广告相关参数
         */
        void onAdEvent(Map<String, Object> adData);
    }

    /**
     * Listener with an empty callback. The listener field and setListener are typed to this class,
     * so a custom receiver of logRevenueEvent data must subclass it and override onAdEvent rather
     * than just implement AdEventListener.
     */
    public static class NoOpAdEventListener implements AdEventListener{

        @Override
        public void onAdEvent(Map<String, Object> adData) {

        }
    }
    
    // 静态监听器实例
    public static NoOpAdEventListener listener;

    
    // 广告事件名称常量
    public static class AnalyticsEvents {
        // 广告事件
        public static final String AD_REQUEST = "ad_request";
        /**
         * Sent for both load outcomes: logLoadFailEvent passes the real error code and
         * logLoadSuccessEvent passes -10000, so error_code is what tells them apart.
         */
        public static final String AD_LOADED = "ad_loaded";
        /**
         * Carries both successful shows, which have no error_code, and show failures from
         * logShowFailEvent, which set error_code to the caller's type.
         */
        public static final String AD_SHOW = "ad_show";
        /**
         * Sent by logRevenueEvent; logAdPaidEvent uses the differently cased literal
         * "Ad_Impression_Revenue", which is a different event name string.
         */
        public static final String AD_IMPRESSION_REVENUE = "ad_impression_revenue";
        public static final String AD_CLOSE = "ad_close";
        public static final String AD_CLICK_EVENT = "ad_click_event";
        public static final String AD_REWARDED_COMPLETE = "ad_rewarded_complete";
        /**
         * Sent with Enable true by logFeedbackEnabled after a full-screen show, and with Enable
         * false plus a Reason by logFeedbackDisabled.
         */
        public static final String AD_FEEDBACK = "ad_feedback";
        public static final String AD_HIGH_REVENUE = "ad_high_revenue";
        /**
         * Sent by logFirstShowEvent only while AdStatusHelper.isFirstShowAd() returns true.
         */
        public static final String FIRST_SHOW_AD = "first_show_ad";

        //内购
        public static final String IAP_START = "IapStart";
        public static final String IAP_FAILED = "IapFailed";
        public static final String IAP_SUCCESS = "IapSuccess";
    }
    
    // 广告跟踪参数键常量
    public static class AdParamKeys {
        // 基础参数
        public static final String AD_NETWORK = "ad_network";
        public static final String AD_FORMAT = "ad_format";
        public static final String PLACEMENT = "placement";
        public static final String ADUNIT = "adunit";
        public static final String AD_DURATION = "ad_duration";
        public static final String ENTRANCE = "entrance";
        // 错误参数
        public static final String ERROR_CODE = "error_code";
        public static final String ERROR_MSG = "error_msg";
        // 收益参数
        public static final String VALUE = "value";
        /**
         * logRevenueEvent fills this from the AdValue's currency code, while logAdPaidEvent,
         * logCustomRevenueEvent, the total-revenue events and the Top-percent events hard-code
         * "USD".
         */
        public static final String CURRENCY = "currency";
        /**
         * Stored as the string form of AdValue.getPrecisionType(), which is an int, not as a
         * number.
         */
        public static final String PRECISION_TYPE = "precision_type";
        // 奖励参数
        public static final String VIRTUAL_CURRENCY = "virtual_currency";
        // 反馈参数
        public static final String DEVICE_ID = "DeviceId";
        public static final String IP = "IP";
        /**
         * logFeedbackEnabled and logFeedbackDisabled write the literal keys "Enable" and "Reason",
         * which match these constants; keep them in step if either changes.
         */
        public static final String ENABLE = "Enable";    // true or false
        public static final String REASON = "Reason";    // NoFill
        // 广告元素
        public static final String AD_ICON = "ad_icon";
        public static final String AD_HEADLINE = "ad_headline";
        public static final String AD_BODY = "ad_body";
        
        // 内购参数
        public static final String SKU_ID = "SkuId";
        public static final String PRICE = "Price";
        public static final String ORDER_ID = "OrderId";
        public static final String RECEIPT = "Receipt";
        public static final String PRODUCT_TYPE = "ProductType";
    }
    
    // 广告格式常量
    public static class AdFormats {
        /**
         * Compared in logShowEvent: BANNER_AD and NATIVE skip the enabled-feedback event, and
         * every other format value gets it.
         */
        public static final String REWARDED_AD = "RewardedAd";
        public static final String INTERSTITIAL_AD = "InterstitialAd";
        public static final String REWARDED_INTERSTITIAL_AD = "RewardedInterstitialAd";
        public static final String NATIVE = "Native";
        public static final String BANNER_AD = "BannerAd";
        public static final String APP_OPEN = "AppOpen";
    }
    
    // 错误反馈原因常量
    public static class FeedbackReasons {
        /**
         * Reason strings for logFeedbackDisabled; that method sends whatever string it is given,
         * so these values are not enforced.
         */
        public static final String REMOVE_ADS = "RemoveAds";
        public static final String NO_FILL = "NoFill";
        public static final String RATE_LIMIT = "RateLimit";
        public static final String INTERVAL_LIMIT = "IntervalLimit";
        public static final String BUSIN_LIMIT = "BusinLimit";
        public static final String INTERVAL_LIMIT_AND_NO_FILL = "IntervalLimitAndNoFill";
        public static final String SHOW_FAIL = "ShowFail";
    }

    /**
     * 记录广告加载失败事件
     */
    public static void logLoadFailEvent(String adFormat, String placement, String adUnit, int errorCode, long adDuration) {
        // Builds the same parameter set as a successful load but with an empty ad_network, because
        // this method takes no ResponseInfo, and logs it under ad_loaded to Firebase only.
        try {
            Bundle bundle = new Bundle();
            // 基础参数
            bundle.putString(AdParamKeys.AD_NETWORK, "");
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            bundle.putInt(AdParamKeys.ERROR_CODE, errorCode);
            bundle.putLong(AdParamKeys.AD_DURATION, adDuration);
            
            // 发送Firebase事件
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_LOADED, bundle);
            AdLog.logTag(TAG, "logLoadFailEvent: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 记录广告加载成功事件
     */
    public static void logLoadSuccessEvent(ResponseInfo responseInfo, String adFormat, String placement, String adUnit, long adDuration) {
        // Resolves the network through getAdNetworkName, so a null responseInfo yields
        // "AdmobDefault"; the fixed error_code -10000 marks this ad_loaded event as a success.
        // adDuration is passed through unchanged, in whatever unit the caller measured it.
        try {
            Bundle bundle = new Bundle();
            String adNetwork = getAdNetworkName(responseInfo);
            // 基础参数
            bundle.putString(AdParamKeys.AD_NETWORK, adNetwork);
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            bundle.putInt(AdParamKeys.ERROR_CODE, -10000);
            bundle.putLong(AdParamKeys.AD_DURATION, adDuration);
            // 发送Firebase事件
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_LOADED, bundle);
            AdLog.logTag(TAG, "logLoadSucEvent: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 记录购买收益
     */
    public static void reportPurchaseAd(AdValue value, double purchaseVal){
        // Either an AdValue or a positive purchase amount is needed. When AdValue is present its
        // micros win over purchaseVal, e.g. 2,500,000 micros becomes 2.5 even if purchaseVal was
        // 9.99. A null value with purchaseVal of zero or less does nothing.
        if (value != null || purchaseVal > 0) {
            try {
                if (value != null) {
                    purchaseVal = value.getValueMicros() / 1000000.0;
                }
                AdLog.log("zzz loadPurchaseAd = " + purchaseVal + ", isAd = " + (value != null));
                // Passes AdSdkManager.appContext, so nothing is accumulated when that context is
                // null.
                reportPurchaseTroas(AdSdkManager.appContext, purchaseVal);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adds the amount to the running float in KEY_SUBS_TROAS_CACHE and flushes it once it reaches
     * 0.01: a cache of 0.004 plus 0.007 gives 0.011, which is sent through logTotalBuyAdsRevenue;
     * 0.004 plus 0.003 is only stored. Small amounts are batched, not dropped, and the float cast
     * limits the precision of the stored sum.
     */
    private static void reportPurchaseTroas(Context context, double microsPrice) {
        if (context == null) return;
        try {
            SharedPreferences sp = getPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            float lastVal = sp.getFloat(KEY_SUBS_TROAS_CACHE, 0);
            float val = (float) (lastVal + microsPrice);
            if (val >= 0.01) {
                AdLog.log("zzz purchaseAndAds val = " + val);
                logTotalBuyAdsRevenue(val);
                // Reset to zero rather than subtracting 0.01, so the whole accumulated amount goes
                // out in one event.
                editor.putFloat(KEY_SUBS_TROAS_CACHE, 0f);
            } else {
                editor.putFloat(KEY_SUBS_TROAS_CACHE, val);
            }
            // A single apply persists whichever value the branch chose.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 记录广告收益事件
     * 同时上报Firebase Analytics和AppsFlyer
     */
    public static void logRevenueEvent(ResponseInfo responseInfo, String adFormat, String placement, String adUnit, String entrance, AdValue adValue) {
        // Fans one paid-impression callback out to Firebase (ad_impression_revenue),
        // FacebookLoggerManager, AppsFlyerLogger.logAdRevenue, CustomUserValueUtils when enabled,
        // and the listener, in that order. All of them sit in one try, so an exception in an
        // earlier sink, or a null adValue, skips every later sink. Micros are divided by
        // 1,000,000: 1,250 micros becomes 0.00125.
        try {
            // 获取广告网络名称
            String adNetwork = getAdNetworkName(responseInfo);
            // 准备Firebase Analytics参数
            Bundle bundle = new Bundle();
            bundle.putString(AdParamKeys.AD_NETWORK, adNetwork);
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            // A null entrance is sent as an empty string here, while the listener map below keeps
            // the raw value, which may be null.
            bundle.putString(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            // 计算收益 - 单位转换为美元 (微单位 -> 美元)
            double valueInUsd = adValue.getValueMicros() / 1000000.0;
            bundle.putDouble(AdParamKeys.VALUE, valueInUsd);
            bundle.putString(AdParamKeys.CURRENCY, adValue.getCurrencyCode());
            bundle.putString(AdParamKeys.PRECISION_TYPE, String.valueOf(adValue.getPrecisionType()));
            
            // 发送到Firebase Analytics
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_IMPRESSION_REVENUE, bundle);
            FacebookLoggerManager.getInstance().logRevenueEvent(adValue, adFormat);
            // 准备AppsFlyer参数并上报
            Map<String, Object> eventValues = new HashMap<>();
            // AppsFlyer gets its own key names; adunit is the one key shared with the Firebase
            // bundle, and af_revenue repeats the micros-to-dollars division as a Double.
            eventValues.put("af_adrev_network_name", adNetwork);
            eventValues.put(AdParamKeys.ADUNIT, adUnit);
            eventValues.put("af_adrev_ad_type", adFormat);
            eventValues.put("af_adrev_placement_id", placement);
            eventValues.put("af_currency", adValue.getCurrencyCode());
            // 收益值转为美元单位
            eventValues.put("af_revenue", adValue.getValueMicros() / 1000000.0);
            // 发送到AppsFlyer
            AppsFlyerLogger.getInstance().logAdRevenue(eventValues);
            
            AdLog.logTag(TAG, "logRevenueEvent: " + bundle);

            //上报 CustomUserValue 事件
            if (CustomUserValueUtils.isEnabled()) {
                // One impression can produce up to three ad_show value records: the plain one, a
                // high_ad_show one when adUnit equals AdSdkManager.bannerKey or appOpenKey, and
                // one keyed by getAdShowKey for the format when that key is non-empty.
                CustomUserValueUtils.reportRevenue(valueInUsd, adValue.getCurrencyCode());
                CustomUserValueUtils.trackUserValue("ad_show", valueInUsd, adValue.getCurrencyCode(), "ad_show");
                // ObjectsCompat.equals tolerates a null adUnit or a null configured key.
                if (ObjectsCompat.equals(adUnit, AdSdkManager.bannerKey)
                        || ObjectsCompat.equals(adUnit, AdSdkManager.appOpenKey)) {
                    CustomUserValueUtils.trackUserValue("ad_show", valueInUsd, adValue.getCurrencyCode(), "high_ad_show");
                }
                String adSource = CustomUserValueUtils.getAdShowKey(adFormat);
                if(!TextUtils.isEmpty(adSource)) {
                    CustomUserValueUtils.trackUserValue("ad_show", valueInUsd, adValue.getCurrencyCode(), adSource);
                }
            }

            // 通知监听器
            if (listener != null) {
                // The listener map uses camelCase keys and passes raw micros as a long rather than
                // dollars, so receivers must divide by 1,000,000 themselves.
                Map<String, Object> listenerData = new HashMap<>();
                listenerData.put("adNetwork", adNetwork);
                // adSourceName stays empty when responseInfo or its loaded adapter info is null,
                // so the key is still present in the map.
                String adSourceName = "";
                if (responseInfo != null) {
                    AdapterResponseInfo adapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                    if (adapterResponseInfo != null) {
                        adSourceName = adapterResponseInfo.getAdSourceName();
                    }
                }
                listenerData.put("adSourceName", adSourceName);
                listenerData.put("adUnit", adUnit);
                listenerData.put("adFormat", adFormat);
                listenerData.put("adValueMicros", adValue.getValueMicros());
                listenerData.put("adPrecisionType", String.valueOf(adValue.getPrecisionType()));
                listenerData.put("currencyCode", adValue.getCurrencyCode());
                listenerData.put("entrance", entrance);
                // The callback runs inside this try on the caller's thread; an exception it throws
                // is caught and printed like any other failure here.
                listener.onAdEvent(listenerData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 记录激励广告完成事件
     */
    public static void logRewardedEvent(ResponseInfo responseInfo, String adFormat, String placement, String adUnit, String entrance, RewardItem rewardItem) {
        // Sends ad_rewarded_complete with the reward amount under value and the reward type under
        // virtual_currency. A null rewardItem throws inside the try after the bundle is built, so
        // no event is sent.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AdParamKeys.AD_NETWORK, getAdNetworkName(responseInfo));
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            bundle.putString(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            // getAmount returns an int, widened to double here, matching the double type that
            // value has in the revenue events.
            bundle.putDouble(AdParamKeys.VALUE, rewardItem.getAmount());
            bundle.putString(AdParamKeys.VIRTUAL_CURRENCY, rewardItem.getType());
            
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_REWARDED_COMPLETE, bundle);

            AdLog.logTag(TAG, "logRewardedEvent: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs ad_show and then triggers two follow-up events: the enabled-feedback event for
     * full-screen formats and the one-time first-show event. Both follow-ups run inside this try,
     * so a failure in the Firebase call above skips them.
     */
    public static void logShowEvent(ResponseInfo responseInfo, String adFormat, String placement, String adUnit, String entrance){
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AdParamKeys.AD_NETWORK, getAdNetworkName(responseInfo));
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            bundle.putString(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_SHOW, bundle);
            AdLog.logTag(TAG, "logShowEvent: " + bundle);

            // Banner and native formats are excluded, so ad_feedback with Enable true goes out for
            // the other formats; a null adFormat equals neither constant and therefore also gets
            // the feedback event.
            if (!AdFormats.BANNER_AD.equals(adFormat) && !AdFormats.NATIVE.equals(adFormat)) {
                logFeedbackEnabled(responseInfo, adFormat, placement, adUnit, entrance);
            }

            // Called on every show; logFirstShowEvent checks AdStatusHelper itself and returns
            // early after the first one.
            logFirstShowEvent(responseInfo, adFormat, placement, adUnit, entrance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Reuses ad_show rather than a separate event and marks the failure by adding error_code set
     * to type and an empty ad_network; successful shows never include error_code.
     */
    public static void logShowFailEvent(String adFormat, String placement, String adUnit, String entrance, int type){
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AdParamKeys.AD_NETWORK, "");
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            bundle.putString(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            bundle.putInt(AdParamKeys.ERROR_CODE, type);
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_SHOW, bundle);
            AdLog.logTag(TAG, "logShowFailEvent: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 记录广告已展示的反馈事件（Enable = true）
     */
    private static void logFeedbackEnabled(ResponseInfo responseInfo, String adFormat, String placement, String adUnit, String entrance) {
        // Private and reached only from logShowEvent; carries the same ad details as ad_show plus
        // Enable true as a boolean.
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("Enable", true);
            bundle.putString(AdParamKeys.AD_NETWORK, getAdNetworkName(responseInfo));
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            bundle.putString(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_FEEDBACK, bundle);
            AdLog.logTag(TAG, "logFeedbackEvent: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends ad_feedback with Enable false for a show that did not happen. Unlike the enabled
     * variant it carries no network, format, placement or ad unit, only the reason and entrance; a
     * null reason is stored as a null string value.
     */
    public static void logFeedbackDisabled(String entrance, String reason) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("Enable", false);
            bundle.putString("Reason", reason);
            bundle.putString(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_FEEDBACK, bundle);
            AdLog.logTag(TAG, "logFeedbackEvent: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Same parameter set as ad_show, sent as ad_click_event to Firebase only; nothing goes to
     * AppsFlyer or the listener.
     */
    public static void logClickEvent(ResponseInfo responseInfo, String adFormat, String placement, String adUnit, String entrance){
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AdParamKeys.AD_NETWORK, getAdNetworkName(responseInfo));
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            bundle.putString(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_CLICK_EVENT, bundle);
            AdLog.logTag(TAG, "logClickEvent: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录广告关闭事件
     */
    public static void logCloseEvent(ResponseInfo responseInfo, String adFormat, String placement, String adUnit, String entrance) {
        // Same parameter set as ad_show, sent as ad_close to Firebase only.
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AdParamKeys.AD_NETWORK, getAdNetworkName(responseInfo));
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            bundle.putString(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_CLOSE, bundle);
            
            AdLog.logTag(TAG, "logShowEvent: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 3,600,000 ms; the int product fits well below Integer.MAX_VALUE, and multiplying it by an
     * int hour count yields a long.
     */
    private static final long MILLIS_PER_HOUR = 1000 * 60 * 60;
    /**
     * Keys in the "taichi_share_config" file: per-day ad revenue, running total for
     * Total_Ads_Revenue_001, last date seen, highest daily level reached, running purchase total,
     * and first install time.
     */
    private static final String KEY_CPA_ONE_DAY_REVENUE = "TaichitCPAOnedayAdRevenueCache";
    private static final String KEY_TROAS_CACHE = "TaichiTroasCache";
    private static final String KEY_CACHE_DATE = "Taichi_Cache_DATE";
    private static final String KEY_ONE_DAY_AD_LEVEL = "TaichiOneDayAdLevel";
    private static final String KEY_SUBS_TROAS_CACHE = "TaichiSubsTroasCache";
    private static final String KEY_INSTALL_TIME = "KEY_APP_INSTALL_TIME";
    /**
     * Lazily cached by getPreferences from whichever context first asks; later calls reuse it
     * regardless of the context passed.
     */
    private static SharedPreferences preferences;
    /**
     * When true, recordInstallTime backdates the first stored install time by one hour.
     */
    private static boolean testMode = false;

    /**
     * Five daily revenue thresholds in dollars; index 0 to 4 maps to the Top50 through Top10
     * events in reportTopPercentRevenue. They start as zeros until a caller sets them.
     */
    public static double[] ltvThresholds = new double[5];
    // 广告配置列表
    public static ArrayList<AdrConfigBean> configs24Hour;
    /**
     * Milestone configs applied only within the first N hours after install, with N taken from the
     * first entry's time limit; the first entry's event name also names the preference keys that
     * hold the running total and last level.
     */
    public static ArrayList<AdrConfigBean> configs48Hour;
    /**
     * Repeating revenue milestones used by reportEventRules; only entries whose isSingleEvent is
     * false are processed there.
     */
    public static ArrayList<AdrConfigBean> roiConfigs;

    /**
     * Writes the install time only when none is stored, so repeated calls keep the first value; in
     * test mode the stored time is one hour earlier, making the install appear an hour old.
     */
    public static void recordInstallTime(Context context) {

        if (getInstallTime(context) == 0) {
            if (testMode) {
                getPreferences(context).edit()
                        .putLong(KEY_INSTALL_TIME, System.currentTimeMillis() - MILLIS_PER_HOUR)
                        .apply();
            } else {
                getPreferences(context).edit()
                        .putLong(KEY_INSTALL_TIME, System.currentTimeMillis())
                        .apply();
            }
        }
    }


    /**
     * 设置测试模式
     */
    public static void setTestMode(boolean enabled) {
        // Only affects installs recorded after the change, since recordInstallTime never
        // overwrites an existing value.
        testMode = enabled;
    }

    /**
     * 设置广告事件监听器
     * @param eventListener 广告事件监听器，传入null可清除已有的监听器
     */
    public static void setListener(NoOpAdEventListener eventListener) {
        // Replaces the single static listener; a null argument clears it, so logRevenueEvent stops
        // building the listener map.
        listener = eventListener;
    }

    /**
     * 记录拟合回传事件
     */
    private static void logCustomRevenueEvent(double revenueUsd, String adjustToken, boolean terminal, int durationInHours) {
        // Logs one milestone under the config's event name to both Firebase and AppsFlyer, with
        // the value in USD, single_event from the config, a fixed multi_shots_rate of 1.0 and
        // time_limit in hours. An empty or null name returns without logging.
        try {
            if (TextUtils.isEmpty(adjustToken)) {
                return;
            }

            // Firebase Analytics 事件记录
            Bundle bundle = new Bundle();
            bundle.putDouble(AdParamKeys.VALUE, revenueUsd);
            bundle.putString(AdParamKeys.CURRENCY, "USD");
            bundle.putBoolean("single_event", terminal);
            bundle.putFloat("multi_shots_rate", 1.0f);
            bundle.putInt("time_limit", durationInHours);
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(adjustToken, bundle);

            // AppsFlyer 事件记录
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_currency", "USD");
            eventValues.put("af_revenue", revenueUsd);
            eventValues.put("single_event", terminal);
            eventValues.put("multi_shots_rate", 1.0f);
            eventValues.put("time_limit", durationInHours);
            AppsFlyerLogger.getInstance().logEvent(adjustToken, eventValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flush target of reportPurchaseTroas; the float amount is widened to double, so 0.011f is
     * sent as about 0.0109999999.
     */
    private static void logTotalBuyAdsRevenue(float revenueUsd) {
        try {
            // Firebase Analytics 事件记录
            String eventName = "Total_Buy_Ads_Revenue_001";
            Bundle bundle = new Bundle();
            bundle.putDouble(AdParamKeys.VALUE, revenueUsd);
            bundle.putString(AdParamKeys.CURRENCY, "USD");
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, bundle);

            // AppsFlyer 事件记录
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_currency", "USD");
            eventValues.put("af_revenue", revenueUsd);
            AppsFlyerLogger.getInstance().logEvent(eventName, eventValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flush target of reportTroas for ad revenue; it matches logTotalBuyAdsRevenue except for its
     * own event name.
     */
    private static void logTotalAdsRevenue(float revenueUsd) {
        try {
            // Firebase Analytics 事件记录
            String eventName = "Total_Ads_Revenue_001";
            Bundle bundle = new Bundle();
            bundle.putDouble(AdParamKeys.VALUE, revenueUsd);
            bundle.putString(AdParamKeys.CURRENCY, "USD");
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, bundle);

            // AppsFlyer 事件记录
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_currency", "USD");
            eventValues.put("af_revenue", revenueUsd);
            AppsFlyerLogger.getInstance().logEvent(eventName, eventValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录简单事件，无需参数
     * @param eventName 事件名称
     */
    public static void logPlainEvent(String eventName) {
        // Sends eventName with an empty Bundle rather than null.
        try {
            // Firebase事件记录，无需参数
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 通用事件记录方法：接受事件名称和参数Bundle
     * @param eventName 事件名称
     * @param bundle 预先构建的参数包
     */
    public static void logEventBundle(String eventName, Bundle bundle) {
        // A null bundle drops the event entirely instead of sending it without parameters; long
        // strings are not split here, unlike in logKeyValueEvent and logPairsEvent.
        try {
            if (bundle == null) {
                return;
            }
            
            // Firebase事件记录
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is stored as given, without the 100-character splitting that putLongString does.
     */
    public static void logSingleParamEvent(String eventName, String theKey, String theValue){
        try {
            Bundle bundle = new Bundle();
            bundle.putString(theKey, theValue);

            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按键值交替排列的参数记录事件
     * @param eventName 事件名称
     * @param keyValues 依次为 key1, value1, key2, value2 ...
     */
    public static void logKeyValueEvent(String eventName, String... keyValues) {
        // Pairs arguments by position; with an odd count the last key has no value and is ignored,
        // e.g. five arguments give two parameters. Each value goes through putLongString, so long
        // values spread across numbered keys. A null array throws inside the try and no event is
        // sent.
        try {
            Bundle bundle = new Bundle();
            for (int i = 0; i < keyValues.length / 2; i++) {
                int keyIndex = i * 2;
                String key = keyValues[keyIndex];
                int valueIndex = keyIndex + 1;
                if (keyValues.length > valueIndex) {
                    putLongString(bundle, key, String.valueOf(keyValues[valueIndex]));
                }
            }
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits values like logKeyValueEvent, but failures are swallowed without printing a stack
     * trace, so a null pair or a null array drops the event silently.
     */
    @SafeVarargs
    public static void logPairsEvent(String eventName, Pair<String, String>... pairs) {
        try {
            Bundle bundle = new Bundle();
            for (Pair<String, String> pair: pairs) {
                putLongString(bundle, pair.first, pair.second);
            }

            // Firebase Analytics 事件记录
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, bundle);
        } catch (Exception ignored) {}
    }

    /**
     * Two string parameters with no length handling; if both keys are equal the second value
     * replaces the first.
     */
    public static void logTwoParamEvent(String eventName, String theKey1, String theValue1,
                                        String theKey2, String theValue2){
        try {
            Bundle bundle = new Bundle();
            bundle.putString(theKey1, theValue1);
            bundle.putString(theKey2, theValue2);

            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logPlaceholder(String param1, String param2, String param3, String param4) {}

    // 超过100字符的值拆分为多个键存入bundle
    private static void putLongString(Bundle bundle, String key, String source) {
        // Firebase Analytics takes string parameter values of up to 100 characters, so longer ones
        // are spread over the base key, then key1, key2 and so on: a 250-character value becomes
        // key (100), key1 (100) and key2 (50). Null or short values go in unchanged under the base
        // key.
        if (source != null && source.length() > 100) {
            ArrayList<String> stringsList = splitIntoChunks(source);
            int index = 0;
            for (String str: stringsList) {
                if (index == 0)
                    bundle.putString(key, str);
                else
                    bundle.putString(key + index, str);
                index ++;
            }
        } else {
            bundle.putString(key, source);
        }
    }

    /**
     * Returns 0 when recordInstallTime has never run; isRecentInstall treats 0 as not recent.
     */
    public static long getInstallTime(Context context) {
        return getPreferences(context).getLong(KEY_INSTALL_TIME, 0);
    }

    public static boolean isTestMode() {
        return testMode;
    }
    /**
     * 获取广告网络名称
     */
    public static String getAdNetworkName(ResponseInfo responseInfo) {
        // Maps the mediation adapter class name to a short network label by substring, with the
        // first match winning. A null responseInfo or an empty class name gives "AdmobDefault",
        // and an unrecognized adapter returns its full class name unchanged; a name ending in
        // FacebookMediationAdapter becomes "Facebook".
        String adNetwork = "AdmobDefault";
        if (responseInfo != null) {
            adNetwork = responseInfo.getMediationAdapterClassName();
            if (!TextUtils.isEmpty(adNetwork)) {
                if (adNetwork.contains("AdMobAdapter")) {
                    adNetwork = "Admob";
                } else if (adNetwork.contains("FacebookMediationAdapter")) {
                    adNetwork = "Facebook";
                } else if (adNetwork.contains("AdColonyMediationAdapter")) {
                    adNetwork = "AdColony";
                } else if (adNetwork.contains("AppLovinMediationAdapter")) {
                    adNetwork = "Applovin";
                } else if (adNetwork.contains("UnityMediationAdapter")) {
                    adNetwork = "Unity";
                } else if (adNetwork.contains("PangleMediationAdapter")) {
                    adNetwork = "Pangle";
                } else if (adNetwork.contains("MintegralMediationAdapter")) {
                    adNetwork = "Mintegral";
                } else if (adNetwork.contains("VungleMediationAdapter")) {
                    adNetwork = "LiftoffVungle";
                } else if (adNetwork.contains("IronSourceMediationAdapter")) {
                    adNetwork = "IronSource";
                }
            } else {
                adNetwork = "AdmobDefault";
            }
        }
        return adNetwork;
    }

    /**
     * Cuts the string into 100-character pieces, at most 100 of them, then appends whatever
     * remains. A 10,050-character string yields 100 pieces plus a 50-character one, and anything
     * past 10,000 characters lands in one final piece that can exceed 100.
     */
    private static ArrayList<String> splitIntoChunks(String source) {
        ArrayList<String> list = new ArrayList<>();
        int index = 0;
        try {
            while (source.length() > 100 && index < 100) {
                list.add(source.substring(0, 100));
                source = source.substring(100);
                index ++;
            }
            if (!TextUtils.isEmpty(source))
                list.add(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A null context falls back to AdSdkManager.appContext; the first SharedPreferences resolved
     * is kept in the static field and returned from then on.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (context == null)
            context = AdSdkManager.appContext;
        if (preferences == null)
            preferences = context.getSharedPreferences("taichi_share_config", Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * True only when an install time is recorded and fewer than the given hours have passed; hours
     * times MILLIS_PER_HOUR is computed as a long.
     */
    private boolean isRecentInstall(Context context, int hours) {
        long time = getInstallTime(context);
        return time > 0 && System.currentTimeMillis() - time < hours * MILLIS_PER_HOUR;
    }


    /**
     * Keeps a per-day revenue total and fires each Top-percent event the first time that day's
     * total crosses the matching ltvThresholds entry, then remembers the highest level reached.
     * The amount is already in dollars when logAdPaidEvent calls this. Returns early on a null
     * context or fewer than five thresholds.
     */
    public static void reportTopPercentRevenue(Context context, double usdMicrosPrice) {
        if (context == null) return;
        try {
            if (ltvThresholds == null || ltvThresholds.length < 5) {
                return;
            }
            SharedPreferences sp = getPreferences(context);
            SharedPreferences.Editor editor = sp.edit();

            float revenueCache = sp.getFloat(KEY_CPA_ONE_DAY_REVENUE, 0);
            int lastLevel = sp.getInt(KEY_ONE_DAY_AD_LEVEL, -1);
            // isNewDayCache stores today's date as a side effect, so only the first revenue of a
            // day sees true; the level and the previous total are reset for that call.
            boolean newDay = isNewDayCache(context);
            if (newDay) {
                editor.putInt(KEY_ONE_DAY_AD_LEVEL, -1);
                lastLevel = -1;
                revenueCache = 0;
            }
            AdLog.logTag("zzz", "lastLevel = " + lastLevel + ", revenue = " + usdMicrosPrice);

            // The new total is saved even when every level has already fired, so the day's sum
            // stays current.
            float val = (float) (revenueCache + usdMicrosPrice);
            editor.putFloat(KEY_CPA_ONE_DAY_REVENUE, val);
            editor.apply();
            // Level 4 is the Top10 event, the last one, so nothing more can fire today.
            if (lastLevel >= 4) return;

            int newLevel = -1;
            for (int i = 0; i < ltvThresholds.length; i++) {

                // A threshold fires when it is above the last level, the previous total was below
                // it and the new total reaches it. With thresholds 0.1, 0.2, 0.3, 0.4, 0.5,
                // lastLevel 0, a previous total of 0.15 and a payment of 0.2, the total becomes
                // 0.35, so levels 1 and 2 fire in one call and level 2 is saved.
                if (lastLevel < i && revenueCache < ltvThresholds[i] && val >= ltvThresholds[i]) {
                    Bundle bundle = new Bundle();
                    // The event value is the threshold itself, not the day's actual total.
                    bundle.putDouble(AdEventLogger.AdParamKeys.VALUE, ltvThresholds[i]);
                    bundle.putString(AdEventLogger.AdParamKeys.CURRENCY, "USD");
                    String eventName;
                    switch (i) {
                        case 0:
                            eventName = "AdLTV_OneDay_Top50Percent";
                            break;
                        case 1:
                            eventName = "AdLTV_OneDay_Top40Percent";
                            break;
                        case 2:
                            eventName = "AdLTV_OneDay_Top30Percent";
                            break;
                        case 3:
                            eventName = "AdLTV_OneDay_Top20Percent";
                            break;
                        default:
                            eventName = "AdLTV_OneDay_Top10Percent";
                            break;
                    }
                    AdLog.logTag("zzz", "打点TopXXPercent：" + eventName + ", adVal = " +  val);
                    FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, bundle);
                    Map<String, Object> eventValues = new HashMap<>();
                    eventValues.put("af_currency", "USD");
                    eventValues.put("af_revenue", ltvThresholds[i]);
                    AppsFlyerLogger.getInstance().logEvent(eventName, eventValues);
                    // Ends up as the highest index fired in this call, since the loop runs upward.
                    newLevel = i;
                }
            }
            if (newLevel > -1) {
                // Stored only when something fired, so a call with no crossing keeps the earlier
                // level, or the -1 written at the start of a new day.
                editor.putInt(KEY_ONE_DAY_AD_LEVEL, newLevel).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Running ad-revenue total flushed through logTotalAdsRevenue once it reaches 0.01 and then
     * reset to zero; three payments of 0.004 report about 0.012 on the third.
     */
    private static void reportTroas(Context context, double usdMicrosPrice) {
        if (context == null) return;
        try {
            SharedPreferences sp = getPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            float lastVal = sp.getFloat(KEY_TROAS_CACHE, 0);
            float val = (float) (lastVal + usdMicrosPrice);
            if (val >= 0.01) {
                logTotalAdsRevenue(val);
                editor.putFloat(KEY_TROAS_CACHE, 0f);
            } else {
                editor.putFloat(KEY_TROAS_CACHE, val);
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tracks cumulative revenue for one milestone list: the total is stored under the first
     * config's event name and the last fired index under "last_level_" plus that name. Each config
     * above the last index whose threshold is crossed in this call fires logCustomRevenueEvent
     * with the cumulative total under its own name. E.g. thresholds 0.5, 1.0, 2.0, lastIndex 0,
     * stored 0.8 and a payment of 0.4 give 1.2, so only index 1 fires and 1 is saved.
     */
    private static void reportAc25Revenue(Context context, double usdMicros, ArrayList<AdrConfigBean> configs) {

        try {
            if (context == null || configs == null || configs.isEmpty()) return;

            SharedPreferences sp = getPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            String eventName = configs.get(0).getEventName();
            // The key is fixed from the first config's name before the loop reassigns eventName.
            String key = "last_level_" + eventName;
            int lastIndex = sp.getInt(key, -1);
            float lastVal = sp.getFloat(eventName, 0);

            float curVal = (float) (usdMicros + lastVal);
            AdLog.logTag("zzz", "AC25 event lastLevel = " + lastIndex + ", revenue = " + usdMicros + ", lastVal = " + lastVal);

            editor.putFloat(eventName, curVal);
            editor.apply();
            // Once the last config has fired, the total keeps growing but no more events are sent.
            if (lastIndex >= configs.size() - 1) return;
            int newIndex = -1;
            for (int i = 0; i < configs.size(); i++) {
                if (lastIndex < i) {
                    AdrConfigBean configBean = configs.get(i);
                    if (lastVal < configBean.getValueThreshold() && curVal >= configBean.getValueThreshold()) {
                        // The saved index is the last one crossed in list order.
                        newIndex = i;
                        eventName = configBean.getEventName();
                        AdLog.logTag("zzz", "打点AC25：" + eventName + ", adVal = " + curVal);
                        logCustomRevenueEvent(curVal, eventName, configBean.isSingleEvent(), configBean.getTimeLimit());
                    }
                }
            }
            if (newIndex > -1) {
                editor.putInt(key, newIndex).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats today as yyyyMMdd in the default locale and time zone and compares it with the
     * stored date; on a change, or when none is stored, it saves today and returns true. An
     * exception also returns true, which makes the caller reset its daily totals.
     */
    private static boolean isNewDayCache(Context context) {
        try {
            SharedPreferences sp = getPreferences(context);
            String lastCacheDate = sp.getString(KEY_CACHE_DATE, "");
            String today = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
            boolean newDay = TextUtils.isEmpty(lastCacheDate) || (lastCacheDate != null && !lastCacheDate.equalsIgnoreCase(today));
            if (newDay) {
                sp.edit().putString(KEY_CACHE_DATE, today).apply();
            }
            return newDay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 评估事件价值
     */
    private static void reportEventRules(Context context, double value) {
        // Runs two rule sets on each paid dollar amount. Repeating roiConfigs entries keep a
        // running total per event name and fire, then reset to zero, when it reaches their
        // threshold: stored 0.7 plus 0.4 gives 1.1 against a threshold of 1.0, so 1.1 is sent and
        // 0 stored. Then the 24-hour and 48-hour lists go to reportAc25Revenue while the time
        // since install is inside their window.
        if (context == null) return;
        try {
            final SharedPreferences sp = getPreferences(context);
            SharedPreferences.Editor editor = sp.edit();
            // The inner try keeps a failing roi config from stopping the install-window checks
            // below.
            try {
                if (roiConfigs != null && !roiConfigs.isEmpty()) {
                    for (int i = 0; i < roiConfigs.size(); i++) {
                        AdrConfigBean configBean = roiConfigs.get(i);
                        float curVal = (float) (sp.getFloat(configBean.getEventName(), 0) + value);
                        // Single-event entries are not accumulated here.
                        if (!configBean.isSingleEvent()) {
                            if (curVal >= configBean.getValueThreshold()) {
                                logCustomRevenueEvent(curVal, configBean.getEventName(), configBean.isSingleEvent(), configBean.getTimeLimit());
                                AdLog.log("zzz ac30 roi curCache = " + curVal + ", curVal = " + value
                                        + ", event = " + configBean.getEventName());
                                editor.putFloat(configBean.getEventName(), 0);
                            } else {
                                editor.putFloat(configBean.getEventName(), curVal);
                            }
                            editor.apply();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // With no recorded install time this is 0, so the elapsed time becomes the whole epoch
            // age and the window check fails for any plausible hour limit.
            long installTime = getInstallTime(context);
            long nowTime = System.currentTimeMillis();
            if (configs24Hour != null && !configs24Hour.isEmpty()) {
                int hours = configs24Hour.get(0).getTimeLimit();
                // hours comes from the first config only; the two lists are checked independently,
                // so a payment counts toward both when both windows are open.
                if ((nowTime - installTime) > 0 && (nowTime - installTime) < hours * MILLIS_PER_HOUR) {
                    AdLog.log("zzz adr24hours event...");
                    reportAc25Revenue(context, value, configs24Hour);
                }
            }
            if (configs48Hour != null && !configs48Hour.isEmpty()) {
                int hours = configs48Hour.get(0).getTimeLimit();
                if ((nowTime - installTime) > 0 && (nowTime - installTime) < hours * MILLIS_PER_HOUR) {
                    AdLog.log("zzz adr48hours event...");
                    reportAc25Revenue(context, value, configs48Hour);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Carries only format, placement and ad unit, with no ad_network, because it takes no
     * ResponseInfo.
     */
    public static void logAdRequestEvent(String adFormat, String placement, String adUnit) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.AD_REQUEST, bundle);
            AdLog.logTag(TAG, "logAdRequestEvent: " + bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Entry point for paid-impression revenue accounting: logs Ad_Impression_Revenue to Firebase,
     * then feeds the dollar value into the daily Top-percent levels, the running total and the
     * event rules, in that order. The currency is sent as "USD" whatever the AdValue holds, and
     * the adNetwork parameter receives the adFormat argument. A null adValue returns before
     * anything is logged.
     */
    public static void logAdPaidEvent(AdValue adValue, String adFormat) {
        if (adValue == null) return;
        try {
            // Firebase Analytics 事件记录
            Bundle bundle = new Bundle();
            double value = adValue.getValueMicros() / 1000000.0;
            bundle.putDouble(AdParamKeys.VALUE, value);
            bundle.putString(AdParamKeys.CURRENCY, "USD");
            // Raw micros are stored as a double beside the dollar value; 1,250 micros are sent as
            // 1250.0 and 0.00125.
            bundle.putDouble("microsPrice", adValue.getValueMicros());
            bundle.putString("precisionType", String.valueOf(adValue.getPrecisionType()));
            bundle.putString("adNetwork", adFormat);
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent("Ad_Impression_Revenue", bundle);

            AdLog.log("zzz logAdPaidEvent = " + value
                    + ", isAd = true");
            // top 百分比上报
            reportTopPercentRevenue(AdSdkManager.appContext, value);
            // 总收入
            reportTroas(AdSdkManager.appContext, value);
            // 事件价值
            reportEventRules(AdSdkManager.appContext, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录首次广告显示事件
     */
    public static void logFirstShowEvent(ResponseInfo responseInfo, String adFormat, String placement, String adUnit, String entrance) {
        // Checks and sets the AdStatusHelper flag before building the event, so if a send below
        // fails the event is not retried on the next show. Sends first_show_ad to Firebase and the
        // same details to AppsFlyerLogger.logFirstShowAd.
        try {
            // 检查是否已经发送过事件
            if (!AdStatusHelper.isFirstShowAd()) {
                return;
            }
            // 标记为已发送
            AdStatusHelper.markFirstShowAdShown();
            
            // 准备参数
            Bundle bundle = new Bundle();
            bundle.putString(AdParamKeys.AD_NETWORK, getAdNetworkName(responseInfo));
            bundle.putString(AdParamKeys.AD_FORMAT, adFormat);
            bundle.putString(AdParamKeys.PLACEMENT, placement);
            bundle.putString(AdParamKeys.ADUNIT, adUnit);
            bundle.putString(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            
            // 发送Firebase事件
            FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(AnalyticsEvents.FIRST_SHOW_AD, bundle);
            AdLog.logTag(TAG, "logFirstShowEvent: " + bundle);
            
            // 准备AppsFlyer参数并上报
            Map<String, Object> eventValues = new HashMap<>();
            eventValues.put("af_adrev_network_name", getAdNetworkName(responseInfo));
            eventValues.put("af_adrev_ad_type", adFormat);
            eventValues.put("af_adrev_placement_id", placement);
            eventValues.put(AdParamKeys.ADUNIT, adUnit);
            eventValues.put(AdParamKeys.ENTRANCE, entrance == null ? "" : entrance);
            
            // 发送到AppsFlyer
            AppsFlyerLogger.getInstance().logFirstShowAd(eventValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
