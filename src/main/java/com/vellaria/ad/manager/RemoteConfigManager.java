/*
 * Wraps Firebase Remote Config as a singleton. The constructor limits fetches to one per 3600
 * seconds, fetchConfig fetches and activates, and onFetchComplete pushes the values into the ad
 * components. After a successful fetch it applies SDK init wait, interstitial reload delays, the
 * collapsible banner and interstitial interval caches, and the banner setting. It then applies
 * user value configs, PAM mediation groups and developed country, ADR threshold lists sorted by
 * value threshold, and five LTV thresholds. getBoolean, getLong and getString return the caller's
 * default when a key has only the static source, meaning neither a fetched nor an in-app default
 * value.
 */
package com.vellaria.ad.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.Gson;
import com.vellaria.ad.model.AdrConfigBean;
import com.vellaria.ad.model.AdrConfigGroup;
import com.vellaria.ad.model.PamUserGroup;
import com.vellaria.ad.util.AdLog;
import com.vellaria.ad.util.AdRemoteSettings;
import com.vellaria.ad.util.ExpiringCache;
import com.vellaria.ad.util.customuservalue.CustomUserValueUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * 远程配置
 */
public class RemoteConfigManager {

    private static final String TAG = "CCCFirebaseAdManager";

    private static RemoteConfigManager  instance;

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Remote Config keys read in onFetchComplete and by the typed getters below.
     */
    private final static String adThresholdConfigKey = "ad_threshold_config";
    private final static String myAdrThresholdConfigKey = "my_adr_threshold_config";
    private final static String collapsibleBannerLimitKey = "collapsible_banner_limit_seconds";
    private final static String intersAutoRequestKey = "inters_auto_request_milliseconds";
    private final static String intersSplashAutoRequestKey = "inters_splash_auto_request_milliseconds";
    private final static String intersLowAutoRequestKey = "inters_low_auto_request_milliseconds";
    private final static String adsInitWaitTimeKey = "ads_init_wait_time";
    private final static String pamMediationKey = "pam_ad_mediation_android";
    private final static String pamDevelopedCountryKey = "pam_ad_developed_country";
    private final static String dealTestUserKey = "deal_test_user";
    private final static String showGuaranteeLowIntersKey = "show_guarantee_low_inters";
    private final static String adsIntersIntervalLimitKey = "ads_inters_interval_limit";

    /**
     * Read through getFbLogPurchaseRevenue, which gives -1 when the key is unset.
     */
    private final static String fbLogPurchaseRevenueKey = "fb_log_purchase_ads_revenue";

