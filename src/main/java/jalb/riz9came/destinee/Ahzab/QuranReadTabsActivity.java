/*
 * Hosts two tabs over a ViewPager2, plus a floating button that can reopen a saved position.
 * onCreate adds the tabs first, then builds the adapter sized from the tab count, then wires a tab
 * listener and a page callback so that the strip and the pager follow each other. The button opens
 * a dialog, and accepting it calls callMarkLearn. callMarkLearn reads a string stored under the
 * preference key surah_namex and starts the activity whose number matches, H1 to H60, or shows a
 * toast when nothing was stored. setValue_surahname writes that same key, so the two accessors
 * share one preference.
 */
package jalb.riz9came.destinee.Ahzab;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.R;

public class QuranReadTabsActivity extends AppCompatActivity {

    /**
     * Strip of two tabs whose positions match the pager's page positions.
     */
    TabLayout tabLayout;
    /**
     * Pager whose pages come from QuranReadTabsAdapter; its current item is kept equal to the
     * selected tab.
     */
    ViewPager2 viewPager;
    /**
     * Floating button that opens the continue dialog built in askContinueLearning.
     */
    FloatingActionButton marqueContinuLearn;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs_quran);
        // Runs before any tab or adapter exists, so the page fragments created later by the
        // adapter are built after this call.
        GlobalConfig.SetmyDbHelper(this);

        tabLayout=findViewById(R.id.tabLayout);
        viewPager=findViewById(R.id.viewPager);
        marqueContinuLearn=findViewById(R.id.fab);

        // Tabs must be added before the adapter is built, because the adapter takes
        // tabLayout.getTabCount(), here 2, as its fixed page count; adding a third tab later would
        // not add a page.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.list_ahzab)));
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.menu_semi)));

        marqueContinuLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only opens the dialog; nothing is started until the accept button is pressed.
                askContinueLearning();
            }
        });

        // The activity's fragment manager and lifecycle let the adapter create and restore the
        // page fragments with this activity.
        final QuranReadTabsAdapter adapter=new QuranReadTabsAdapter(QuranReadTabsActivity.this,getSupportFragmentManager(),
                getLifecycle(),tabLayout.getTabCount());
        viewPager.setAdapter(adapter);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager to the same index, e.g. tapping the second tab shows
                // page 1.
                viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // A swipe selects the tab at the new position, so the strip follows the pager just
                // as tab taps make the pager follow the strip.
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home or up button closes this activity; every other item goes to the
        // default handling and its result is returned.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Makes the layout's toolbar the action bar with a fixed Arabic title and an up arrow, whose
     * clicks arrive in onOptionsItemSelected as android.R.id.home.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("الأذكار");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void askContinueLearning() {
        // get the content view group as the dialog's parent
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // attachToRoot is false: the content view only supplies layout parameters, and the dialog
        // attaches the view itself through setView.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.continue_learn_marque, viewGroup, false);

        // Initialize a new instance of AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        // Cancelable, so Back or a tap outside closes the dialog without calling callMarkLearn.
        builder.setCancelable(true);

// Create and show the AlertDialog
        final AlertDialog alertDialog = builder.create();

        // Shown before the listeners are set; this works because the buttons are looked up in
        // dialogView, which the code holds directly.
        alertDialog.show();

        Button button2 = (Button) dialogView.findViewById(R.id.bt_decline);


        // Create the button 1 and set listeners
        Button button1 = (Button) dialogView.findViewById(R.id.bt_accept);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the saved position first, then closes the dialog so it does not stay
                // above this activity.
                callMarkLearn();
                alertDialog.dismiss();
            }
        });
                // Set the click listener

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining only closes the dialog; the stored value is not touched.
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Compares the stored value with sixty fixed keys, each the same Arabic label, two spaces,
     * then a number from 1 to 60, and starts the activity class with that number; for example, a
     * stored value ending in two spaces and 7 starts H7. Each test calls getValue_surahname again,
     * so the preference is read up to sixty-one times per call.
     */
    void callMarkLearn() {

        // "0" is the default that getValue_surahname returns when the key was never written, so it
        // means no saved position.
        if (getValue_surahname().equals("0")) {
            Toast.makeText(this, getString(R.string.quran_no_mark), Toast.LENGTH_LONG).show();

        } else {
            // Whole-string equality, so the key for 1 does not match a stored value for 10, 11 or
            // 12, even though they begin with the same text.
            if (getValue_surahname().equals("الحزب" + "  " + "1")) {
                startActivity(new Intent(this, H1.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "2")) {
                startActivity(new Intent(this, H2.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "3")) {
                startActivity(new Intent(this, H3.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "4")) {
                startActivity(new Intent(this, H4.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "5")) {
                startActivity(new Intent(this, H5.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "6")) {
                startActivity(new Intent(this, H6.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "7")) {
                startActivity(new Intent(this, H7.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "8")) {
                startActivity(new Intent(this, H8.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "9")) {
                startActivity(new Intent(this, H9.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "10")) {
                // Two-digit numbers follow the same pattern, with the two spaces placed before the
                // first digit.
                startActivity(new Intent(this, H10.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "11")) {
                startActivity(new Intent(this, H11.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "12")) {
                startActivity(new Intent(this, H12.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "13")) {
                startActivity(new Intent(this, H13.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "14")) {
                startActivity(new Intent(this, H14.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "15")) {
                startActivity(new Intent(this, H15.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "16")) {
                startActivity(new Intent(this, H16.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "17")) {
                startActivity(new Intent(this, H17.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "18")) {
                startActivity(new Intent(this, H18.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "19")) {
                startActivity(new Intent(this, H19.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "20")) {
                startActivity(new Intent(this, H20.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "21")) {
                startActivity(new Intent(this, H21.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "22")) {
                startActivity(new Intent(this, H22.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "23")) {
                startActivity(new Intent(this, H23.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "24")) {
                startActivity(new Intent(this, H24.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "25")) {
                startActivity(new Intent(this, H25.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "26")) {
                startActivity(new Intent(this, H26.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "27")) {
                startActivity(new Intent(this, H27.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "28")) {
                startActivity(new Intent(this, H28.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "29")) {
                startActivity(new Intent(this, H29.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "30")) {
                // The tests are separate ifs, not else-ifs, so all sixty run; since every key
                // differs, at most one of them starts an activity, and their order does not change
                // the result.
                startActivity(new Intent(this, H30.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "31")) {
                startActivity(new Intent(this, H31.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "32")) {
                startActivity(new Intent(this, H32.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "33")) {
                startActivity(new Intent(this, H33.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "34")) {
                startActivity(new Intent(this, H34.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "35")) {
                startActivity(new Intent(this, H35.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "36")) {
                startActivity(new Intent(this, H36.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "37")) {
                startActivity(new Intent(this, H37.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "38")) {
                startActivity(new Intent(this, H38.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "39")) {
                startActivity(new Intent(this, H39.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "40")) {
                startActivity(new Intent(this, H40.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "41")) {
                startActivity(new Intent(this, H41.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "42")) {
                startActivity(new Intent(this, H42.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "43")) {
                startActivity(new Intent(this, H43.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "44")) {
                startActivity(new Intent(this, H44.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "45")) {
                startActivity(new Intent(this, H45.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "46")) {
                startActivity(new Intent(this, H46.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "47")) {
                startActivity(new Intent(this, H47.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "48")) {
                startActivity(new Intent(this, H48.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "49")) {
                startActivity(new Intent(this, H49.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "50")) {
                startActivity(new Intent(this, H50.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "51")) {
                startActivity(new Intent(this, H51.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "52")) {
                startActivity(new Intent(this, H52.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "53")) {
                startActivity(new Intent(this, H53.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "54")) {
                startActivity(new Intent(this, H54.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "55")) {
                startActivity(new Intent(this, H55.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "56")) {
                startActivity(new Intent(this, H56.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "57")) {
                startActivity(new Intent(this, H57.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "58")) {
                startActivity(new Intent(this, H58.class));
            }
            if (getValue_surahname().equals("الحزب" + "  " + "59")) {
                startActivity(new Intent(this, H59.class));
            }
            // Last key. A stored value that is neither "0" nor one of these sixty exact strings,
            // for example one with a single space before the number, passes every test, and the
            // method returns without starting anything or showing a toast.
            if (getValue_surahname().equals("الحزب" + "  " + "60")) {
                startActivity(new Intent(this, H60.class));
            }
        }}

    /**
     * Returns the string under surah_namex in the app's default shared preferences, or "0" when
     * the key is absent; callMarkLearn depends on that default.
     */
    public String getValue_surahname() {
        // Read from storage or other default hardcoded value
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String surahName = preferences.getString("surah_namex", "0");
        return surahName;
    }

    /**
     * Writes the key that getValue_surahname and callMarkLearn read; to be found by callMarkLearn,
     * the value must match one of its sixty keys exactly.
     */
    public void setValue_surahname(String newValue) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("surah_namex", newValue);
        // commit writes to storage before returning and reports success as a boolean, which is not
        // used here.
        editor.commit();
    }



}
