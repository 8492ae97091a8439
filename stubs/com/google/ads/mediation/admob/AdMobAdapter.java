// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the AdMob network's own
// mediation adapter, named as the key of its extras in an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
