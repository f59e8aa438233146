// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry serves.
// No ad is ever shown and no ad server is reached.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    /** Adapter class name to status; empty in this stand-in. */
    Map<String, AdapterStatus> getAdapterStatusMap();
}
