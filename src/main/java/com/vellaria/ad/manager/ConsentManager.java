/*
 * Manages consent through Google's User Messaging Platform and tells AdSdkManager when ads may
 * start. requestConsentInfo refreshes consent information, shows the consent form when the
 * platform requires it, logs how long the request took, and posts a canShowAds PrefKey on RxBus.
 * AdSdkManager waits for that event before starting the ads SDK. hasConsent and a "requested" flag
 * in a private preferences file let a later launch skip the wait, and isInEea decides from the
 * device country whether consent gating applies. One shared instance caches the ConsentInformation
 * that every request uses.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.quametix.common.utils.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

import bus.RxBus;
import app.model.PrefKey;

public class ConsentManager {
    /**
     * Fetched from the platform on first use and reused by every method afterwards, whichever
     * Activity or Context is passed later.
     */
    private ConsentInformation consentInfo;
    private static ConsentManager instance;
    /**
     * Static and opened from AdSdkManager.appContext on first use. AdSdkManager's builder must run
     * before hasRequestedConsent or saveConsentRequested is called, because those read this field
     * through getPrefs.
     */
    private static SharedPreferences prefs;
    private static final String canShowAdsKey = "UMPCanShowAds";
    private static final String cannotShowAdsKey = "UMPCannotShowAds";
    private static final String hasRequestedKey = "HAS_REQUEST_CONSENT";
    /**
     * A new activity is stored only once the previously stored one has been collected.
     */
    private WeakReference<Activity> activityRef;

    /**
     * isInEea compares the device country against these codes, ignoring case.
     */
    private final String[] eeaCountryCodes = {
            "DE", "FR", "IT", "BE", "BG", "CZ", "DK", "EE", "IE", "GR",
            "ES", "HR", "CY", "LV", "LT", "LU", "HU", "MT", "NL", "AT",
            "PL", "PT", "RO", "SI", "SK", "FI", "SE", "GB", "IS", "LI",
            "NO", "CH"
    };

    public ConsentManager() {

    }

    /**
     * If appContext is null, the exception is printed and null is returned.
     */
    private SharedPreferences getPrefs() {
        try {
            if (prefs == null) {
                prefs = AdSdkManager.appContext.getSharedPreferences("ump_config_sp", Context.MODE_PRIVATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prefs;
    }

    public static ConsentManager getInstance() {
        if (instance == null) {
            synchronized (ConsentManager.class) {
                if (instance == null) {
                    instance = new ConsentManager();
                }
            }
        }
        return instance;
    }

    private static void runIfNotNull(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    private static void ignoreFormError(FormError error) {

    }

    private static void logPrivacyOptionsError(FormError error) {
        if (error != null) {
            new StringBuilder().append("showPrivacyOptionsForm error: ").append(error.getMessage());
        }
    }

    /**
     * The form is loaded and shown only if the platform reports that one is required. When it is
     * dismissed without an error, the "requested" flag is saved. In every case a canShowAds event
     * is posted, so waiting ad initialization can proceed.
     */
    private void showConsentForm(Activity activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentForm.OnConsentFormDismissedListener() {
            @Override
            public void onConsentFormDismissed(@Nullable FormError formError) {
                if (formError != null) {
                    String.format("onConsentFormDismissed %s: %s", formError.getErrorCode(), formError.getMessage());
                } else {
                    ConsentManager.this.saveConsentRequested();
                }
                PrefKey canPrefKey = PrefKey.forCanShowAds();
                RxBus.getInstance().post(canPrefKey);
            }
        });
    }

    public boolean hasConsent(Context context) {
        SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(context);
        // Consent counts as present if the IAB TCF purpose-consents string in the default
        // preferences is non-empty, or if a form was earlier dismissed without error.
        return !TextUtils.isEmpty(prefs1.getString("IABTCF_PurposeConsents", null)) || hasRequestedConsent();
    }

    public ConsentInformation getConsentInformation(Context context) {
        if (consentInfo == null) {
            consentInfo = UserMessagingPlatform.getConsentInformation(context);
        }
        return consentInfo;
    }

    public boolean hasRequestedConsent() {
        return getPrefs().getBoolean(hasRequestedKey, false);
    }

    public boolean isInEea(Context context) {
        String country = DeviceUtils.getCountryCode(context);
        new StringBuilder().append("isEEA: ").append(country);
        // An empty or null country gives false, so an unknown location never triggers consent
        // gating.
        if (TextUtils.isEmpty(country)) {
            return false;
        }
        for (int i = 0; i < eeaCountryCodes.length; i++) {
            // Both sides are lowercased in the English locale and then compared ignoring case, so
            // "de" matches "DE".
            if (eeaCountryCodes[i].toLowerCase(Locale.ENGLISH).equalsIgnoreCase(country.toLowerCase(Locale.ENGLISH))) {
                return true;
            }
        }
        return false;
    }

    public boolean isPrivacyOptionsRequired(Context context) {
        return getConsentInformation(context).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void saveConsentRequested() {
        getPrefs().edit().putBoolean(hasRequestedKey, true).apply();
    }

    public void requestConsentInfo(final Activity activity) {
        if (activityRef == null || activityRef.get() == null) {
            activityRef = new WeakReference<>(activity);
        }
        // If no live activity is available, nothing is requested.
        if (activityRef.get() == null) return;
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(1).addTestDeviceHashedId("3DC49247E2C9A67FDCDFB1350E8195C1").build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).build();
        if (consentInfo == null) {
            consentInfo = UserMessagingPlatform.getConsentInformation(activity);
        }
        // Start time for the duration that both callbacks log.
        final long startTime = System.currentTimeMillis();
        consentInfo.requestConsentInfoUpdate(activity, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                // Durations up to 15 s are logged as whole seconds, and longer ones as 5-second
                // bands. For example, 16 s gives "15_20" and 23 s gives "20_25".
                long seconds = (System.currentTimeMillis() - startTime) / 1000;
                Object param = seconds;
                if (seconds > 15) {
                    long group = (seconds / 5) * 5;
                    param = group + "_" + (group + 5);
                }
                AdEventLogger.logTwoParamEvent("UMP_Request", "request_result", "suc", "request_time", String.valueOf(param));
                new StringBuilder().append("request_result: suc, request_time: ").append(param);
                // The form is offered only after a successful update. The failure path posts
                // canShowAds directly, so ads are not held back.
                showConsentForm(activity);
            }
        }, new ConsentInformation.OnConsentInfoUpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(@NonNull FormError formError) {
                long seconds = (System.currentTimeMillis() - startTime) / 1000;
                Object param = seconds;
                if (seconds > 15) {
                    long group = (seconds / 5) * 5;
                    param = group + "_" + (group + 5);
                }
                AdEventLogger.logTwoParamEvent("UMP_Request", "request_result", "fail", "request_time", String.valueOf(param));
                new StringBuilder().append("request_result: fail, request_time: ").append(param);
                RxBus.getInstance().post(PrefKey.forCanShowAds());
                new StringBuilder().append("onConsentInfoUpdateFailure: error = ").append(formError.getMessage());
            }
        });
        // Checked right after the request is sent, so consent stored in an earlier session lets
        // ads start without waiting. Together with the callbacks, this can post the event more
        // than once.
        if (consentInfo.canRequestAds()) {
            RxBus.getInstance().post(PrefKey.forCanShowAds());
        }
    }

    /**
     * Refreshes consent information with the debug settings attached and runs onDone only on
     * success. Failures are ignored, and a null onDone is allowed.
     */
    public void requestConsentForm(final Activity activity, final Runnable onDone) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(1).addTestDeviceHashedId("43CF251F99214E631B625DD00EC58765").build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false).setConsentDebugSettings(debugSettings).build();
        if (consentInfo == null) {
            consentInfo = UserMessagingPlatform.getConsentInformation(activity);
        }
        consentInfo.requestConsentInfoUpdate(activity, params, () -> runIfNotNull(onDone), ConsentManager::ignoreFormError);
    }

    public void resetConsent(Context context) {
        // Clears the platform's stored consent state. The "requested" flag in this class's
        // preferences is left unchanged.
        getConsentInformation(context).reset();
    }

    public void showPrivacyOptions(Activity activity) {
        // Errors from the privacy options form go to logPrivacyOptionsError, which ignores a null
        // error.
        ConsentForm.OnConsentFormDismissedListener listener = ConsentManager::logPrivacyOptionsError;
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }
}
