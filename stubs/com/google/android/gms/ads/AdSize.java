// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry serves.
// No ad is ever shown and no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private AdSize() {
    }

    /** Returns a size token; the stand-in AdView ignores it and takes no space. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
