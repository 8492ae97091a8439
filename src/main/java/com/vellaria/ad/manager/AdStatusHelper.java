/*
 * Persists two ad status values in the private preferences file AD_STATUS_HELPER. Each value is
 * mirrored in a static cache that is filled on the first read and updated on every write, so each
 * key is read from preferences at most once per process. When preferences cannot be obtained, such
 * as before AdSdkManager.appContext is set, reads return defaults and writes are skipped.
 */
package com.vellaria.ad.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class AdStatusHelper {

  private static final String keyFirstShowAd = "KEY_FIRST_SHOW_AD";
  private static final String keyDevelopedCountry = "KEY_PAM_DEVELOPED_COUNTRY";

  private static Boolean firstShowAdCache;
  private static String developedCountryCache;

  private static final String PREFS_NAME = "AD_STATUS_HELPER";

  private static SharedPreferences.Editor getEditor() {
    SharedPreferences pref = getPreferences();
    return pref == null ? null : pref.edit();
  }

  private static SharedPreferences getPreferences() {
    try {
      return AdSdkManager.appContext
          .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static String getDevelopedCountry() {
    SharedPreferences pref = getPreferences();
    if (pref == null) {
      return "";
    }
    if (developedCountryCache == null) {
      developedCountryCache = pref.getString(keyDevelopedCountry, "");
    }
    return developedCountryCache;
  }

  /**
   * An unset key reads as true, so a fresh install reports true; the method reports false when
   * preferences are unavailable.
   */
  public static boolean isFirstShowAd() {
    SharedPreferences pref = getPreferences();
    if (pref == null) {
      return false;
    }
    if (firstShowAdCache == null) {
      firstShowAdCache = pref.getBoolean(keyFirstShowAd, true);
    }
    return firstShowAdCache;
  }

  public static void markFirstShowAdShown() {
    SharedPreferences.Editor editor = getEditor();
    if (editor == null) {
      return;
    }
    // Writes false only while the stored value is still true, but always updates the cache, so
    // later isFirstShowAd calls return false.
    if (isFirstShowAd()) {
      editor.putBoolean(keyFirstShowAd, false).apply();
    }
    firstShowAdCache = false;
  }

  public static void setDevelopedCountry(String country) {
    SharedPreferences.Editor editor = getEditor();
    if (editor == null) {
      return;
    }
    editor.putString(keyDevelopedCountry, country).apply();
    developedCountryCache = country;
  }

}
