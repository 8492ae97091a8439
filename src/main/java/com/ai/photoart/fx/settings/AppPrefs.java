package com.ai.photoart.fx.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.beans.FacialFeature;
import com.ai.photoart.fx.beans.GenerateTaskRecord;
import com.ai.photoart.fx.beans.ImageIdCache;
import com.ai.photoart.fx.billing.beans.BillingCache;
import com.ai.photoart.fx.repository.RemoteConfigManager;
import com.ai.photoart.fx.ui.photo.basic.StyleTitles;
import com.ai.photoart.fx.users.UserInfo;
import com.ai.photoart.fx.users.UserManager;
import com.ai.photoart.fx.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.rx.SchedulerTransformers;

public class AppPrefs {
    
    private static final String prefsName = StringDecoder.decode("", "");
    
    private static final String vipTypeKey = StringDecoder.decode("", "");
    
    private static final String tutorialShownKey = StringDecoder.decode("", "");
    
    private static final String lastCheckTimeKey = StringDecoder.decode("", "");
    private static final String stepOneKey = StringDecoder.decode("", "");
    private static final String stepTwoKey = StringDecoder.decode("", "");
    private static final String stepThreeKey = StringDecoder.decode("", "");
    private static final String stepFourKey = StringDecoder.decode("", "");
    private static final String stepFiveKey = StringDecoder.decode("", "");
    private static final String facialFeaturesKey = StringDecoder.decode("", "");
    private static final String autoEnabledKey = StringDecoder.decode("", "");
    private static final String guideShownKey = StringDecoder.decode("", "");
    
    private static final String deepLinkKey = StringDecoder.decode("", "");
    private static final String onboardingDoneKey = StringDecoder.decode("", "");
    private static final String genCountKey = StringDecoder.decode("", "");
    private static final String mutedKey = StringDecoder.decode("", "");
    
    private static final String generateTasksKey = StringDecoder.decode("", "");
    
    private static final String bannerShownKey = StringDecoder.decode("", "");
    
    private static final String reservedKeyOne = StringDecoder.decode("", "");
    private static final String reservedKeyTwo = StringDecoder.decode("", "");
    private static final String mediaSourceKey = StringDecoder.decode("", "");
    
    private static final String imageIdCacheKey = StringDecoder.decode("", "");
    
    private static final String searchHistoryKey = StringDecoder.decode("", "");
    
    private static final String premiumPromptKey = StringDecoder.decode("", "");
    private static final int CACHE_DAYS = 3;
    private Context appContext;
    
    public final SettingsLiveData liveData = new SettingsLiveData();
    
    public final CreditsConfig creditsConfig = new CreditsConfig();
    
    private Disposable disposable;
    
    private AppPrefs() {
        appContext = App.context();
        loadLiveData();
    }
    
    private static SharedPreferences getPrefs(Context context) {
        if (context == null) {
            context = App.context();
        }
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
    
    @MainThread
    public static AppPrefs getInstance() {
        return InstanceHolder.instance;
    }
    
    public static int getRemainingFreeGen(Context context) {
        if (UserManager.getInstance().isLoggedIn()) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            return userInfo.getFreeGenTotal() - userInfo.getFreeGenUsed();
        }
        return 0;
    }
    
    public static int getFreeGenTotal() {
        if (UserManager.getInstance().isLoggedIn()) {
            return UserManager.getInstance().getUserInfo().getFreeGenTotal();
        }
        return 30;
    }
    
