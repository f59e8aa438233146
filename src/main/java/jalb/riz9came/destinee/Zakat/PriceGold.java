/*
 * Shows a gold-rates web page inside the activity when the device is online, and otherwise only
 * shows a toast asking for a connection.
 */
package jalb.riz9came.destinee.Zakat;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import jalb.riz9came.destinee.NetworkConnectivity;
import jalb.riz9came.destinee.R;

public class PriceGold extends AppCompatActivity {
    private WebView webView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_price);
        Context context = getApplicationContext();
        boolean phoneIsOnline = NetworkConnectivity.isNetworkStatusAvailable(context);
        if (phoneIsOnline) {
            webView = findViewById(R.id.webview);
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl("http://goldpricez.com/calculator/gold-rates");
            webView.getSettings().setJavaScriptEnabled(true);
        } else {
            Toast.makeText(context,getString(R.string.internetfirst),Toast.LENGTH_SHORT).show();
        }


        }


    @Override
    public void onBackPressed() {
        // A null webView means the offline path was taken, so back falls through to the default
        // behaviour. Otherwise back walks the page history first and closes the activity only when
        // no history is left.
        if (webView == null) {
            super.onBackPressed();
        } else if (webView.canGoBack()) {

            webView.goBack();
        } else {

            super.onBackPressed();
        }

    }


    }
