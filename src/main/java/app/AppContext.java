/*
 * Holds the facts in static fields with plain setters and getters, so any value read before its
 * setter runs is null. init must run before getContext, getPackageName and getUserCode give
 * anything useful; until then the latter two return null and an empty string. The installer and
 * time zone go into one map of extra headers, guarded by a lock on the map itself and handed out
 * only as a copy.
 */
package app;

import android.content.Context;

import com.quametix.common.http.interceptor.AppType;
import com.quametix.common.utils.SharedPrefsUtils;
import com.quametix.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide facts about the running app: its context and the values the request headers
 * carry (country, language, version, installer, time zone). The application fills them in at
 * start; readers take them from here.
 */
public final class AppContext {

    private static Context context;
    private static String name;
    private static String country;
    private static String language;
    private static String versionName;
    private static final Map<String, String> extraHeaders = new HashMap<>();

    private AppContext() {
    }

    public static void init(Context appContext) {
        // Keeps the application context when there is one, so no activity is held for the life of
        // the process.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Always AiArt, whatever the context.
     */
    public static AppType getAppType() {
        return AppType.AiArt;
    }

    public static void setName(String appName) {
        name = appName;
    }

    /**
     * The tag the app was named with at start.
     */
    public static String getTag() {
        return name;
    }

    public static void setCountry(String countryCode) {
        country = countryCode;
    }

    public static String getCountryCode() {
        return country;
    }

    /**
     * An invite code brought by a deep link stands for the region the user was invited to, as
     * the stored one does at start: it becomes the country the requests carry.
     */
    public static void setInviteCode(String inviteCode) {
        // Overwrites whatever setCountry stored; the later of the two calls wins.
        country = inviteCode;
    }

    public static void setLanguage(String languageCode) {
        language = languageCode;
    }

    public static String getLanguage() {
        return language;
    }

    public static void setVersionName(String name) {
        versionName = name;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void setInstaller(String installer) {
        putHeader("installer", installer);
    }

    public static void setTimeZone(String timeZone) {
        putHeader("timeZone", timeZone);
    }

    public static String getPackageName() {
        return context == null ? null : context.getPackageName();
    }

    /**
     * The user's own code, as StringUtils.setUserCode stored it.
     */
    public static String getUserCode() {
        if (context == null) {
            return "";
        }
        // Reads the shared preferences on each call, so a code stored after start is seen at once;
        // no stored code gives an empty string.
        return SharedPrefsUtils.getPreferences(context).getString(StringUtils.USER_CODE_KEY, "");
    }

    /**
     * The base URL of the app's backend: the one setting the app's Retrofit client reads too
     * (system property "photoart.backend.url", see network.RetrofitClient); "" when it is unset.
     */
    public static String getBaseUrl() {
        return System.getProperty("photoart.backend.url", "");
    }

    /**
     * Headers beyond the common ones that every request carries.
     */
    public static Map<String, String> getExtraHeaders() {
        synchronized (extraHeaders) {
            // A copy, so callers can neither change the shared map nor see it change while they
            // iterate.
            return new HashMap<>(extraHeaders);
        }
    }

    private static void putHeader(String key, String value) {
        synchronized (extraHeaders) {
            // A null value removes the header, so a header once set can be cleared by setting it
            // to null.
            if (value == null) {
                extraHeaders.remove(key);
            } else {
                extraHeaders.put(key, value);
            }
        }
    }
}
