/*
 * Checks that the gold price screen loads its rate page into the WebView when a network is active.
 * With no active network, it must show the internetfirst toast and load nothing. The first build
 * relies on Robolectric's default connectivity having an active network; the second sees the null
 * network set just before it.
 */
package jalb.riz9came.destinee.Zakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import jalb.riz9came.destinee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PriceGoldTest {

    @Test
    public void loadsPageOnlineAndToastsOffline() {
        PriceGold online = Robolectric.buildActivity(PriceGold.class).setup().get();
        WebView webView = online.findViewById(R.id.webview);
        assertEquals("http://goldpricez.com/calculator/gold-rates", shadowOf(webView).getLastLoadedUrl());
        assertNull(ShadowToast.getTextOfLatestToast());

        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network info makes the next screen built see itself offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PriceGold offline = Robolectric.buildActivity(PriceGold.class).setup().get();
        assertEquals(context.getString(R.string.internetfirst), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) offline.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
