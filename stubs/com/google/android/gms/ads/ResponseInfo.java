// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): what served an ad.
// The stand-in's ads are all served by the AdMob network itself.
package com.google.android.gms.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

public class ResponseInfo {
    private final String mediationAdapterClassName;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String mediationAdapterClassName, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    /** The response of an ad that the AdMob network served. */
    public static ResponseInfo ofAdMob() {
        return new ResponseInfo(AdMobAdapter.class.getName(), new AdapterResponseInfo("AdMob"));
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
