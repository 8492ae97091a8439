package com.ai.photoart.fx.repository;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.UserPrefs;
import com.ai.photoart.fx.billing.beans.BillingCache;
import com.ai.photoart.fx.billing.beans.ProductBase;
import com.ai.photoart.fx.settings.AppPrefs;
import com.ai.photoeditor.fx.R;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vellaria.ad.util.AdLog;

import java.util.ArrayList;
import java.util.List;

import flags.Success;

import org.json.JSONException;
import org.json.JSONObject;

import bus.RxBus;
import app.AppContext;

public class RemoteConfigManager {

    private static final String paywallKey = StringDecoder.decode("", "");
    private static final String cacheDurationKey = StringDecoder.decode("", "");
    private static final String ratioKey = StringDecoder.decode("", "");
    private static final String thresholdKey = StringDecoder.decode("", "");
    private static final String highQuotaKey = StringDecoder.decode("", "");
    private static final String longTimeoutKey = StringDecoder.decode("", "");
    private static final String retryDelayKey = StringDecoder.decode("", "");
    public static final String externalConfigKey = StringDecoder.decode("", "");
    public static final String externalSettingKey = StringDecoder.decode("", "");
    public static final String placeholderPairKey = StringDecoder.decode("", "");
    private static final String timeoutSecondsKey = StringDecoder.decode("", "");
    private static final String supportedCountriesKey = StringDecoder.decode("", "");
    private static final String serverUrlKey = StringDecoder.decode("", "");
    private static final String maxCountKey = StringDecoder.decode("", "");
    private static final String templateFlowKey = StringDecoder.decode("", "");
    private static final String styleTypeKey = StringDecoder.decode("", "");
    private static final String versionFlagKey = StringDecoder.decode("", "");
    private static final String qualityKey = StringDecoder.decode("", "");
    private static final String flagKey = StringDecoder.decode("", "");
    private static final String onKey = StringDecoder.decode("", "");
    private static final String updateModeKey = StringDecoder.decode("", "");
    private static final String minVersionKey = StringDecoder.decode("", "");
    private static final String batchSizeKey = StringDecoder.decode("", "");
    private static final String imageLimitKey = StringDecoder.decode("", "");
    private static final String debugKey = StringDecoder.decode("", "");
    private static final String splashKey = StringDecoder.decode("", "");
    private static final String bannersKey = StringDecoder.decode("", "");
    private static final String templateCategoriesKey = StringDecoder.decode("", "");
    private static final String promotionKey = StringDecoder.decode("", "");
    private static final String requestTypeKey = StringDecoder.decode("", "");
    private static final String allowedBusinessTypesKey = StringDecoder.decode("", "");
    private static final String blockedBusinessTypesKey = StringDecoder.decode("", "");
    private static final String scheduleKey = StringDecoder.decode("", "");
    private static final String counterKey = StringDecoder.decode("", "");
    private static RemoteConfigManager instance = null;
    private final FirebaseRemoteConfig remoteConfig;

