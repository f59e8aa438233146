/*
 * Displays the same searchable city list as GetCity, built from at.json through Gson and a
 * CityAdapter. Here the parsed cities stay in file order, with no sort. onCreate copies each
 * city_name_ar into city_name, and the search submit checks that list before filtering. Both the
 * up arrow and the back key start ModeLocation and play a left slide as this activity closes. The
 * preference helpers write and read fixed keys in the default SharedPreferences, and this class
 * does not call them itself.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import jalb.riz9came.destinee.HeureAdanAlarme.AlarmUtils;
import jalb.riz9came.destinee.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetCityFirstTime extends AppCompatActivity {

    private String city = null;
    private CityAdapter listAdapter;
    List<String> city_name = new ArrayList<>();
    CityPrefs cityPrefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        initToolbar();

        cityPrefs = new CityPrefs(this);

        String jsonFileString = AlarmUtils.getJsonFromAssets(getApplicationContext(), "at.json");
        Gson gson = new Gson();
        Type listUserType = new TypeToken<List<CityModel>>() { }.getType();

        // No sort follows, so the list and city_name keep the order of at.json.
        List<CityModel> users = gson.fromJson(jsonFileString, listUserType);


        // Index i of city_name matches index i of users because both come from the same unsorted
        // list.
        for (int i=0;i<users.size();i++){
            city_name.add(users.get(i).city_name_ar);
        }
        ListView listView = findViewById(R.id.listview);
        ArrayList<CityModel> array = new ArrayList<>();
        // The adapter gets the parsed list directly.
        listAdapter = new CityAdapter(this, users);
        listView.setAdapter(listAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // Starts ModeLocation, then finishes this activity. Calling
                // overridePendingTransition right after finish applies the left slide to that
                // transition.
                startActivity(new Intent(this, ModeLocation.class));
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_city, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.search_bar);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit filters only on an exact city_name_ar match. Otherwise it
                // shows a toast and keeps the current list.
                if (city_name.contains(query)) {
                    listAdapter.getFilter().filter(query);
                } else {
                    Toast.makeText(GetCityFirstTime.this, "Not found", Toast.LENGTH_LONG).show();
                }
                // Returning false keeps the SearchView's default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing is never checked against city_name. Each change, including an empty
                // string, goes straight to the filter.
                listAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forces portrait on each configuration change that this activity handles itself.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    public void setValue_citytlapps(String newValue) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
        editor.putString("name_ville_maroc", newValue);
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit();
    }
    public void setValue_firsttimetlapps(int newValue) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
        editor.putInt("firsttime_maroc", newValue);
        editor.commit();

    }
    public String getValue_villename() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // Returns "0" if "name_ville_maroc" was never written.
        return prefs.getString("name_ville_maroc", "0");

    }
    @Override
    public void onBackPressed() {

        // Back does what the up arrow does: ModeLocation starts first, then the slide is set, and
        // super.onBackPressed closes this activity.
        startActivity(new Intent(this, ModeLocation.class));

        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        super.onBackPressed();
    }

    public void setValue_firsttimeOpenApps(boolean newValue) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
        editor.putBoolean("firsttime_open", newValue);
        // Stores the first-open flag in the default SharedPreferences.
        editor.commit();
    }

    private void initToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // A null title leaves the toolbar without text. The up arrow shown here is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

}
