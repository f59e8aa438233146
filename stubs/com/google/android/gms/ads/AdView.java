// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry serves.
// No ad is ever shown and no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view that never has an ad: it measures 0 x 0 and draws nothing. */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Does nothing: there is no ad to load and no listener to tell. */
    public void loadAd(AdRequest adRequest) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
