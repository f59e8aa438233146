/*
 * Shows a list of sleep-time adkar texts in a RecyclerView, with each text paired with a second
 * string resource, and lets the screen appear over the lock screen. onCreate fills AdkarNawmList,
 * binds it to NawmAdapter2 and, only when the FirebaseAdPrefs flag reads "yes", initializes Mobile
 * Ads; that callback starts loadNativeAdmob. When the native ad request settles,
 * insertAdsInMenuItems splices any loaded ads into the same list and loadMenu rebinds it.
 * mNativeAds holds the loaded ads until onDestroy releases them, and both the Up button and Back
 * cancel notification 25.
 */
package jalb.riz9came.destinee.Adkar;

import android.app.KeyguardManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAd;

import jalb.riz9came.destinee.HeurePriereVilles.FirebaseAdPrefs;
import jalb.riz9came.destinee.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdkarNawm extends AppCompatActivity  {

    LinearLayout content;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private AdView mAdView;


    public static final int NUMBER_OF_ADS = 1;
    public boolean loaded=false;
    // List of native ads that have been successfully loaded.
    private List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * Kept as a field so the load callbacks can ask isLoading() on the same loader that started
     * the request.
     */
    private AdLoader adLoader;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    /**
     * Typed as Object because it ends up holding both Adkar entries and NativeAd objects once ads
     * are inserted.
     */
    List<Object> AdkarNawmList =new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // API 27 and up use the activity methods and ask the keyguard to dismiss; older versions
        // get the same effect through window flags, plus keeping the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                keyguardManager.requestDismissKeyguard(this, null);
            }
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                    | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        }


        setContentView(R.layout.activity_adkar_nawm);
        content=findViewById(R.id.contentlayout);




        TextView tt =(TextView)findViewById(R.id.tt);

        tt.setText(R.string.menu_nawm);

        // Sixteen entries are added in a fixed order, and this order is the order shown;
        // adkarnawm12 is not among them.
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm1),getString(R.string.time1)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm2),getString(R.string.time1)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm3),getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm4),getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm5),getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm6),getString(R.string.time33)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm7),getString(R.string.time33)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm8),getString(R.string.time34)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm9),getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm10),getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm11),getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm13),getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm14),getString(R.string.time3)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm15),getString(R.string.time1)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm16),getString(R.string.time1)));
        AdkarNawmList.add(new Adkar(getString(R.string.adkarnawm17),getString(R.string.time1)));



        Log.e("list adkar"," "+AdkarNawmList);


        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(this);
        // The adapter is bound right away, so the list is visible before any ad work starts; ads
        // only replace the adapter later.
        mAdapter = new NawmAdapter2(this, AdkarNawmList);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Ads are initialized and requested only when this preference equals "yes", ignoring case;
        // any other value leaves the plain list.
        if (new FirebaseAdPrefs(this).getnatifadkar().equalsIgnoreCase("yes")) {

            // Loading waits for initialization to complete, because loadNativeAdmob is called only
            // from this callback.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        Log.e("", "inistalise adapter" + adapterClass);
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }

                    Log.e("", "load native ad");
                    loadNativeAdmob();
                }
            });


        }




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // cancel and dismiss the notification ID
            NotificationManagerCompat.from(AdkarNawm.this).cancel(25);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void finishNoti()
    {
        finish();
    }
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back does the same clearing as Up, but after the default back handling.
        NotificationManagerCompat.from(AdkarNawm.this).cancel(25);
    }

    @Override
    protected void onDestroy() {
        // Each native ad is destroyed before the activity goes away, then the list is emptied.
        for (NativeAd ad : mNativeAds) {
            ad.destroy();
        }
        mNativeAds.clear();
        super.onDestroy();
    }

    private void insertAdsInMenuItems() {
        // With no ads there is nothing to insert, and this early return also avoids dividing by
        // zero below.
        if (mNativeAds.size() <= 0) {
            return;
        }

        // The spacing is taken from the list size before insertion: with 16 adkar and 1 ad, offset
        // = 16/1 + 1 = 17 and the ad goes to index 2. With 2 ads, offset = 16/2 + 1 = 9, so the
        // ads go to indexes 2 and 11.
        int offset = (AdkarNawmList.size() / mNativeAds.size()) + 1;
        int index = 2;
        for (NativeAd ad : mNativeAds) {
            AdkarNawmList.add(index, ad);
            index = index + offset;
        }
        loadMenu();
    }
    private void loadMenu() {


        // A fresh layout manager and adapter are attached, rather than notifying the old adapter,
        // so the view is rebuilt over the changed list.
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new NawmAdapter2(this, AdkarNawmList);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    private void loadNativeAdmob() {

        // The AdLoader is built here with this activity and a fixed ad unit id.
        AdLoader.Builder builder = new AdLoader.Builder(AdkarNawm.this, "ca-app-pub-0000000000000000/0000000000") ;
        adLoader = builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {

                    // OnLoadedListener implementation.
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // Ads are collected first and inserted only once the loader reports it has
                        // finished, so the insertion runs once per request.
                        mNativeAds.add(unifiedNativeAd);
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems() ;
                        }
                    }

                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load still triggers insertion when loading is done, so any ads
                        // that did arrive are shown; with none, insertAdsInMenuItems returns
                        // early.
                        if (!adLoader.isLoading()) {

                           insertAdsInMenuItems() ;
                        }
                        super.onAdFailedToLoad(loadAdError);
                    }

                }).build() ;

        // A single loadAd request is made, so at most one native ad comes back per load.
        adLoader.loadAd(new AdRequest.Builder().build());

    }



}
