/*
 * Shows a scrolling list of titled texts loaded from the days_quran_title and days_quran string
 * arrays, and opens ReadArticle with the tapped item's title and text. onCreate builds the list
 * first, then posts the banner load to the ad container so it runs after layout. The banner is an
 * anchored adaptive ad whose width is the screen width in dp. It is paused, resumed and destroyed
 * along with the activity.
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

public class ListSubject extends AppCompatActivity {

    /**
     * Both lists are replaced in initComponent by fixed-size views over resource arrays; entry i
     * of the titles pairs with entry i of the texts.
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
     * Stays null until the posted loadBanner runs, which is why each lifecycle method checks for
     * null first.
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

    @Override
    protected void onPause() {
        // The ad is paused before the activity's own pause and destroyed before its own destroy,
        // while resume runs after super.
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

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Tools.setSystemBarColor(this);
    }

    /**
     * The toolbar home button finishes the activity; the item is still handed to super, whose
     * result is returned.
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

        // The two arrays are read separately, so they must have the same length and order for
        // titles to match their texts.
        subjectTitle = Arrays.asList(getResources().getStringArray(R.array.days_quran_title));
        subject = Arrays.asList(getResources().getStringArray(R.array.days_quran));

        //set data and list adapter
        setAdapter();
    }

    private void setAdapter() {

        // The adapter gets this activity, both lists, the animation type and the tag "ramadan".
        mAdapter = new AdapterListSubject( this,subjectTitle, subject, animation_type, "ramadan");
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AdapterListSubject.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String objTitle, String obj, int position) {

                // "objTitle" and "objTxt" are the keys the receiving activity must read to get the
                // tapped item's title and text.
                Intent intent = new Intent(ListSubject.this, ReadArticle.class);
                intent.putExtra("objTitle", objTitle);
                intent.putExtra("objTxt", obj);
                startActivity(intent);
                // Runs right after startActivity so the slide-in/slide-out animation replaces the
                // default transition.
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });
    }

    private void loadBanner() {
        adView = new AdView(this.getBaseContext());
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // Clearing the container first keeps exactly one AdView in it.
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
     * Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
     * 392.7, which the int cast truncates to 392 dp.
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
