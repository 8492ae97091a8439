/*
 * Keeps one process-wide instance that sends named events through AnalyticsLogger and times the
 * ads of a reward flow. startAdRequest stamps a start on the monotonic clock, and setAdShown and
 * recordAdShow then log the time passed since that stamp, so startAdRequest must come first for
 * the wait to mean anything. The timing methods share one field and are synchronized on the
 * instance. getToken and getCommonParams only read from LoginManager, DeviceUtils and AppContext
 * and keep no state.
 */
package analytics;

import android.os.SystemClock;
import android.util.Pair;

import com.ai.photoart.fx.App;
import com.ai.photoart.fx.common.utils.AnalyticsLogger;
import com.ai.photoart.fx.users.LoginManager;
import com.quametix.common.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.AppContext;

/**
 * Tracks what the user does on the home pages and how the ads of a reward flow went, and gives
 * the requests of the generation APIs the sign-in token and common parameters.
 */
public final class Analytics {

    public enum AdType {
        INTERSTITIAL,
        REWARDED,
        REWARDED_INTERSTITIAL
    }

    public enum AnalyticsEvent {
        GRID_STYLE,
        GRID_RECOMMEND,
        HEADER_RECOMMEND,
        CHAT_INPUT,
        BANNER_CLICK,
        GRID_STYLE_CLICK,
        NAVBAR_CLICK,
        RECOMMEND_CLICK;

        String eventName() {
            // Lower-cases with a fixed locale so the event name does not depend on the device
            // language; GRID_STYLE is logged as grid_style.
            return name().toLowerCase(Locale.ENGLISH);
        }
    }

    private static final Analytics INSTANCE = new Analytics();

    /**
     * Zero until the first startAdRequest; it is not cleared when an ad ends, so later waits are
     * still measured from the last start.
     */
    private long adRequestStartMs;

    private Analytics() {
    }

    public static Analytics getInstance() {
        return INSTANCE;
    }

    /**
     * The sign-in token that LoginManager holds, which the generation requests carry.
     */
    public String getToken() {
        return LoginManager.getToken();
    }

    /**
     * The tracking id and the facts of the install that the generation requests carry.
     */
    public Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        putIfSet(params, "device_id", DeviceUtils.getDeviceId(App.context()));
        putIfSet(params, "country", AppContext.getCountryCode());
        putIfSet(params, "lang", AppContext.getLanguage());
        putIfSet(params, "ver", AppContext.getVersionName());
        return params;
    }

    public void record(AnalyticsEvent event) {
        AnalyticsLogger.logSimpleEvent(event.eventName());
    }

    /**
     * An ad of the reward flow is being requested; the wait is measured from here.
     */
    public synchronized void startAdRequest() {
        adRequestStartMs = SystemClock.elapsedRealtime();
    }

    /**
     * The ad request ended with no ad (false) or with one shown (true).
     */
    public synchronized void setAdShown(boolean shown) {
        AnalyticsLogger.logEventWithPairs("ad_request_end",
                new Pair<>("shown", String.valueOf(shown)),
                new Pair<>("wait_ms", String.valueOf(waitMs())));
    }

    /**
     * An ad of the given type was shown in the given slot.
     */
    public synchronized void recordAdShow(AdType type, String slot) {
        // REWARDED_INTERSTITIAL gives the event name ad_show_rewarded_interstitial.
        AnalyticsLogger.logEventWithPairs("ad_show_" + type.name().toLowerCase(Locale.ENGLISH),
                new Pair<>("slot", slot),
                new Pair<>("wait_ms", String.valueOf(waitMs())));
    }

    private long waitMs() {
        // Zero means no request was ever started; otherwise a start at 5000 ms and a call at 6250
        // ms give 1250.
        return adRequestStartMs == 0 ? 0 : SystemClock.elapsedRealtime() - adRequestStartMs;
    }

    private static void putIfSet(Map<String, String> params, String key, String value) {
        // Null and empty values are left out, so a missing country or version sends no key at all
        // rather than an empty one.
        if (value != null && !value.isEmpty()) {
            params.put(key, value);
        }
    }
}