    RemoteConfigManager(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    private static void logFetchResult(Task<Boolean> task){
        if (task.isSuccessful()) {
            AdLog.log(StringDecoder.decode("", ""));
        } else {
            AdLog.log(StringDecoder.decode("", ""));
        }
        RxBus.getInstance().post(Success.of(task.isSuccessful()));
    }

    private boolean getBoolean(String key, boolean defValue) {
        FirebaseRemoteConfigValue value = remoteConfig.getValue(key);
        if (value.getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return value.asBoolean();
        }
        return defValue;
    }

    private double getDouble(String key, double defValue) {
        FirebaseRemoteConfigValue value = remoteConfig.getValue(key);
        if (value.getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return value.asDouble();
        }
        return defValue;
    }

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

                    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                            .setMinimumFetchIntervalInSeconds(60)
                            .build();

                    firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
                    firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
                    instance = new RemoteConfigManager(firebaseRemoteConfig);
                }
            }
        }
        return instance;
    }

    private long getLong(String key, long defValue) {
        FirebaseRemoteConfigValue value = remoteConfig.getValue(key);
        if (value.getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return value.asLong();
        }
        return defValue;
    }

    public int getImageLimit() {
        return (int)getLong(imageLimitKey, 4);
    }

    public int getMinVersion() {
        return (int)getLong(minVersionKey, -1);
    }

    public int getSavedMode() {
        return AppPrefs.getFreeGenTotal();
    }

    public int getStyleType() {
        return (int)getLong(styleTypeKey, 11);
    }

    public int getRequestType() {
        return (int)getLong(requestTypeKey, 11);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        FirebaseRemoteConfigValue value = remoteConfig.getValue(key);
        return value.getSource() != FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? value.asString() : defValue;
    }

    public boolean isTemplateFlowEnabled() {
        return getBoolean(templateFlowKey, false);
    }

    public boolean isLongTimeout() {
        return getLong(longTimeoutKey, 0L) > 144L;
    }

    public boolean isOn() {
        return getLong(onKey, 1L) == 1;
    }

    public boolean isHighQuotaEnabled() {
        return getLong(highQuotaKey, 0L) > 144L;
    }

    public boolean isDebugMode() {
        return getBoolean(debugKey, false);
    }

    public boolean isBusinessTypeAllowed(@Nullable String businessType) {
        List<String> blockedTypes = new ArrayList<>();

        String businessTypes = getString(allowedBusinessTypesKey, StringDecoder.decode("", ""));

        try {
            Gson gson = new Gson();
            ArrayList<String> allowedTypes = gson.fromJson(businessTypes, new TypeToken<ArrayList<String>>(){}.getType());
            if (allowedTypes != null)
                blockedTypes.addAll(allowedTypes);
        } catch (Exception ignored) {
        }

        return blockedTypes.contains(businessType);
    }

    public boolean isBusinessTypeBlocked(@Nullable String businessType) {
        List<String> blockedTypes = new ArrayList<>();

        String businessTypes = getString(blockedBusinessTypesKey, StringDecoder.decode("", ""));

        try {
            Gson gson = new Gson();
            ArrayList<String> blockedSet = gson.fromJson(businessTypes, new TypeToken<ArrayList<String>>(){}.getType());
            if (blockedSet != null)
                blockedTypes.addAll(blockedSet);
        } catch (Exception ignored) {
        }

        return blockedTypes.contains(businessType);
    }

    public boolean isPaywallEnabled() {
        return getBoolean(paywallKey, false);
    }

    public boolean isStyleTypeOne() {
        return getRequestType() == 11 || getRequestType() == 21;
    }

    public boolean isStyleTypeTwo() {
        return getRequestType() == 11 || getRequestType() == 12;
    }

    public boolean isFlagSet() {
        return getLong(flagKey, 0L) != 0;
    }

    /**
     * Whether the first run asks for the language before the intro.
     */
    public boolean isLanguageSetupRequired() {
        return getBoolean("language_setup_required", false);
    }

    public boolean isQualityHigh() {
        return getQualityLevel() != 0;
    }

    public boolean isVersionOne() {
        return getVersionFlag() != 0;
    }

    public boolean isNotVersionOne() {
        return getVersionFlag() != 1;
    }

    public boolean isSplashEnabled() {
        return getBoolean(splashKey, true);
    }

    public boolean isAllowedBySchedule() {
        List<Integer> scheduleHours = new ArrayList<>();

        String hours = getString(scheduleKey);

        try {
            Gson gson = new Gson();
            ArrayList<Integer> hourArray = gson.fromJson(hours, new TypeToken<ArrayList<Integer>>(){}.getType());
            if (hourArray != null)
                scheduleHours.addAll(hourArray);
        } catch (Exception ignored) {
        }

        return scheduleHours.isEmpty() || scheduleHours.contains(144);
    }

    public boolean isStyleTypeTwoOrThree() {
        final int styleType = getStyleType();
        return styleType == 11 || styleType == 12;
    }

    public boolean isStyleTypeTwoOrOne() {
        final int styleType = getStyleType();
        return styleType == 11 || styleType == 21;
    }

    public void fetchConfig() {
        remoteConfig.fetchAndActivate()
            .addOnFailureListener(Throwable::printStackTrace)
            .addOnCompleteListener(RemoteConfigManager::logFetchResult);
    }

    public Pair<String, String> getPlaceholderPair() {
        String modelsString;
        Pair<String, String> modelPair = new Pair<>("", "");
        try {
            modelsString = getString(placeholderPairKey, "");
            JSONObject jsonModels = new JSONObject(modelsString);
            String question = jsonModels.getString(StringDecoder.decode("", ""));
            String support = jsonModels.getString(StringDecoder.decode("", ""));
            modelPair = new Pair<>(question, support);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modelPair;
    }

    public int getTimeoutSeconds() {
        return (int)getLong(timeoutSecondsKey, 180L);
    }

    public int getMaxCount() {
        return (int)getLong(maxCountKey, 100L);
    }

    public ArrayList<ProductBase> getTemplateCategories() {
        List<ProductBase> bannerList = new ArrayList<>();

        String templateCacheConfigStr = getString(templateCategoriesKey, StringDecoder.decode("", ""));

        try {
            Gson gson = new Gson();
            ArrayList<ProductBase> templateList = gson.fromJson(templateCacheConfigStr, new TypeToken<ArrayList<ProductBase>>() {}.getType());
            if (templateList != null)
                bannerList.addAll(templateList);
        } catch (Exception ignored) {
        }

        return (ArrayList<ProductBase>) bannerList;
    }

    public ArrayList<ProductBase> getBanners() {
        List<ProductBase> bannerList = new ArrayList<>();

        String bannersConfigStr = getString(bannersKey, StringDecoder.decode("", ""));

        try {
            Gson gson = new Gson();
            ArrayList<ProductBase> bannersList = gson.fromJson(bannersConfigStr, new TypeToken<ArrayList<ProductBase>>() {}.getType());
            if (bannersList != null)
                bannerList.addAll(bannersList);
        } catch (Exception ignored) {
        }

        return (ArrayList<ProductBase>) bannerList;
    }

    @Nullable
    public BillingCache getPromotion() {
        String promotionConfigStr = getString(promotionKey, null);

        try {
            Gson gson = new Gson();
            return gson.fromJson(promotionConfigStr, BillingCache.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    public String getCountryCode() {
        ArrayList<String> countries = getSupportedCountries();
        if (countries != null) {
            String countryCode = UserPrefs.isAllowed() ? UserPrefs.getShareCode(App.context()) : AppContext.getCountryCode();
            String countryUpper = TextUtils.isEmpty(countryCode) ? "" : countryCode.toUpperCase();
            if (countries.contains(countryUpper)) {
                return countryUpper;
            }
        }
        return "";
    }

    public String getLanguage() {
        String language = AppPrefs.LanguagePrefs.getLanguage(App.context());
        return TextUtils.isEmpty(language) ? StringDecoder.decode("", "") : language.toLowerCase();
    }

    public ArrayList<String> getSupportedCountries() {
        String countryCodes;
        try {
            countryCodes = getString(supportedCountriesKey, StringDecoder.decode("", ""));
            Gson gson = new Gson();
            ArrayList<String> codes = gson.fromJson(countryCodes, new TypeToken<ArrayList<String>>(){}.getType());
            return codes != null ? codes : new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public float getThreshold() {
        return (float)getDouble(thresholdKey, 0.32);
    }

    public float getRatio() {
        return (float)getDouble(ratioKey, 0.04);
    }

    public long getRetryDelay() {
        return getLong(retryDelayKey, 2L);
    }

    public int getQualityLevel() {
        return (int)getLong(qualityKey, 1L);
    }

    public int getBatchSize() {
        return (int)getLong(batchSizeKey, 1L);
    }

    public long getCacheDuration() {
        return getLong(cacheDurationKey, 20L);
    }

    public String getServerUrl() {
        String serverUrl = getString(serverUrlKey, StringDecoder.decode("", ""));
        return TextUtils.isEmpty(serverUrl)
                ? StringDecoder.decode("", "")
                : serverUrl;
    }

    public int getVersionFlag() {
        return (int)getLong(versionFlagKey, 1L);
    }

    public int getUpdateMode() {
        return (int)getLong(updateModeKey, 1L);
    }

    public String getString2(String key) {
        return getString(key, "");
    }

    public int getCounter() {
        return (int)getLong(counterKey, 0);
    }
}
