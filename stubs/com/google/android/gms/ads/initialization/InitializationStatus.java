// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the state of the
// mediation adapters after initialisation, by adapter class name.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public class InitializationStatus {
    private final Map<String, AdapterStatus> adapterStatusMap;

    public InitializationStatus(Map<String, AdapterStatus> adapterStatusMap) {
        this.adapterStatusMap = adapterStatusMap;
    }

    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return adapterStatusMap;
    }
}
