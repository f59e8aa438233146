// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry serves.
// No ad is ever shown and no ad server is reached.
package com.google.android.gms.ads;

public final class AdRequest {

    /** Error code carried by every LoadAdError here: the request got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