    public static ArrayList<GenerateTaskRecord> getGenerateTasks(Context context) {
        ArrayList<GenerateTaskRecord> tasks = new ArrayList<>();
        String jsonTasks = getPrefs(context).getString(generateTasksKey, StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(jsonTasks)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<GenerateTaskRecord>>() {
                }.getType();
                ArrayList<GenerateTaskRecord> list = gson.fromJson(jsonTasks, type);
                if (list != null) {
                    tasks.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tasks;
    }
    
    public static String getStoredText(Context context) {
        return getPrefs(context).getString(StringDecoder.decode("", ""), "");
    }
    
    @VipLevel
    public static int getVipType(Context context) {
        return resolveVipType(context, false);
    }
    
    @VipLevel
    public static int resolveVipType(Context context, boolean forceCache) {
        if (UserManager.getInstance().isLoggedIn()) {
            return UserManager.getInstance().getUserInfo().isPremium() ? 2 : 0;
        }
        // 如果未登录，则按需使用缓存的VIP类型
        return forceCache ? getStoredVipType(context) : 0;
    }
    
    @VipLevel
    public static int getStoredVipType(Context context) {
        return getPrefs(context).getInt(vipTypeKey, 0);
    }
    
    private void loadLiveData() {
        liveData.facialFeaturesLive.setValue(getFacialFeatures(appContext));
        liveData.generateTasksLive.setValue(getGenerateTasks(appContext));
        liveData.searchHistoryLive.setValue(getSearchHistory(appContext));
    }
    
    public static boolean isBannerShown(Context context) {
        return getPrefs(context).getBoolean(bannerShownKey, false);
    }
    
    public static boolean isAutoEnabled(Context context) {
        return getPrefs(context).getBoolean(autoEnabledKey, false);
    }
    
    public static boolean isPremiumGenExhausted(Context context) {
        if (UserManager.getInstance().isLoggedIn()) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo();
            return userInfo.getPremiumGenUsed() >= userInfo.getPremiumGenTotal();
        }
        return true;
    }
    
    public static boolean isFirstTimeFlag(Context context) {
        return getPrefs(context).getBoolean(StringDecoder.decode("", ""), false);
    }
    
    public static boolean isSecondTimeFlag(Context context) {
        return getPrefs(context).getBoolean(StringDecoder.decode("", ""), false);
    }
    
    public static boolean hasVipType(Context context) {
        return getVipType(context) != 0;
    }
    
    public static boolean isFreeGenExhausted(Context context) {
        return getRemainingFreeGen(context) <= 0;
    }
    
    public static boolean isGuideShown(Context context) {
        return getPrefs(context).getBoolean(guideShownKey, false);
    }
    
    public static boolean isMuted(Context context) {
        return getPrefs(context).getBoolean(mutedKey, false);
    }
    
    public void disposeCountdown() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
    
    public void clearSearchHistory(Context context) {
        if (context == null) {
            return;
        }
        
        ArrayList<String> list = new ArrayList<>();
        getEditor(context).putString(searchHistoryKey, new Gson().toJson(list)).apply();
        liveData.searchHistoryLive.setValue(list);
    }
    
    private static boolean containsCategory(List<Integer> categoryIdList, GenerateTaskRecord it) {
        return categoryIdList.contains(it.getCategoryId());
    }
    
    public void removeTasksByCategory(List<Integer> categoryIdList) {
        ArrayList<GenerateTaskRecord> list = getGenerateTasks(appContext);
        if (list.removeIf(it -> containsCategory(categoryIdList, it))) {
            getEditor(appContext).putString(generateTasksKey, new Gson().toJson(list)).apply();
            liveData.generateTasksLive.setValue(list);
        }
    }
    
    @NonNull
    public static ArrayList<FacialFeature> getFacialFeatures(Context context) {
        ArrayList<FacialFeature> features = new ArrayList<>();
        String jsonFeatures = getPrefs(context).getString(facialFeaturesKey, "");
        if (!TextUtils.isEmpty(jsonFeatures)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<FacialFeature>>() {
                }.getType();
                ArrayList<FacialFeature> list = gson.fromJson(jsonFeatures, type);
                if (list != null) {
                    features.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return features;
    }
    
    private static boolean isSameTask(GenerateTaskRecord taskRecord, GenerateTaskRecord it) {
        return Objects.equals(it.getTaskId(), taskRecord.getTaskId());
    }
    
    public void removeTask(GenerateTaskRecord taskRecord) {
        ArrayList<GenerateTaskRecord> list = getGenerateTasks(appContext);
        if (list.removeIf(it -> isSameTask(taskRecord, it))) {
            getEditor(appContext).putString(generateTasksKey, new Gson().toJson(list)).apply();
            liveData.generateTasksLive.setValue(list);
        }
    }
    
    private void updateCountdown(@PaywallPrefs.PaywallStage int paywallStage, long currentSeconds,
            Long second) throws Exception {
        Pair<Integer, Long> pair = new Pair<>(paywallStage, currentSeconds - second);
        liveData.countdownLive.setValue(pair);
    }
    
    public void addTask(GenerateTaskRecord generateTaskRecord) {
        ArrayList<GenerateTaskRecord> recordArrayList = getGenerateTasks(appContext);
        recordArrayList.add(0, generateTaskRecord);
        getEditor(appContext).putString(generateTasksKey, new Gson().toJson(recordArrayList)).apply();
        liveData.generateTasksLive.setValue(recordArrayList);
    }
    
    public void postShowBanner() {
        liveData.bannerShownLive.setValue(true);
    }
    
    public void updateVipType(@VipLevel int vipType) {
        if (!Objects.equals(liveData.vipTypeLive.getValue(), Integer.valueOf(vipType))) {
            saveVipType(appContext, vipType);
            liveData.vipTypeLive.setValue(vipType);
        }
    }
    
    @PaywallPrefs.PaywallStage
    public int startCountdown(Context context) {
        disposeCountdown();
        
        long paywallPromptMills;
        int paywallStage = PaywallPrefs.STAGE_NONE;
        long currentTimeMillis = System.currentTimeMillis();
        paywallPromptMills =
                PaywallPrefs.getFirstTime(context) + PaywallPrefs.getConfigDurationMillis(context)
                        - currentTimeMillis;
        if (paywallPromptMills < 1000) {
            paywallPromptMills = (PaywallPrefs.getLastPromptTime(context) + PaywallPrefs.ONE_HOUR_MILLIS
                    - currentTimeMillis);
            paywallStage = PaywallPrefs.STAGE_SECOND;
        } else {
            paywallStage = PaywallPrefs.STAGE_FIRST;
        }
        
        if (paywallPromptMills < 1000) {
            paywallPromptMills = (PaywallPrefs.getLastLaunchTime(context) + PaywallPrefs.ONE_HOUR_MILLIS
                    - currentTimeMillis);
            paywallStage = PaywallPrefs.STAGE_THIRD;
        }
        
        if (paywallPromptMills < 1000) {
            paywallStage = PaywallPrefs.STAGE_NONE;
        } else {
            long seconds = paywallPromptMills / 1000;
            @PaywallPrefs.PaywallStage int finalPaywallStage = paywallStage;
            disposable = Observable.intervalRange(0, seconds + 1, 0, 1000, TimeUnit.MILLISECONDS)
                    .compose(SchedulerTransformers.computationToMain())
                    .subscribe(second -> updateCountdown(finalPaywallStage, seconds, second));
        }
        return paywallStage;
    }
    
    public void addFacialFeature(Context context, FacialFeature facialFeature) {
        if (context == null || facialFeature == null || TextUtils.isEmpty(
                facialFeature.getPhotoPath())) {
            return;
        }
        
        FacialFeature feature = new FacialFeature(facialFeature.getPhotoPath(),
                facialFeature.getGender(), facialFeature.getSkinTone(),
                facialFeature.isAvatar());
        ArrayList<FacialFeature> list = new ArrayList<>();
        list.add(feature);
        
        ArrayList<FacialFeature> existedList = getFacialFeatures(context);
        for (FacialFeature existedFeature : existedList) {
            if (list.size() >= 3) {
                break;
            }
            if (Objects.equals(feature.getPhotoPath(), existedFeature.getPhotoPath())) {
                continue;
            }
            list.add(existedFeature);
        }
        
        getEditor(context).putString(facialFeaturesKey, new Gson().toJson(list)).apply();
        liveData.facialFeaturesLive.setValue(list);
    }
    
    public class SettingsLiveData {
        
        private final MutableLiveData<Integer> vipTypeLive = new MutableLiveData<>();
        
        private final MutableLiveData<Boolean> businessFlagLive = new MutableLiveData<>();
        
        private final MutableLiveData<ArrayList<FacialFeature>> facialFeaturesLive =
                new MutableLiveData<>();
        
        private final MutableLiveData<Pair<Integer, Long>> countdownLive =
                new MutableLiveData<>(new Pair<>(PaywallPrefs.STAGE_NONE, 0L));
        
        private final MutableLiveData<ArrayList<GenerateTaskRecord>> generateTasksLive =
                new MutableLiveData<>();
        
        private final MutableLiveData<Boolean> bannerShownLive = new MutableLiveData<>();
        
        private final MutableLiveData<ArrayList<String>> searchHistoryLive = new MutableLiveData<>();
        
        public LiveData<Integer> getVipTypeLive() {
            return vipTypeLive;
        }
        
        public LiveData<Boolean> getBusinessFlagLive() {
            return businessFlagLive;
        }
        
        private static void fillPhotoPaths(MediatorLiveData<ArrayList<String>> liveData,
                ArrayList<FacialFeature> features) {
            ArrayList<String> photoPathList = new ArrayList<>();
            if (!(features == null || features.isEmpty())) {
                for (FacialFeature feature : features) {
                    photoPathList.add(feature.getPhotoPath());
                }
            }
            liveData.setValue(photoPathList);
        }
        
        public LiveData<ArrayList<String>> getPhotoPathsLive() {
            final MediatorLiveData<ArrayList<String>> result = new MediatorLiveData<>();
            result.addSource(facialFeaturesLive,
                    features -> fillPhotoPaths(result, features));
            return result;
        }
        
        public LiveData<Pair<Integer, Long>> getCountdownLive() {
            return countdownLive;
        }
        
        public LiveData<ArrayList<GenerateTaskRecord>> getGenerateTasksLive() {
            return generateTasksLive;
        }
        
        public LiveData<Boolean> getBannerShownLive() {
            return bannerShownLive;
        }
        
        public MutableLiveData<ArrayList<String>> getSearchHistoryLive() {
            return searchHistoryLive;
        }
    }
    
    public static class PaywallPrefs {
        
        public static final int STAGE_NONE = 0;
        public static final int STAGE_FIRST = 1;
        public static final int STAGE_SECOND = 2;
        public static final int STAGE_THIRD = 3;
        private static final long ONE_HOUR_MILLIS = 3600000;
        
        private static final long TEN_MINUTES_MILLIS = 600000;
        private static final long ONE_HOUR_MILLIS_ALT = 3600000;
        
        private static final String firstTimeKey = StringDecoder.decode("", "");
        
        private static final String lastLaunchKey = StringDecoder.decode("", "");
        
        private static final String lastPromptKey = StringDecoder.decode("", "");
        
        private static final String configKey = StringDecoder.decode("", "");
        
        private static final String reservedKey = StringDecoder.decode("", "");
        
        private static final String lastPurchaseKey = StringDecoder.decode("", "");
        private static final String dailyCountKey = StringDecoder.decode("", "");
        private static final String dayOfYearKey = StringDecoder.decode("", "");
        
        private static long getConfigDurationMillis(@NonNull Context context) {
            BillingCache cache = getConfig(context);
            return cache != null ? TimeUnit.HOURS.toMillis(cache.getDurationHours()) : 0;
        }
        
        public static long getLastPromptTime(Context context) {
            return getPrefs(context).getLong(lastPromptKey, 0L);
        }
        
        public static long getLastLaunchTime(Context context) {
            return getPrefs(context).getLong(lastLaunchKey, 0L);
        }
        
        public static int getProductPurchaseCount(Context context, String productId) {
            return getPrefs(context).getInt(
                    StringDecoder.decode("", "") + productId, 0);
        }
        
        public static int getDailyCount(Context context) {
            // 日期变化时重置每日计数
            Calendar calendar = Calendar.getInstance();
            int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            if (currentDayOfYear != getDayOfYear(context)) {
                saveDayOfYear(context);
                
                getEditor(context).putInt(dailyCountKey, 0).apply();
                return 0;
            }
            return getPrefs(context).getInt(dailyCountKey, 0);
        }
        
        private static int getDayOfYear(Context context) {
            return getPrefs(context).getInt(dayOfYearKey, -1);
        }
        
        public static long getLastPurchaseTime(Context context) {
            return getPrefs(context).getLong(lastPurchaseKey, 0L);
        }
        
        public static long getFirstTime(Context context) {
            return getPrefs(context).getLong(firstTimeKey, 0L);
        }
        
        /**
         * 解析缓存的Json；仅在没有缓存时改用Remote config获取并保存
         */
        @Nullable
        public static BillingCache getConfig(@NonNull Context context) {
            String cacheStr = getPrefs(context).getString(configKey, null);
            BillingCache cache = null;
            try {
                cache = JsonUtils.getGson().fromJson(cacheStr, BillingCache.class);
            } catch (Exception ignore) {
            }
            
            if (cacheStr == null) {
                cache = RemoteConfigManager.getInstance().getPromotion();
                if (cache != null) {
                    saveConfig(context, cache);
                }
            }
            return cache;
        }
        
        public static void setLastPromptTime(Context context) {
            getEditor(context).putLong(lastPromptKey, System.currentTimeMillis()).apply();
        }
        
        public static void setLastLaunchTime(Context context) {
            getEditor(context).putLong(lastLaunchKey, System.currentTimeMillis()).apply();
        }
        
        public static void incrementProductPurchaseCount(Context context, String productId) {
            getEditor(context).putInt(
                    StringDecoder.decode("", "") + productId,
                    getProductPurchaseCount(context,
                            productId) + 1).apply();
        }
        
        public static void incrementDailyCount(Context context) {
            getEditor(context).putInt(dailyCountKey, getDailyCount(context) + 1).apply();
        }
        
        private static void saveDayOfYear(Context context) {
            Calendar calendar = Calendar.getInstance();
            int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
            getEditor(context).putInt(dayOfYearKey, currentDayOfYear).apply();
        }
        
        public static void setLastPurchaseTime(Context context) {
            getEditor(context).putLong(lastPurchaseKey, System.currentTimeMillis()).apply();
        }
        
        public static void setFirstTime(Context context) {
            getEditor(context).putLong(firstTimeKey, System.currentTimeMillis()).apply();
        }
        
        public static void saveConfig(@NonNull Context context, @NonNull BillingCache cache) {
            getEditor(context).putString(configKey, JsonUtils.getGson().toJson(cache)).apply();
        }
        
        public @interface PaywallStage {
        }
    }
    
    public static class MigrationPrefs {
        
        private static final String migrationKeyPrefix = StringDecoder.decode("", "");
        
        public static boolean isMigrationPending(@NonNull Context context,
                @NonNull Migration2 migration) {
            SharedPreferences prefs = getPrefs(context);
            return prefs.getBoolean(migration.toKey(), true);
        }
        
        public static void markMigrationDone(@NonNull Context context,
                @NonNull Migration2 migration) {
            SharedPreferences prefs = getPrefs(context);
            prefs.edit().putBoolean(migration.toKey(), false).apply();
        }
        
        public static class Migration2 {
            
            private final int startVersion;
            private final int endVersion;
            private final int index;
            
            public Migration2(int startVersion, int endVersion, int index) {
                this.startVersion = startVersion;
                this.endVersion = endVersion;
                this.index = index;
            }
            
            public String toKey() {
                return StringDecoder.decode("", "") + startVersion + StringDecoder.decode("", "") + endVersion + StringDecoder.decode("", "") + index;
            }
        }
    }
    
    public static class LaunchPrefs {
        
        private static final String launchCountKey = StringDecoder.decode("", "");
        
        private static final String launchTimeKey = StringDecoder.decode("", "");
        
        private static long cachedLaunchTime = 0;
        
        public static int getLaunchCount(Context context) {
            return getPrefs(context).getInt(launchCountKey, 0);
        }
        
        public static long getLaunchTime(Context context) {
            if (cachedLaunchTime == 0) {
                cachedLaunchTime = getPrefs(context).getLong(launchTimeKey, 0L);
            }
            return cachedLaunchTime;
        }
        
        public static boolean isWithinHours(Context context, int hours) {
            long lastLaunchTime = getLaunchTime(context);
            long currentTime = System.currentTimeMillis();
            long timeDifference = currentTime - lastLaunchTime;
            
            return timeDifference <= TimeUnit.HOURS.toMillis(hours);
        }
        
        public static void saveLaunchTime(Context context) {
            getEditor(context).putLong(launchTimeKey, System.currentTimeMillis()).apply();
        }
        
        public static void incrementLaunchCount(Context context) {
            int launchCount = getLaunchCount(context);
            getEditor(context).putInt(launchCountKey, launchCount + 1).apply();
        }
    }
    
    public static class LanguagePrefs {
        
        private static final String languageKey = StringDecoder.decode("", "");
        
        public static String getLanguage(Context context) {
            String localeLanguage = getPrefs(context).getString(languageKey, "");
            if (TextUtils.isEmpty(localeLanguage)) {
                localeLanguage = StringDecoder.decode("", "");
                
                Locale locale = Locale.getDefault();
                String language = locale.getLanguage();
                if (StringDecoder.decode("", "").equalsIgnoreCase(language)) {
                    String country = locale.getCountry();
                    if (StringDecoder.decode("", "").equalsIgnoreCase(country) || StringDecoder.decode("", "").equalsIgnoreCase(country) || StringDecoder.decode("", "").equalsIgnoreCase(country)) {
                        language = StringDecoder.decode("", "");
                    } else {
                        language = StringDecoder.decode("", "");
                    }
                }
                
                List<LanguageItem> languageItemList = LanguageSettingActivity.getLanguageList();
                for (LanguageItem item : languageItemList) {
                    if (language.equals(item.getCode())) {
                        localeLanguage = language;
                        break;
                    }
                }
            }
            return localeLanguage;
        }
        
        public static void saveLanguage(Context context, String language) {
            getEditor(context).putString(languageKey, language).apply();
        }
    }
    
    public static class InviteCodePrefs {
        
        private static final String inviteCodeKey = StringDecoder.decode("", "");
        
        public static String getInviteCode(Context context) {
            return getPrefs(context).getString(inviteCodeKey, "");
        }
        
        public static void saveInviteCode(Context context, String inviteCode) {
            getEditor(context).putString(inviteCodeKey, inviteCode).apply();
        }
    }
    
    public static class ChancePrefs {
        
        private static final String firstKey = StringDecoder.decode("", "");
        
        private static final String secondKey = StringDecoder.decode("", "");
        
        private static final String thirdKey = StringDecoder.decode("", "");
        
        private static final String chanceCountKey = StringDecoder.decode("", "");
        
        private static final String chanceGrantedKey = StringDecoder.decode("", "");
        
        public static int getChanceCount(Context context) {
            return getPrefs(context).getInt(chanceCountKey, 0);
        }
        
        public static boolean isChanceGranted(Context context) {
            return getPrefs(context).getBoolean(chanceGrantedKey, false);
        }
        
        public static boolean isThirdFlag(Context context) {
            return getPrefs(context).getBoolean(thirdKey, false);
        }
        
        public static boolean isSecondFlag(Context context) {
            return getPrefs(context).getBoolean(secondKey, false);
        }
        
        public static boolean isFirstFlag(Context context) {
            return getPrefs(context).getBoolean(firstKey, false);
        }
        
        public static void setChanceGranted(Context context) {
            getEditor(context).putBoolean(chanceGrantedKey, true).apply();
        }
        
        public static void setChanceCount(Context context, int count) {
            getEditor(context).putInt(chanceCountKey, count).apply();
        }
        
        public static void setThirdFlag(Context context) {
            getEditor(context).putBoolean(thirdKey, true).apply();
        }
        
        public static void setSecondFlag(Context context) {
            getEditor(context).putBoolean(secondKey, true).apply();
        }
        
        public static void setFirstFlag(Context context) {
            getEditor(context).putBoolean(firstKey, true).apply();
        }
    }
    
    public static class PromptPrefs {
        
        private static final String lastRefreshKey = StringDecoder.decode("", "");
        
        private static final String promptCountKey = StringDecoder.decode("", "");
        
        private static final String dismissCountKey = StringDecoder.decode("", "");
        
        public static long getLastRefreshTime(Context context) {
            return getPrefs(context).getLong(lastRefreshKey, 0L);
        }
        
        public static int getPromptCount(Context context) {
            return getPrefs(context).getInt(promptCountKey, 0);
        }
        
        public static int getDismissCount(Context context) {
            return getPrefs(context).getInt(dismissCountKey, 0);
        }
        
        public static void saveLastRefreshTime(Context context) {
            getEditor(context).putLong(lastRefreshKey, System.currentTimeMillis()).apply();
        }
        
        public static void incrementPromptCount(Context context) {
            getEditor(context).putInt(promptCountKey, getPromptCount(context) + 1).apply();
        }
        
        public static void incrementDismissCount(Context context) {
            getEditor(context).putInt(dismissCountKey, getDismissCount(context) + 1).apply();
        }
    }
    
    public static class BusinessPromptPrefs {
        
        private static final String promptKeyPrefix = StringDecoder.decode("", "");
        
        private static final String bannerKeyPrefix = StringDecoder.decode("", "");
        
        private static final String dialogKeyPrefix = StringDecoder.decode("", "");
        
        private static final String tipKeyPrefix = StringDecoder.decode("", "");
        
        public static boolean isBusinessPromptDue(Context context, String businessType) {
            SharedPreferences prefs = getPrefs(context);
            String key = StringDecoder.decode("", "") + businessType;
            return !prefs.getBoolean(key, false);
        }
        
        public static boolean isBusinessBannerDue(Context context, String businessType) {
            SharedPreferences prefs = getPrefs(context);
            String key = StringDecoder.decode("", "") + businessType;
            return !prefs.getBoolean(key, false);
        }
        
        public static boolean isBusinessDialogDue(Context context, String businessType) {
            SharedPreferences prefs = getPrefs(context);
            String key = StringDecoder.decode("", "") + businessType;
            return !prefs.getBoolean(key, false);
        }
        
        public static boolean isBusinessTipDue(Context context, String businessType) {
            SharedPreferences prefs = getPrefs(context);
            String key = StringDecoder.decode("", "") + businessType;
            return !prefs.getBoolean(key, false);
        }
        
        @MainThread
        public static void markBusinessPromptShown(Context context, String businessType) {
            if (isBusinessPromptDue(context, businessType)) {
                SharedPreferences prefs = getPrefs(context);
                String key = StringDecoder.decode("", "") + businessType;
                prefs.edit().putBoolean(key, true).apply();
                
                if (StyleTitles.contains(businessType)) {
                    AppPrefs.getInstance().liveData.businessFlagLive.setValue(true);
                }
            }
        }
        
        public static void markBusinessBannerShown(Context context, String businessType) {
            if (isBusinessBannerDue(context, businessType)) {
                SharedPreferences prefs = getPrefs(context);
                String key = StringDecoder.decode("", "") + businessType;
                prefs.edit().putBoolean(key, true).apply();
            }
        }
        
        public static void markBusinessDialogShown(Context context, String businessType) {
            if (isBusinessDialogDue(context, businessType)) {
                SharedPreferences prefs = getPrefs(context);
                String key = StringDecoder.decode("", "") + businessType;
                prefs.edit().putBoolean(key, true).apply();
            }
        }
        
        public static void markBusinessTipShown(Context context, String businessType) {
            if (isBusinessTipDue(context, businessType)) {
                SharedPreferences prefs = getPrefs(context);
                String key = StringDecoder.decode("", "") + businessType;
                prefs.edit().putBoolean(key, true).apply();
            }
        }
    }
    
    /**
     * Whether generations are charged in credits (non-zero): they are, for every user (the credit quotes and
     * LimitCondition), so the screens show the credit balance.
     */
    public static class CreditsConfig {
        
        private final MutableLiveData<Integer> creditsSwitch = new MutableLiveData<>(1);
        
        public LiveData<Integer> getCreditsSwitch() {
            return creditsSwitch;
        }
    }
    
    private static class InstanceHolder {
        
        @SuppressLint("StaticFieldLeak") private static final AppPrefs instance = new AppPrefs();
    }
    
    public static boolean shouldShowStepOne(Context context) {
        return getPrefs(context).getInt(AppPrefs.stepOneKey, 0) < 1;
    }
    
    public static boolean shouldShowStepTwo(Context context) {
        return getPrefs(context).getInt(AppPrefs.stepTwoKey, 0) < 1;
    }
    
    public static boolean shouldShowStepThree(Context context) {
        return getPrefs(context).getInt(AppPrefs.stepThreeKey, 0) < 1;
    }
    
    public static boolean shouldShowStepFour(Context context) {
        return getPrefs(context).getInt(AppPrefs.stepFourKey, 0) < 1;
    }
    
    public static boolean shouldShowStepFive(Context context) {
        return getPrefs(context).getInt(AppPrefs.stepFiveKey, 0) < 1;
    }
    
    public static void incrementStepOne(Context context) {
        int count = getPrefs(context).getInt(AppPrefs.stepOneKey, 0);
        getEditor(context).putInt(AppPrefs.stepOneKey, ++count).apply();
    }
    
    public static void incrementStepTwo(Context context) {
        int count = getPrefs(context).getInt(AppPrefs.stepTwoKey, 0);
        getEditor(context).putInt(AppPrefs.stepTwoKey, ++count).apply();
    }
    
    public static void incrementStepThree(Context context) {
        int count = getPrefs(context).getInt(AppPrefs.stepThreeKey, 0);
        getEditor(context).putInt(AppPrefs.stepThreeKey, ++count).apply();
    }
    
    public static void incrementStepFour(Context context) {
        int count = getPrefs(context).getInt(AppPrefs.stepFourKey, 0);
        getEditor(context).putInt(AppPrefs.stepFourKey, ++count).apply();
    }
    
    public static void incrementStepFive(Context context) {
        int count = getPrefs(context).getInt(AppPrefs.stepFiveKey, 0);
        getEditor(context).putInt(AppPrefs.stepFiveKey, ++count).apply();
    }
    
    public static void saveLastCheckTime(Context context) {
        getEditor(context).putLong(lastCheckTimeKey, System.currentTimeMillis()).apply();
    }
    
    public static long getLastCheckTime(Context context) {
        return getPrefs(context).getLong(lastCheckTimeKey, 0L);
    }
    
    @Deprecated
    public static FacialFeature findFacialFeature(Context context, String path) {
        ArrayList<FacialFeature> list = getFacialFeatures(context);
        for (FacialFeature feature : list) {
            boolean same = Objects.equals(path, feature.getPhotoPath());
            if (same) {
                return feature;
            }
        }
        return null;
    }
    
    public static void clearTutorialPending(Context context) {
        getEditor(context).putBoolean(tutorialShownKey, false).apply();
    }
    
    public static boolean isTutorialPending(Context context) {
        return getPrefs(context).getBoolean(tutorialShownKey, true);
    }
    
    public static boolean isPremiumPromptPending(Context context) {
        return getPrefs(context).getBoolean(premiumPromptKey, true);
    }
    
    public static void clearPremiumPrompt(Context context) {
        getEditor(context).putBoolean(premiumPromptKey, false).apply();
    }
    
    private static SharedPreferences.Editor getEditor(Context context) {
        if (context == null) {
            context = App.context();
        }
        return getPrefs(context).edit();
    }
    
    @NonNull
    public static ArrayList<String> getPhotoPaths(Context context) {
        ArrayList<FacialFeature> features = getFacialFeatures(context);
        ArrayList<String> photoPathList = new ArrayList<>();
        for (FacialFeature feature : features) {
            photoPathList.add(feature.getPhotoPath());
        }
        return photoPathList;
    }
    
    public static void saveVipType(Context context, @VipLevel int vipType) {
        if (getStoredVipType(context) != vipType) {
            getEditor(context).putInt(vipTypeKey, vipType).apply();
        }
    }
    
    public static boolean isOnboardingDone(Context context) {
        return getPrefs(context).getBoolean(onboardingDoneKey, false);
    }
    
    public static void clearOnboardingDone(Context context) {
        getEditor(context).putBoolean(onboardingDoneKey, false).apply();
    }
    
    public static void markOnboardingDone(Context context) {
        getEditor(context).putBoolean(onboardingDoneKey, true).apply();
    }
    
    public static void markPromptOneSeen(Context context) {
        getEditor(context).putBoolean(StringDecoder.decode("", ""), true).apply();
    }
    
    public static void markPromptTwoSeen(Context context) {
        getEditor(context).putBoolean(StringDecoder.decode("", ""), true).apply();
    }
    
    public static int getGenerationCount(Context context) {
        return getPrefs(context).getInt(genCountKey, 0);
    }
    
    public static void incrementGenCount(Context context) {
        int count = getGenerationCount(context);
        getEditor(context).putInt(genCountKey, count + 1).apply();
    }
    
    public static void markBannerShown(Context context) {
        getEditor(context).putBoolean(bannerShownKey, true).apply();
    }
    
    public static void markGuideShown(Context context) {
        getEditor(context).putBoolean(guideShownKey, true).apply();
    }
    
    @PaywallPrefs.PaywallStage
    public static int getPaywallStage(Context context) {
        @PaywallPrefs.PaywallStage int paywallStage = PaywallPrefs.STAGE_NONE;
        long currentTimeMillis = System.currentTimeMillis();
        long paywallPromptMills =
                PaywallPrefs.getFirstTime(context) + PaywallPrefs.getConfigDurationMillis(context)
                        - currentTimeMillis;
        if (paywallPromptMills < 1000) {
            paywallPromptMills = (AppPrefs.PaywallPrefs.getLastPromptTime(context) + AppPrefs.PaywallPrefs.ONE_HOUR_MILLIS_ALT - currentTimeMillis);
            paywallStage = PaywallPrefs.STAGE_SECOND;
        } else {
            paywallStage = PaywallPrefs.STAGE_FIRST;
        }
        
        if (paywallPromptMills < 1000) {
            paywallPromptMills = (AppPrefs.PaywallPrefs.getLastLaunchTime(context) + AppPrefs.PaywallPrefs.ONE_HOUR_MILLIS - currentTimeMillis);
            paywallStage = PaywallPrefs.STAGE_THIRD;
        }
        
        if (paywallPromptMills < 1000) {
            paywallStage = PaywallPrefs.STAGE_NONE;
        }
        return paywallStage;
    }
    
    public static boolean shouldShowPromo(Context context) {
        if (RemoteConfigManager.getInstance().isDebugMode()) {
            return true;
        }
        
        long launchTime = AppPrefs.LaunchPrefs.getLaunchTime(context);
        if (launchTime == 0) {
            // 首次启动，不显示
            return false;
        }
        
        // 非首次启动，且距上次记录的启动不足24小时，不显示
        return !AppPrefs.LaunchPrefs.isWithinHours(context, 24);
    }
    
    public static void saveAutoEnabled(Context context, boolean enabled) {
        getEditor(context).putBoolean(autoEnabledKey, enabled).apply();
    }
    
    public static void saveDeepLink(Context context, String deepLink) {
        getEditor(context).putString(deepLinkKey, deepLink).apply();
    }
    
    public static String getDeepLink(Context context) {
        return getPrefs(context).getString(deepLinkKey, null);
    }
    
    public static void saveToken(Context context, String token) {
        getEditor(context).putString(StringDecoder.decode("", ""), token).apply();
    }
    
    public static void saveMuted(Context context, boolean muted) {
        getEditor(context).putBoolean(mutedKey, muted).apply();
    }
    
    @NonNull
    public static ArrayList<String> getSearchHistory(Context context) {
        ArrayList<String> histories = new ArrayList<>();
        
        String jsonHistories = getPrefs(context).getString(searchHistoryKey, "");
        if (!TextUtils.isEmpty(jsonHistories)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> list = gson.fromJson(jsonHistories, type);
                if (list != null) {
                    histories.addAll(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return histories;
    }
    
    public void addSearchHistory(Context context, String keyword) {
        if (context == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        
        ArrayList<String> list = new ArrayList<>();
        list.add(keyword);
        
        ArrayList<String> existedList = getSearchHistory(context);
        for (String existedKeyword : existedList) {
            if (list.size() >= 3) {
                break;
            }
            if (Objects.equals(keyword, existedKeyword)) {
                continue;
            }
            list.add(existedKeyword);
        }
        
        getEditor(context).putString(searchHistoryKey, new Gson().toJson(list)).apply();
        liveData.searchHistoryLive.setValue(list);
    }
    
    public static void saveMediaSource(Context context, String mediaSource) {
        getEditor(context).putString(mediaSourceKey, mediaSource).apply();
    }
    
    public static String getMediaSource(Context context) {
        return getPrefs(context).getString(mediaSourceKey, "");
    }
    
    public static synchronized void cacheImageId(Context context, String path, String imageId) {
        if (context != null && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(imageId)) {
            long currentTime = System.currentTimeMillis();
            ImageIdCache field =
                    new ImageIdCache(path, imageId, currentTime + TimeUnit.DAYS.toMillis(CACHE_DAYS));
            ArrayList<ImageIdCache> list = new ArrayList<>();
            list.add(field);
            
            ArrayList<ImageIdCache> cacheList = getImageIdCache(context);
            for (ImageIdCache cachedField : cacheList) {
                if (cachedField.getExpirationTime() > currentTime) {
                    list.add(cachedField);
                }
            }
            getEditor(context).putString(imageIdCacheKey, new Gson().toJson(list)).apply();
        }
    }
    
    @NonNull
    public static ArrayList<ImageIdCache> getImageIdCache(Context context) {
        ArrayList<ImageIdCache> images = new ArrayList<>();
        
        String jsonImages = getPrefs(context).getString(imageIdCacheKey, "");
        if (!TextUtils.isEmpty(jsonImages)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<ImageIdCache>>() {
                }.getType();
                ArrayList<ImageIdCache> list = gson.fromJson(jsonImages, type);
                if (list != null) {
                    long currentTime = System.currentTimeMillis();
                    for (ImageIdCache field : list) {
                        if (field.getExpirationTime() > currentTime) {
                            images.add(field);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return images;
    }
    
    @Nullable
    public static String findImageId(Context context, String path) {
        for (ImageIdCache field : getImageIdCache(context)) {
            if (!TextUtils.isEmpty(field.getImagePath())
                    && !TextUtils.isEmpty(field.getImageId())
                    && Objects.equals(field.getImagePath(), path)) {
                return field.getImageId();
            }
        }
        return null;
    }
}
