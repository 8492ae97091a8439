// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): the initialisation
// state of one mediation adapter.
package com.google.android.gms.ads.initialization;

public class AdapterStatus {
    private final String description;
    private final int latency;

    public AdapterStatus(String description, int latency) {
        this.description = description;
        this.latency = latency;
    }

    public String getDescription() {
        return description;
    }

    /** Milliseconds the adapter took to initialise. */
    public int getLatency() {
        return latency;
    }
}
