package jalb.riz9came.destinee.ListenQuranMP3;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the interstitial ad that screens show on opening. Nothing in the app loads one, so getAd
 * returns null and the screens open without an ad.
 */
public class AdManager {
    private static InterstitialAd interstitialAd;

    public static InterstitialAd getAd() {
        return interstitialAd;
    }
}
