/*
 * A plain holder of two id strings, each null until set.
 */
package com.vellaria.ad.model;

/**
 * Interstitial (analytics) and banner unit ids of an AdConfig.
 */
public class AdIdInfo {
    public String analyticsId;
    public String bannerId;
}