    public RemoteConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // With a 3600-second minimum interval, fetchConfig within an hour of a successful fetch is
        // served from the cached values.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager();
                }
            }
        }
        return instance;
    }


    /**
     * Nothing is applied when the task failed; values applied by an earlier call stay as they
     * were.
     */
    private void onFetchComplete(Task<Boolean> task) {
        AdLog.log(TAG, "ad remote config:");
        if (task.isSuccessful()) {
            try {
                //ads init
                long waitTime = remoteConfig.getLong(adsInitWaitTimeKey);
                // Values below 1000 ms, including the 0 Firebase returns for an unset key, leave
                // init scheduling alone.
                if (waitTime >= 1_000) {
                    AdSdkManager.scheduleAdmobInit(waitTime);
                }

                long intersAutoRequest = remoteConfig.getLong(intersAutoRequestKey);
                // Only delays above 200 ms are applied: 150 is ignored, 500 is set.
                if (intersAutoRequest > 200) {
                    InterstitialAdManager2.getInstance().setReloadDelay(intersAutoRequest);
                }

                long intersSplashAutoRequest = remoteConfig.getLong(intersSplashAutoRequestKey);
                if (intersSplashAutoRequest > 200) {
                    BidInterstitialAdManager.getInstance().setReloadDelayMillis(intersSplashAutoRequest);
                }

                //setup collapsible banner interval limit
                long collapsibleInterval = remoteConfig.getLong(collapsibleBannerLimitKey);
                if (collapsibleInterval > 0) {
                    // Replaces the shared cache object with a new one using this many seconds.
                    AdSdkManager.collapsibleCache = new ExpiringCache<>(collapsibleInterval, TimeUnit.SECONDS);
                }

                long intersIntervalLimit = remoteConfig.getLong(adsIntersIntervalLimitKey);
                if (intersIntervalLimit > 0) {
                    AdSdkManager.setInterstitialCacheTimeout(intersIntervalLimit, TimeUnit.SECONDS);
                }

                // Inside the same try, so an exception in an earlier step skips the banner
                // setting.
                applyPurchaseRevenueSetting();

            } catch (Exception e) {
                e.printStackTrace();
            }


            //user value config
            if (CustomUserValueUtils.isEnabled()) {
                CustomUserValueUtils.UserValueConfigs.loadConfig(true);
            }

            // applyDevelopedCountry runs even when parsePamConfig returns early on missing or
            // empty JSON.
            if (AdRemoteSettings.isPamEnabled()) {

                parsePamConfig();

                applyDevelopedCountry();
            }

            //my adr config
            loadAdrThresholds();

            //other thresholds

            try {
                String config = remoteConfig.getString(adThresholdConfigKey);
                // "0.1,0.2,0.3,0.4,0.5" fills ltvThresholds[0..4]. Fewer than five values leave
                // the array unchanged, and extra values are ignored. A bad number throws after the
                // earlier slots are written.
                if (!TextUtils.isEmpty(config) && config.contains(",")) {

                    String[] values = config.split(",");
                    if (values.length >= 5) {
                        for (int i = 0; i < 5; i++) {
                            AdEventLogger.ltvThresholds[i] = Float.parseFloat(values[i]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private static int compareByThreshold(AdrConfigBean lhs, AdrConfigBean rhs) {
        // Returns only the sign of the double difference; casting it to int would turn 0.4 into 0
        // and call unequal thresholds equal.
        double diff = lhs.getValueThreshold() - rhs.getValueThreshold();
        return diff == 0.0 ? 0 : (diff > 0 ? 1 : -1);
    }

    /**
     * by threshold
     */
    private void sortAndCopy(ArrayList<AdrConfigBean> source, @NonNull ArrayList<AdrConfigBean> target) {
        // A null or empty source leaves the target as it was, here the empty list just created.
        if (source == null || source.isEmpty()) {
            return;
        }
        // Sorts the parsed list in place, in ascending threshold order.
        Collections.sort(source, (lhs, rhs) -> compareByThreshold(lhs, rhs));
        target.clear();
        target.addAll(source);
    }

    private void loadAdrThresholds() {
        try {
            String raw = remoteConfig.getString(myAdrThresholdConfigKey);
            if (TextUtils.isEmpty(raw)) {
                return;
            }
            AdrConfigGroup adrEvent = new Gson().fromJson(raw, AdrConfigGroup.class);
            if (adrEvent == null) {
                AdLog.log(TAG, "adrEvent == null");
                return;
            }
            ArrayList<AdrConfigBean> roiConfigs = adrEvent.getAc30_AdrConfigs();
            ArrayList<AdrConfigBean> configs24hour = adrEvent.getAc25_24hAdrConfigs();
            ArrayList<AdrConfigBean> configs48hour = adrEvent.getAc25_48hAdrConfigs();

            // The lists are replaced before copying, so a group missing from the JSON becomes an
            // empty list. If parsing throws, the earlier lists stay.
            AdEventLogger.roiConfigs = new ArrayList<>();
            AdEventLogger.configs24Hour = new ArrayList<>();
            AdEventLogger.configs48Hour = new ArrayList<>();

            sortAndCopy(roiConfigs, AdEventLogger.roiConfigs);
            sortAndCopy(configs24hour, AdEventLogger.configs24Hour);
            sortAndCopy(configs48hour, AdEventLogger.configs48Hour);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyDevelopedCountry() {
        try {
            // Defaults to "" when the key has no value, and that value is stored as it is.
            String developedCountry = getString(pamDevelopedCountryKey, "");

            AdStatusHelper.setDevelopedCountry(developedCountry);

            AdRemoteSettings.setDevelopedCountry(developedCountry);
            // Marked loaded even when the value is empty.
            AdRemoteSettings.setDevelopedCountryLoaded(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parsePamConfig() {
        try {

            String parsePamJson = getString(pamMediationKey, "");
            if (TextUtils.isEmpty(parsePamJson)) {
                return;
            }

            AdLog.log(TAG, "parsePamJson = " + parsePamJson);
            // Gson returns null for JSON that holds no object, which is handled below; malformed
            // JSON throws and is caught.
            PamUserGroup pamUserGroup = new Gson().fromJson(parsePamJson, PamUserGroup.class);
            if (pamUserGroup == null) {
                AdLog.log(TAG, "pamUserGroup == null");
                return;
            }
            AdRemoteSettings.setIntersGroup(pamUserGroup.getIntersGroup());
            AdRemoteSettings.setIntersMediumGroup(pamUserGroup.getIntersMediumGroup());
            AdRemoteSettings.setIntersHighGroup(pamUserGroup.getIntersHighGroup());
            AdRemoteSettings.setBannerGroup(pamUserGroup.getBannerGroup());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchConfig() {
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> onFetchComplete(task));

    }

    public boolean getBoolean(String key, boolean defaultValue) {
        FirebaseRemoteConfigValue value = remoteConfig.getValue(key);

        if (value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return defaultValue;
        } else {

            return value.asBoolean();
        }
    }

    public int getFbLogPurchaseRevenue() {
        // Narrowed to int; -1 means the key has no value.
        return (int)getLong(fbLogPurchaseRevenueKey, -1);
    }

    public long getLong(String key, long defaultValue) {
        FirebaseRemoteConfigValue value = remoteConfig.getValue(key);

        if (value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return defaultValue;
        } else {

            return value.asLong();
        }
    }

    public String getString(String key, String defaultValue) {
        FirebaseRemoteConfigValue value = remoteConfig.getValue(key);

        if (value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return defaultValue;
        } else {
            return value.asString();
        }
    }

    public boolean isDealTestUser() {
        // Defaults to true when the key has no value.
        return getBoolean(dealTestUserKey, true);
    }

    public boolean isShowGuaranteeLowInters() {
        // Defaults to true when the key has no value.
        return getBoolean(showGuaranteeLowIntersKey, true);
    }

    public void applyPurchaseRevenueSetting() {
        int mediation = getFbLogPurchaseRevenue();
        // 0 turns banners off and 1 turns them on; any other value, including -1 for unset, leaves
        // the banner setting unchanged.
        if (mediation == 0) {
            AdSdkManager.setBannerEnabled(false);
        } else if (mediation == 1) {
            AdSdkManager.setBannerEnabled(true);
        }
    }
}
