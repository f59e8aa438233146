// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry serves.
// No ad is ever shown and no ad server is reached.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** Never called by this stand-in. */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
