/*
 * Turns remotely configured custom event rules into revenue-style analytics events. A JSON list of
 * events is read from remote config, or from the saved copy, and held in shared static state. For
 * each condition detail whose behavior is ltv or app_open, a per-region number map is also stored,
 * keyed by event name plus condition id. When a trigger is reported, trackUserValue filters events
 * by hours since install, by trigger, by how often each was already logged and by stored behavior
 * counts. It then logs value times coefficient to Firebase, and optionally to AppsFlyer, and
 * records the log. loadConfig must run before tracking, because canTrack refuses to track while no
 * events are loaded.
 */
package com.vellaria.ad.util.customuservalue;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

import com.appsflyer.AppsFlyerLib;
import com.google.common.reflect.TypeToken;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.vellaria.ad.manager.AdEventLogger;
import com.vellaria.ad.manager.AdSdkManager;
import com.vellaria.ad.manager.RemoteConfigManager;
import com.vellaria.ad.util.AdLog;
import com.quametix.common.utils.DeviceUtils;
import com.vellaria.ad.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomUserValueUtils {
    private static final String TAG = "CustomUserValueUtils";
    /**
     * Checked by canTrack before any tracking or revenue accumulation; changed only through
     * setEnabled.
     */
    private static boolean enabled = true;

    /**
     * Install time in milliseconds; 0 means not loaded yet, so getInstallTime fetches it lazily
     * from the event logger.
     */
    private static long installTime = 0;
    /**
     * Serves both as the country used when the device reports none and as the catch-all key inside
     * each region map.
     */
    public static final String DEFAULT_REGION = "OTHER";
    /**
     * Static, so the config error event is sent at most once while this class stays loaded.
     */
    private static boolean configErrorReported = false;

    /**
     * Holds the parsed event list and the two region maps derived from it; all fields are shared
     * static state.
     */
    public static class UserValueConfigs {
        private static final String CONFIG_KEY = "custom_events";
        /**
         * Null until a parse assigns it, and each later parse replaces the whole list.
         */
        private static List<UserValueEvent> eventList = null;
        /**
         * Key is event name concatenated with condition event id, e.g. "purchase_hv" and "1" give
         * "purchase_hv1"; the value maps a region code to a threshold. Loads add or overwrite
         * entries and never remove them.
         */
        private static Map<String, Map<String, Double>> ltvMap = new HashMap<>();
        private static Map<String, Map<String, Double>> appOpenMap = new HashMap<>();

        /**
         * Walks events, then conditions, then details, and stores the data map of each detail
         * whose behavior is ltv. A null at any level is skipped, and a later detail with the same
         * key overwrites an earlier one. An exception stops the walk and leaves the entries stored
         * so far.
         */
        public static void loadLtvDetails(boolean forcedFromRemote) {
            try {
                if (eventList == null) {
                    return;
                }
                for (int index = 0; index < eventList.size(); index++) {
                    UserValueEvent event = eventList.get(index);
                    if (event == null) continue;
                    List<CustomEventCondition> conditions = event.getConditions();
                    if (conditions == null) continue;
                    for (int innerIndex = 0; innerIndex < conditions.size(); innerIndex++) {
                        CustomEventCondition condition = conditions.get(innerIndex);
                        if (condition == null) continue;
                        List<CustomEventConditionDetail> details = condition.getDetailList();
                        if (details == null) continue;
                        for (int conditionIndex = 0; conditionIndex < details.size(); conditionIndex++) {
                            CustomEventConditionDetail detail = details.get(conditionIndex);
                            if (detail == null) continue;
                            if (ObjectsCompat.equals(detail.getBehavior(), TriggerNames.LTV)) {
                                Map<String, Double> details2 = detail.getDataAsMapStrDouble();
                                if (details2 == null) continue;
                                // String concatenation turns a null name or id into the text
                                // "null", so this check skips only when both parts are empty
                                // strings.
                                String key = event.getEventName() + condition.getEventId();
                                if (TextUtils.isEmpty(key)) continue;
                                ltvMap.put(key, details2);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same walk as loadLtvDetails, but it collects the data maps of app_open details into
         * appOpenMap; these act as multipliers in trackUserValue.
         */
        public static void loadAppOpenDetails(boolean forcedFromRemote) {
            try {
                if (eventList == null) {
                    return;
                }
                for (int index = 0; index < eventList.size(); index++) {
                    UserValueEvent event = eventList.get(index);
                    if (event == null) continue;
                    List<CustomEventCondition> conditions = event.getConditions();
                    if (conditions == null) continue;
                    for (int innerIndex = 0; innerIndex < conditions.size(); innerIndex++) {
                        CustomEventCondition condition = conditions.get(innerIndex);
                        if (condition == null) continue;
                        List<CustomEventConditionDetail> details = condition.getDetailList();
                        if (details == null) continue;
                        for (int conditionIndex = 0; conditionIndex < details.size(); conditionIndex++) {
                            CustomEventConditionDetail detail = details.get(conditionIndex);
                            if (detail == null) continue;
                            if (ObjectsCompat.equals(detail.getBehavior(), TriggerNames.APP_OPEN)) {
                                Map<String, Double> details2 = detail.getDataAsMapStrDouble();
                                if (details2 == null) continue;
                                String key = event.getEventName() + condition.getEventId();
                                if (TextUtils.isEmpty(key)) continue;
                                appOpenMap.put(key, details2);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns -1 when arguments are empty or no map exists for the key. Otherwise it returns
         * the device country's entry, else the OTHER entry, else 0. Example:
         * {"us":5.0,"other":2.0} gives 5.0 on a US device and 2.0 on a DE device, while {"us":5.0}
         * on a DE device gives 0.
         */
        public static double getLtvValue(String eventName, String eventId) {
            if (ltvMap == null || TextUtils.isEmpty(eventName) || TextUtils.isEmpty(eventId)) {
                return -1;
            }
            String key = eventName + eventId;
            Map<String, Double> values = ltvMap.get(key);
            if (values == null) {
                return -1;
            }
            // With no country code the lookup uses OTHER, so only the catch-all entry can match.
            String curCountry = DeviceUtils.getCountryCode(AdSdkManager.appContext);
            if (TextUtils.isEmpty(curCountry)) {
                curCountry = DEFAULT_REGION;
            }
            curCountry = curCountry.toUpperCase();
            double value = 0;
            // Region keys and the country are both upper-cased, so matching ignores case. An exact
            // country match returns at once, while an OTHER entry is only remembered as a
            // fallback.
            for (Map.Entry<String, Double> entry : values.entrySet()) {
                String region = entry.getKey().toUpperCase();
                if (ObjectsCompat.equals(region, curCountry)) {
                    return entry.getValue();
                }
                if (ObjectsCompat.equals(region, DEFAULT_REGION)) {
                    value = entry.getValue();
                }
            }
            return value;
        }

        /**
         * Same region lookup as getLtvValue over appOpenMap. A 0 fallback here multiplies the
         * tracked value down to 0, while -1 leaves the value as it was.
         */
        public static double getAppOpenValue(String eventName, String eventId) {
            if (appOpenMap == null || TextUtils.isEmpty(eventName) || TextUtils.isEmpty(eventId)) {
                return -1;
            }
            String key = eventName + eventId;
            Map<String, Double> values = appOpenMap.get(key);
            if (values == null) {
                return -1;
            }
            String curCountry = DeviceUtils.getCountryCode(AdSdkManager.appContext);
            if (TextUtils.isEmpty(curCountry)) {
                curCountry = DEFAULT_REGION;
            }
            curCountry = curCountry.toUpperCase();
            double value = 0;
            for (Map.Entry<String, Double> entry : values.entrySet()) {
                String region = entry.getKey().toUpperCase();
                if (ObjectsCompat.equals(region, curCountry)) {
                    return entry.getValue();
                }
                if (ObjectsCompat.equals(region, DEFAULT_REGION)) {
                    value = entry.getValue();
                }
            }
            return value;
        }

        /**
         * Reads the custom_events remote config string. When called with fromRemote and a value
         * exists, the string is persisted first. Without a remote value the saved string is used.
         * A non-empty string is parsed with Gson into the event list, and a null or empty result
         * reports a config error once.
         */
        public static void parseUserValueConfig(boolean fromRemote) {
            try {
                String config = null;
                // A null default distinguishes "no remote value" from an empty one; only null
                // falls back to the saved config.
                config = RemoteConfigManager.getInstance().getString(CONFIG_KEY, null);

                // A remote value is saved before it is parsed; without one the saved config stays.
                if (fromRemote && config != null) {
                    CustomUserValueStore.saveConfig(config);
                }

                if (config == null) {
                    config = CustomUserValueStore.getSavedConfig();
                }

                if (!TextUtils.isEmpty(config)) {
                    AdLog.log(TAG, "parseUserValueConfig = " + config);
                    Gson gson = new Gson();
                    // The anonymous subclass captures the generic type, so Gson builds
                    // UserValueEvent elements instead of generic maps.
                    TypeToken<List<UserValueEvent>> typeToken = new TypeToken<List<UserValueEvent>>() {
                    };
                    // Assigned even when the parse yields null or an empty list; canTrack then
                    // blocks tracking until a later parse succeeds.
                    eventList = gson.fromJson(config, typeToken.getType());
                    if (eventList == null || eventList.isEmpty()) {
                        reportParseError();
                    }
                } else {
                    AdLog.log(TAG, "parseUserValueConfig = empty");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // On a parse exception any previously loaded list is kept, and the error is
                // reported only when nothing was loaded before.
                if (eventList == null) {
                    AdLog.log(TAG, "parseCustomEventConfig exception catch");
                    reportParseError();
                }
            }
        }

        /**
         * Parsing must come first, because both map loaders read eventList and return at once
         * while it is null.
         */
        public static void loadConfig(boolean forcedFromRemote) {
            parseUserValueConfig(forcedFromRemote);
            loadLtvDetails(forcedFromRemote);
            loadAppOpenDetails(forcedFromRemote);
        }
    }

    /**
     * Names compared against each condition's trigger list and each detail's behavior field in the
     * config.
     */
    public static class TriggerNames {
        public static final String HIGH_AD_SHOW = "high_ad_show";
        public static final String AD_SHOW = "ad_show";
        public static final String TRIAL = "trial";
        public static final String SUBSCRIBE = "subscribe";
        public static final String PURCHASE = "purchase";
        public static final String LTV = "ltv";
        public static final String APP_OPEN = "app_open";
        public static final String INTERS_AD_SHOW = "inters_ad_show";
        public static final String NATIVE_AD_SHOW = "native_ad_show";
        public static final String BANNER_AD_SHOW = "banner_ad_show";
        public static final String REWARD_AD_SHOW = "reward_ad_show";
        public static final String INTER_REWARD_AD_SHOW = "inter_reward_ad_show";
        public static final String OPEN_AD_SHOW = "open_ad_show";
    }

    public static class FrequencyTypes {
        public static final String ONE_TIME = "one_time";
        public static final String EVERY_TIME = "every_time";
    }

    /**
     * Parameter names in the Firebase bundle that trackUserValue builds.
     */
    public static class BundleKeys {
        public static final String VALUE = "value";
        public static final String BEHAVIOR_TYPE = "behavior_type";
        public static final String TRIGGER_TYPE = "trigger_type";
        public static final String EVENT_ID = "event_id";
        public static final String LOG_METHOD = "log_method";
        public static final String COEFFICIENT = "coefficient";
        public static final String CURRENCY = "currency";
    }


    /**
     * 用于加权计算的数据
     * 记录每种行为及其行为次数
     */
    public static void recordBehavior(String behaviorName) {
        // A null list while the store reports data present is treated as unreadable, and nothing
        // is saved. This keeps the stored counts from being replaced by a one-entry list.
        List<BehaviorCountBean> beanList = CustomUserValueStore.getBehaviorCountList();
        if (beanList == null && CustomUserValueStore.hasBehaviorCountData()) {
            return;
        }
        if (beanList == null) {
            beanList = new ArrayList<>();
            BehaviorCountBean bean = new BehaviorCountBean();
            bean.setBehaviorName(behaviorName);
            bean.setBehaviorTimes(1);
            beanList.add(bean);
            CustomUserValueStore.saveBehaviorCountList(beanList);
        } else {
            // Linear search by name; the first match is incremented and the whole list is saved
            // again. Example: [{ad_show,2}] plus ad_show gives [{ad_show,3}], while plus trial
            // appends {trial,1}.
            for (int index = 0; index < beanList.size(); index++) {
                BehaviorCountBean bean = beanList.get(index);
                if (bean == null) continue;
                if (ObjectsCompat.equals(behaviorName, bean.getBehaviorName())) {
                    int times = bean.getBehaviorTimes();
                    bean.setBehaviorTimes(times + 1);
                    CustomUserValueStore.saveBehaviorCountList(beanList);
                    return;
                }
            }
            BehaviorCountBean bean = new BehaviorCountBean();
            bean.setBehaviorName(behaviorName);
            bean.setBehaviorTimes(1);
            beanList.add(bean);
            CustomUserValueStore.saveBehaviorCountList(beanList);
        }
    }

    /**
     * 用于计算打点次数的数据
     * 记录每个事件的打点次数
     */
    public static void recordEvent(String eventName, String eventId) {
        // Same guard as recordBehavior: unreadable stored event counts are left untouched instead
        // of being overwritten.
        List<EventCountBean> beanList = CustomUserValueStore.getEventCountList();
        if (beanList == null && CustomUserValueStore.hasEventCountData()) {
            return;
        }
        if (beanList == null) {
            beanList = new ArrayList<>();
            EventCountBean bean = new EventCountBean();
            bean.setEventName(eventName);
            bean.setEventId(eventId);
            bean.setLogCount(1);
            beanList.add(bean);
            CustomUserValueStore.saveEventCountList(beanList);
        } else {
            for (int index = 0; index < beanList.size(); index++) {
                EventCountBean bean = beanList.get(index);
                if (bean == null) continue;
                String curEventName = bean.getEventName();
                String curEventId = bean.getEventId();
                // A bean matches only when both name and id match; ObjectsCompat.equals treats two
                // nulls as equal.
                if (ObjectsCompat.equals(eventName, curEventName) && ObjectsCompat.equals(eventId, curEventId)) {
                    int logCount = bean.getLogCount();
                    bean.setLogCount(logCount + 1);
                    CustomUserValueStore.saveEventCountList(beanList);
                    return;
                }
            }
            EventCountBean bean = new EventCountBean();
            bean.setEventName(eventName);
            bean.setEventId(eventId);
            bean.setLogCount(1);
            beanList.add(bean);
            CustomUserValueStore.saveEventCountList(beanList);
        }
    }

    /**
     * 统计次数
     */
    public static void trackUserValue(String firebaseTriggerType, double value, String currency, String behavior) {
        // canTrack also guarantees a non-null, non-empty eventList, which the loop below
        // dereferences directly.
        if (!canTrack()) {
            return;
        }
        // The behavior is counted before conditions are checked, so detail ranges see a count that
        // includes this call. On the first ad_show, a detail with minTimes 1 already passes.
        if (!TextUtils.isEmpty(behavior)) {
            recordBehavior(behavior);
            AdLog.log(TAG, "record behavior = " + behavior);
        }
        for (int index = 0; index < UserValueConfigs.eventList.size(); index++) {
            UserValueEvent event = UserValueConfigs.eventList.get(index);
            if (event == null) continue;
            long curTime = System.currentTimeMillis();
            // Whole hours since install; -1 disables either bound. Example: installed 30 hours
            // ago, an event with min 24 and max 48 is checked, while one with max 12 is skipped.
            int diffHours = DateUtils.getDiffHours(getInstallTime(), curTime);
            int minHours = event.getMinHours();
            if (minHours != -1 && diffHours < minHours) continue;
            int maxHours = event.getMaxHours();
            if (maxHours != -1 && diffHours > maxHours) continue;
            // The event-level check only needs some condition to list the trigger; each condition
            // is checked again below.
            if (!eventMatchesTrigger(event, firebaseTriggerType)) continue;
            List<CustomEventCondition> conditionList = event.getConditions();
            if (conditionList == null) continue;
            // Ends up as the largest coefficient among the details that pass, starting from 0.
            double coefficient = 0;
            for (int innerIndex = 0; innerIndex < conditionList.size(); innerIndex++) {
                CustomEventCondition condition = conditionList.get(innerIndex);
                if (condition == null) continue;
                if (!conditionContainsTrigger(condition, firebaseTriggerType)) continue;
                // maxCount caps how often this name and id pair has been logged, with -1 meaning
                // no cap. Example: maxCount 1 with one earlier log skips the condition.
                int maxCount = condition.getMaxCount();
                String eventName = event.getEventName();
                String eventId = condition.getEventId();
                int logCount = getEventLogCount(eventName, eventId);
                // A negative count means the stored counts could not be read; the whole call
                // returns, including any remaining events.
                if (logCount < 0) {
                    return;
                }
                if (maxCount != -1 && logCount >= maxCount) {
                    continue;
                }
                List<CustomEventConditionDetail> detailList = condition.getDetailList();
                if (detailList == null) continue;
                // Each condition works on its own copy of the incoming value.
                double conditionValue = value;
                boolean isSameBehavior = true;
                for (int conditionIndex = 0; conditionIndex < detailList.size(); conditionIndex++) {
                    CustomEventConditionDetail detail = detailList.get(conditionIndex);
                    if (detail == null) {
                        isSameBehavior = false;
                        break;
                    }
                    String curBehavior = detail.getBehavior();
                    int minTimes = detail.getMinTimes();
                    int maxTimes = detail.getMaxTimes();
                    // Read back from the store, so it already includes the behavior recorded at
                    // the start of this call.
                    int behaviorTimes = getBehaviorCount(curBehavior);
                    if (behaviorTimes < 0) {
                        return;
                    }

                    // The stored count must fall within minTimes..maxTimes inclusive, with -1
                    // leaving that side open; a detail outside its range fails the whole
                    // condition.
                    if ((minTimes == -1 || behaviorTimes >= minTimes) && (maxTimes == -1 || behaviorTimes <= maxTimes)) {
                        if (ObjectsCompat.equals(curBehavior, TriggerNames.LTV)) {
                            // The value must reach the regional threshold; a missing threshold
                            // (-1) fails the condition. Example: threshold 5.0 rejects 4.2 and
                            // accepts 6.0. A threshold of 0 from the fallback accepts any
                            // non-negative value.
                            double ltvValue = UserValueConfigs.getLtvValue(eventName, eventId);
                            if (ltvValue < 0 || conditionValue < ltvValue) {
                                isSameBehavior = false;
                                break;
                            }
                        } else if (ObjectsCompat.equals(curBehavior, TriggerNames.APP_OPEN)) {
                            double appOpenValue = UserValueConfigs.getAppOpenValue(eventName, eventId);
                            // A missing app_open entry returns -1 and leaves the value unchanged;
                            // otherwise this condition's copy of the value is scaled, so a later
                            // detail in the same condition sees the scaled value, while other
                            // conditions and events start again from the value passed in.
                            if (appOpenValue >= 0) {
                                conditionValue *= appOpenValue;
                            }
                        } else {
                            // Any other behavior goes through matchesBehavior, which restricts
                            // only the specific ad-show types.
                            if (!matchesBehavior(curBehavior, behavior)) {
                                isSameBehavior = false;
                                break;
                            }
                        }
                        // Only details that pass every check reach this line and can raise the
                        // coefficient.
                        coefficient = Math.max(coefficient, detail.getCoefficient());
                    } else {
                        isSameBehavior = false;
                        break;
                    }
                }
                if (!isSameBehavior) {
                    continue;
                }
                String logEventName = eventName;
                if (TextUtils.isEmpty(logEventName)) {
                    logEventName = "custom_event_empty";
                }
                Bundle bundle = new Bundle();
                // Example: an app_open value of 3 days, an OTHER multiplier of 0.5 and a
                // coefficient 0.4 give 3 × 0.5 × 0.4 = 0.6.
                double revenue = conditionValue * coefficient;
                bundle.putDouble(BundleKeys.VALUE, revenue);
                bundle.putString(BundleKeys.CURRENCY, currency);
                bundle.putString(BundleKeys.TRIGGER_TYPE, firebaseTriggerType);
                bundle.putString(BundleKeys.EVENT_ID, eventId);
                bundle.putDouble(BundleKeys.COEFFICIENT, coefficient);
                logFirebaseEvent(logEventName,bundle);
                // A non-zero log-to-MMP flag also sends the same name and revenue to AppsFlyer
                // under af_currency and af_revenue.
                if (event.getLogToMMP().intValue() != 0) {
                    Map<String, Object> afValues = new HashMap<>();
                    afValues.put("af_currency", currency);
                    afValues.put("af_revenue", revenue);
                    logAppsFlyerEvent(logEventName, afValues);
                }
                // Raises the log count that maxCount is checked against on later calls.
                recordEvent(logEventName, eventId);
                // only the first matching condition of an event is logged
                break;
            }
        }
    }

    /**
     * True as soon as any non-null condition lists the trigger; a null condition list gives false.
     */
    private static boolean eventMatchesTrigger(UserValueEvent event, String triggerName) {
        List<CustomEventCondition> conditions = event.getConditions();
        if (conditions == null) {
            return false;
        }
        boolean result = false;
        for (int index = 0; index < conditions.size(); index++) {
            CustomEventCondition condition = conditions.get(index);
            if (condition == null) continue;
            result = conditionContainsTrigger(condition, triggerName);
            if (result) {
                return result;
            }
        }
        return result;
    }

    /**
     * Exact, case-sensitive match against the condition's trigger list; a null list gives false.
     */
    private static boolean conditionContainsTrigger(CustomEventCondition condition, String triggerName) {
        List<String> triggers = condition.getTriggers();
        boolean result = false;
        if (triggers != null) {
            for (int index = 0; index < triggers.size(); index++) {
                String trigger = triggers.get(index);
                result = ObjectsCompat.equals(triggerName, trigger);
                if (result) {
                    return result;
                }
            }
        }
        return result;
    }

    /**
     * A detail naming one specific ad-show type passes only when the current behavior is that same
     * type; any other detail behavior passes unchanged. Example: an inters_ad_show detail fails
     * for native_ad_show, while a purchase detail passes for it.
     */
    private static boolean matchesBehavior(String triggerKey, String currentTriggerName) {
        // Ad triggers
        if (ObjectsCompat.equals(triggerKey, TriggerNames.HIGH_AD_SHOW) && !ObjectsCompat.equals(currentTriggerName, TriggerNames.HIGH_AD_SHOW)) {
            return false;
        }
        if (ObjectsCompat.equals(triggerKey, TriggerNames.INTERS_AD_SHOW) && !ObjectsCompat.equals(currentTriggerName, TriggerNames.INTERS_AD_SHOW)) {
            return false;
        }
        if (ObjectsCompat.equals(triggerKey, TriggerNames.NATIVE_AD_SHOW) && !ObjectsCompat.equals(currentTriggerName, TriggerNames.NATIVE_AD_SHOW)) {
            return false;
        }
        if (ObjectsCompat.equals(triggerKey, TriggerNames.BANNER_AD_SHOW) && !ObjectsCompat.equals(currentTriggerName, TriggerNames.BANNER_AD_SHOW)) {
            return false;
        }
        if (ObjectsCompat.equals(triggerKey, TriggerNames.REWARD_AD_SHOW) && !ObjectsCompat.equals(currentTriggerName, TriggerNames.REWARD_AD_SHOW)) {
            return false;
        }
        if (ObjectsCompat.equals(triggerKey, TriggerNames.INTER_REWARD_AD_SHOW) && !ObjectsCompat.equals(currentTriggerName, TriggerNames.INTER_REWARD_AD_SHOW)) {
            return false;
        }
        if (ObjectsCompat.equals(triggerKey, TriggerNames.OPEN_AD_SHOW) && !ObjectsCompat.equals(currentTriggerName, TriggerNames.OPEN_AD_SHOW)) {
            return false;
        }
        return true;
    }

    /**
     * Cached once non-zero; while the logger returns 0, each call asks again. setInstallTime
     * overrides the cache.
     */
    public static long getInstallTime() {
        if (installTime == 0) {
            installTime = AdEventLogger.getInstallTime(AdSdkManager.appContext);
        }
        return installTime;
    }

    /**
     * Returns -1 when stored data exists but no list is returned, 0 when there is no data or no
     * entry for the name, and the stored count otherwise.
     */
    public static int getBehaviorCount(String behavior) {
        List<BehaviorCountBean> beanList = CustomUserValueStore.getBehaviorCountList();
        if (beanList == null && CustomUserValueStore.hasBehaviorCountData()) {
            return -1;
        }
        if (beanList == null) {
            return 0;
        }
        for (int index = 0; index < beanList.size(); index++) {
            BehaviorCountBean bean = beanList.get(index);
            if (bean == null) continue;
            if (ObjectsCompat.equals(behavior, bean.getBehaviorName())) {
                return bean.getBehaviorTimes();
            }
        }
        return 0;
    }

    /**
     * Same contract as getBehaviorCount, keyed by the name and id pair; -1 makes trackUserValue
     * stop.
     */
    public static int getEventLogCount(String eventName, String eventId) {
        List<EventCountBean> beanList = CustomUserValueStore.getEventCountList();
        if (beanList == null && CustomUserValueStore.hasEventCountData()) {
            return -1;
        }
        if (beanList == null) {
            return 0;
        }
        for (int index = 0; index < beanList.size(); index++) {
            EventCountBean bean = beanList.get(index);
            if (bean == null) continue;
            String curEventName = bean.getEventName();
            String curEventId = bean.getEventId();
            if (ObjectsCompat.equals(eventName, curEventName) && ObjectsCompat.equals(eventId, curEventId)) {
                return bean.getLogCount();
            }
        }
        return 0;
    }

    /**
     * Maps an ad format string to its per-type trigger name, e.g. "BannerAd" to banner_ad_show;
     * unknown formats and null give an empty string.
     */
    public static String getAdShowKey(String adFormat) {
        String adKey = "";
        if (ObjectsCompat.equals(adFormat, "InterstitialAd")) {
            adKey = TriggerNames.INTERS_AD_SHOW;
        } else if (ObjectsCompat.equals(adFormat, "Native")) {
            adKey = TriggerNames.NATIVE_AD_SHOW;
        } else if (ObjectsCompat.equals(adFormat, "BannerAd")) {
            adKey = TriggerNames.BANNER_AD_SHOW;
        } else if (ObjectsCompat.equals(adFormat, "RewardedAd")) {
            adKey = TriggerNames.REWARD_AD_SHOW;
        } else if (ObjectsCompat.equals(adFormat, "RewardedInterstitialAd")) {
            adKey = TriggerNames.INTER_REWARD_AD_SHOW;
        } else if (ObjectsCompat.equals(adFormat, "AppOpen")) {
            adKey = TriggerNames.OPEN_AD_SHOW;
        }
        return adKey;
    }

    /**
     * Uses the stored cumulative LTV as the value, so ltv thresholds compare against the running
     * total in USD rather than against a single payment.
     */
    public static void trackLtv() {
        float curLtv = CustomUserValueStore.getLtv();
        trackUserValue(CustomUserValueUtils.TriggerNames.LTV, curLtv, "USD", TriggerNames.LTV);
        new StringBuilder()
                .append("curLtv: ")
                .append(curLtv);
    }

    /**
     * Only accumulates; events are logged later by trackLtv. Amounts that are not positive, or not
     * in USD (ignoring case), are dropped, and nothing accumulates while tracking is disabled or
     * no config is loaded.
     */
    public static void reportRevenue(double amount, String currency) {
        if (!canTrack()) {
            return;
        }
        if (amount <= 0) {
            return;
        }
        if (TextUtils.isEmpty(currency)) {
            return;
        }
        if (!ObjectsCompat.equals(currency.toUpperCase(), "USD")) {
            return;
        }
        // Narrowed to float, the same type that getLtv returns.
        float floatValue = (float)amount;
        float rawValue = floatValue;
        CustomUserValueStore.addLtv(rawValue);
    }

    /**
     * An optional first argument overrides the cached install time. Whole days since install
     * become the tracked value, so nothing is logged on the install day. Example: installed 3 days
     * ago gives value 3, which an app_open detail then multiplies by its regional factor.
     */
    public static void trackAppOpenDays(Context context, long... installTimeParams) {
        if (!canTrack()) {
            return;
        }
        if (installTimeParams.length > 0) {
            long curInstallTime = installTimeParams[0];
            setInstallTime(curInstallTime);
        }
        if (getInstallTime() <= 0) {
            return;
        }
        long curTime = System.currentTimeMillis();
        int diffDays = DateUtils.getDiffDays(getInstallTime(), curTime);
        new StringBuilder()
                .append("app_open diffDays：")
                .append(diffDays);
        if (diffDays > 0) {
            // Reloads the config before tracking; false means a remote value is parsed but not
            // saved.
            UserValueConfigs.loadConfig(false);
            trackUserValue(TriggerNames.APP_OPEN, diffDays, "USD", TriggerNames.APP_OPEN);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    /**
     * Both the enabled flag and a loaded, non-empty event list are required.
     */
    private static boolean canTrack() {
        if (!enabled) {
            return false;
        }
        if (UserValueConfigs.eventList == null || UserValueConfigs.eventList.isEmpty()) {
            AdLog.log(TAG, "userValueEventList = null or isEmpty");
            return false;
        }
        return true;
    }

    /**
     * Package-visible so other classes in this package can report a config error; it delegates to
     * the once-only sender.
     */
    static void reportParseError() {
        reportConfigErrorOnce();
    }

    private static void reportConfigErrorOnce() {
        if (!configErrorReported) {
            configErrorReported = true;
            AdEventLogger.logPlainEvent("custom_events_config_error");
        }
    }

    /**
     * Passing 0 makes getInstallTime fetch the time from the event logger again.
     */
    public static void setInstallTime(long time) {
        installTime = time;
    }

    /**
     * A null bundle logs nothing, and exceptions are caught so a Firebase failure does not escape
     * trackUserValue.
     */
    private static void logFirebaseEvent(String eventName, Bundle params) {
        if (params != null) {
                try{
        FirebaseAnalytics.getInstance(AdSdkManager.appContext).logEvent(eventName, params);
         } catch(Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Sends with no completion listener; exceptions are caught the same way as for Firebase.
     */
    private static void logAppsFlyerEvent(String eventName, Map<String, Object> eventValues) {
        try {
            AppsFlyerLib.getInstance().logEvent(AdSdkManager.appContext, eventName, eventValues, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
