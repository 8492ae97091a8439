// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): told of the revenue
// of an ad. The stand-in's ads earn nothing and never call it.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
