/*
 * Holds the id pair and the placement list as public fields, which stay null until filled.
 */
package com.vellaria.ad.model;

import java.util.List;

/**
 * Ad configuration applied through AdSdkManager.Builder.applyConfig: the id pair and the
 * placement list.
 */
public class AdConfig {
    public AdIdInfo idInfo;
    public List<AdConfig2> items;
}
