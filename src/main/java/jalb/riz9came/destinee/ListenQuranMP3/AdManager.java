package jalb.riz9came.destinee.ListenQuranMP3;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Placeholder until issue 10 lands: no interstitial ad is ever loaded. */
public class AdManager {
    public static InterstitialAd getAd() {
        return null;
    }
}
