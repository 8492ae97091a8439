/*
 * Holds one floor list per format: three interstitial levels and one banner list. The getters
 * return the stored lists themselves, or null when a list was never set.
 */
package com.vellaria.ad.model;

import java.util.List;

/**
 * The remote PAM groups: per format, the ascending eCPM floors that sort a user into a targeting
 * group (see AdRemoteSettings.getUserGroup).
 */
public class PamUserGroup {
    private List<Double> intersGroup;
    private List<Double> intersMediumGroup;
    private List<Double> intersHighGroup;
    private List<Double> bannerGroup;

    public List<Double> getIntersGroup() {
        return intersGroup;
    }

    public List<Double> getIntersMediumGroup() {
        return intersMediumGroup;
    }

    public List<Double> getIntersHighGroup() {
        return intersHighGroup;
    }

    public List<Double> getBannerGroup() {
        return bannerGroup;
    }
}
