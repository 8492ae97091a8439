package com.ai.photoart.fx.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ai.photoart.fx.StringDecoder;
import com.ai.photoart.fx.settings.AppPrefs;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.function.Consumer;

/**
 * 读取保存在 SharedPreferences 中的来源参数，并监听其变化。
 */
public class ReferrerStore {

    private static ReferrerStore instance;

    private final String logTag = StringDecoder.decode("", "");

    private final String prefsName = StringDecoder.decode("", "");
    private final String keyReferrer = StringDecoder.decode("", "");
    private final String keyTimestamp = StringDecoder.decode("", "");

    private SharedPreferences preferences;

    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    public static ReferrerStore getInstance() {
        if (instance == null) {
            synchronized (ReferrerStore.class) {
                if (instance == null) {
                    instance = new ReferrerStore();
                }
            }
        }
        return instance;
    }

    private void onPreferenceChanged(Activity activity, Consumer<String> consumer, SharedPreferences sharedPreferences, String key) {
        try {
            if (keyReferrer.equals(key)) {
                String referrer = sharedPreferences.getString(key, null);

                AppPrefs.saveDeepLink(activity, referrer);

                // 新的来源设置时，将来源参数储存在 App Preferences，并且清除 onboarding_done
                AppPrefs.clearOnboardingDone(activity);

                if (!TextUtils.isEmpty(referrer) && null != consumer) {
                    consumer.accept(referrer);
                }

                Double timestamp = Double.longBitsToDouble(sharedPreferences.getLong(keyTimestamp, 0));

                // 日志内容只被拼接，不会输出
                new StringBuilder().append(StringDecoder.decode("", "")).append(referrer)
                        .append(StringDecoder.decode("", "")).append(timestamp)
                        .append(StringDecoder.decode("", ""))
                        .append(DateFormatUtils.formatDuration((long) (timestamp * 1000)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public String getStoredReferrer(Context context) {
        if (null == this.preferences) {
            this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        String referrer = this.preferences.getString(keyReferrer, null);
        String origin = AppPrefs.getDeepLink(context);

        // 新的来源设置时，将来源参数储存在 App Preferences，并且清除 onboarding_done
        if (null != referrer && !referrer.equalsIgnoreCase(origin)) {

            AppPrefs.saveDeepLink(context, referrer);

            AppPrefs.clearOnboardingDone(context);
        }

        // 日志内容只被拼接，不会输出
        new StringBuilder().append(StringDecoder.decode("", ""))
                .append(referrer);

        return referrer;
    }

    public void prepareListener(Activity activity, Consumer<String> consumer) {

        this.preferences = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

        this.preferenceListener = (preferences, key) -> onPreferenceChanged(activity, consumer, preferences, key);
    }

    public void startListening() {
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
    }

    public void stopListening() {

        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener);

        preferenceListener = null;
    }
}
