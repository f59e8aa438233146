package jalb.riz9came.destinee.ListenQuranMP3;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Placeholder (issue 10 owns it): no interstitial is ever ready. */
public class AdManager {
    public static InterstitialAd getAd() {
        return null;
    }
}
