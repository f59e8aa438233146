/*
 * Shows a scrolling list of titled texts from the days_sahaba_title and days_sahaba string arrays,
 * reusing the activity_list_subject layout, and opens ReadArticle for the tapped entry. onCreate
 * fills the list, then posts the banner load to the ad container so that it runs after layout. The
 * banner width follows the screen width in dp. The ad is paused, resumed and destroyed with the
 * activity's lifecycle.
 */
package jalb.riz9came.destinee;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListSubjectDinya extends AppCompatActivity {

    /**
     * Replaced in initComponent by fixed-size views over the resource arrays; titles and texts are
     * paired by index.
     */
    List<String> subjectTitle = new ArrayList<>();
    List<String> subject = new ArrayList<>();
    private AdapterListSubject mAdapter;
    private RecyclerView recyclerView;
    private View parent_view;

    /**
     * Passed unchanged to the adapter.
     */
    private int animation_type = 1;

    /**
     * Null until loadBanner runs from the posted Runnable; the lifecycle methods guard against
     * that.
     */
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_subject);
        parent_view = findViewById(android.R.id.content);
        initComponent();

        adContainerView = findViewById(R.id.ad_view_container);
        // Load the banner once the container view has been laid out.
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                loadBanner();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Tools.setSystemBarColor(this);
    }

    /**
     * The home button closes this screen; the item still goes to super, whose result is returned.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Titles and texts come from separate arrays, so both must list their entries in the same
        // order and count.
        subjectTitle = Arrays.asList(getResources().getStringArray(R.array.days_sahaba_title));
        subject = Arrays.asList(getResources().getStringArray(R.array.days_sahaba));

        //set data and list adapter
        setAdapter();
    }

    private void setAdapter() {

        // Same adapter as the Quran list, but with the tag "dinya".
        mAdapter = new AdapterListSubject( this,subjectTitle, subject, animation_type, "dinya");
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterListSubject.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String objTitle, String obj, int position) {

                // The receiving activity reads the title and text under the keys "objTitle" and
                // "objTxt".
                Intent intent = new Intent(ListSubjectDinya.this, ReadArticle.class);
                intent.putExtra("objTitle", objTitle);
                intent.putExtra("objTxt", obj);
                startActivity(intent);
                // Applied right after startActivity so the slide animation is used instead of the
                // default one.
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });
    }

    @Override
    protected void onPause() {
        // The ad pauses before super.onPause and is destroyed before super.onDestroy; it resumes
        // only after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void loadBanner() {
        adView = new AdView(this.getBaseContext());
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Removing old children first means the container holds a single AdView.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Get the ad size with screen width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Computes the ad width in dp as screen pixels divided by density, truncated. For example, 720
     * px at density 2.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.getBaseContext(), adWidth);
    }
}
