// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry serves.
// No ad is ever shown and no ad server is reached.
package com.google.android.gms.ads.initialization;

/** No instance is ever reported: the stand-in initializes no adapters. */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
