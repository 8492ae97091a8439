/*
 * Holds the remote eCPM floor lists and turns a last known eCPM into a user-group label for ad
 * requests. The setters replace a whole group with a sorted, unmodifiable, null-free copy.
 * getUserGroup counts how many floors the eCPM reaches, and createExtras wraps that count in a
 * Bundle for the request. All state is static and volatile, so a setter on one thread is seen by
 * request code on another, and each list is swapped as a whole rather than changed in place.
 */
package com.vellaria.ad.util;

import android.os.Bundle;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Remote "PAM" settings of the ad requests: per format group, the eCPM floors that sort a user
 * into a targeting group, and the developed-country list. The groups arrive from the ad remote
 * config (RemoteConfigManager); until then every group is empty and requests carry no targeting.
 */
public final class AdRemoteSettings {

    /**
     * Request source: 0 the primary request (no targeting), 1 the follow-up request that carries
     * the user group.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdSource {
    }

    /**
     * Which group a request is sorted by: 0 banner, 1 interstitial, 2 medium interstitial,
     * 3 high interstitial.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserGroupType {
    }

    private static final String USER_GROUP_KEY = "user_group";

    /**
     * The groups start empty, so getUserGroup returns no targeting before any config arrives; the
     * setters always assign a new list and never change a stored one.
     */
    private static volatile List<Double> bannerGroup = Collections.emptyList();
    private static volatile List<Double> intersGroup = Collections.emptyList();
    private static volatile List<Double> intersMediumGroup = Collections.emptyList();
    private static volatile List<Double> intersHighGroup = Collections.emptyList();
    private static volatile String developedCountry = "";
    private static volatile boolean developedCountryLoaded = false;

    private AdRemoteSettings() {
    }

    /**
     * PAM handling is part of this module and always on; the groups decide whether a request gets
     * a user group.
     */
    public static boolean isPamEnabled() {
        return true;
    }

    public static void setDevelopedCountry(String country) {
        developedCountry = country == null ? "" : country;
    }

    public static void setDevelopedCountryLoaded(boolean loaded) {
        developedCountryLoaded = loaded;
    }

    public static void setBannerGroup(List<Double> floors) {
        bannerGroup = sorted(floors);
    }

    public static void setIntersGroup(List<Double> floors) {
        intersGroup = sorted(floors);
    }

    public static void setIntersMediumGroup(List<Double> floors) {
        intersMediumGroup = sorted(floors);
    }

    public static void setIntersHighGroup(List<Double> floors) {
        intersHighGroup = sorted(floors);
    }

    /**
     * Null floors are dropped so that the unboxing comparison in getUserGroup cannot fail. A null
     * or empty input gives the shared empty list, which makes the group count as having no floors.
     */
    private static List<Double> sorted(List<Double> floors) {
        if (floors == null || floors.isEmpty()) {
            return Collections.emptyList();
        }
        List<Double> copy = new ArrayList<>();
        for (Double floor : floors) {
            if (floor != null) {
                copy.add(floor);
            }
        }
        Collections.sort(copy);
        return Collections.unmodifiableList(copy);
    }

    private static List<Double> groupFor(@UserGroupType int type) {
        switch (type) {
            case 0:
                return bannerGroup;
            case 1:
                return intersGroup;
            case 2:
                return intersMediumGroup;
            case 3:
                return intersHighGroup;
            // An unknown type behaves like a group with no floors, so the request gets no
            // targeting.
            default:
                return Collections.emptyList();
        }
    }

    /**
     * The user group for a request: the number of the group's floors that the last eCPM reaches,
     * as text ("0" below the lowest floor). Empty, meaning no targeting, while PAM is off, the
     * group has no floors, or no eCPM is known yet (a negative value).
     */
    public static String getUserGroup(double ecpm, @UserGroupType int type) {
        if (!isPamEnabled() || ecpm < 0) {
            return "";
        }
        List<Double> floors = groupFor(type);
        if (floors.isEmpty()) {
            return "";
        }
        // Example: floors [0.5, 1.0, 2.0] and ecpm 1.2 reach 0.5 and 1.0, giving "2"; ecpm 2.0
        // gives "3" because the comparison is inclusive; ecpm 0.3 gives "0".
        int level = 0;
        for (Double floor : floors) {
            if (ecpm >= floor) {
                level++;
            }
        }
        return String.valueOf(level);
    }

    /**
     * Alias of getUserGroup with the same result.
     */
    public static String createUserGroup(double ecpm, @UserGroupType int type) {
        return getUserGroup(ecpm, type);
    }

    /**
     * Network extras carrying the user group, or null when there is none.
     */
    public static Bundle createExtras(double ecpm, @UserGroupType int type) {
        String group = getUserGroup(ecpm, type);
        // Null is returned rather than an empty Bundle, so a request with no targeting carries no
        // extras at all.
        if (TextUtils.isEmpty(group)) {
            return null;
        }
        Bundle extras = new Bundle();
        extras.putString(USER_GROUP_KEY, group);
        return extras;
    }
}
