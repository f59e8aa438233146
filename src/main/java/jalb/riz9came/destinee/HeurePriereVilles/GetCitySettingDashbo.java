/*
 * Displays the city list from at.json in file order, but binds it through CityAdapterSettingDashbo
 * instead of CityAdapter. onCreate parses the asset with Gson, fills city_name with each
 * city_name_ar, and attaches the adapter to the ListView. In the search action, submit filters
 * only after the city_name check, while each text change filters directly. The two exits differ:
 * the up arrow only finishes this activity, and the back key also opens SettingLocation with a
 * left slide.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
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
import jalb.riz9came.destinee.Settings.SettingLocation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetCitySettingDashbo extends AppCompatActivity {
    private String city = null;
    /**
     * Its filter is the one both search callbacks use.
     */
    private CityAdapterSettingDashbo listAdapter;
    private Button btnNext;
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

        // Gson returns null for empty input, and the loop below needs a non-null list.
        List<CityModel> users = gson.fromJson(jsonFileString, listUserType);


        // city_name holds city_name_ar, the names the filter matches and the search submit checks.
        for (int i=0;i<users.size();i++){
            city_name.add(users.get(i).city_name_ar);
        }
        ListView listView = findViewById(R.id.listview);
        ArrayList<CityModel> array = new ArrayList<>();
        // The adapter gets the same list, in the same order as city_name.
        listAdapter = new CityAdapterSettingDashbo(this, users);
        listView.setAdapter(listAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            case android.R.id.home:
                // Up just closes this activity, unlike onBackPressed, which first opens
                // SettingLocation.
                finish();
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
                // Only an exact city_name_ar match filters on submit. Anything else
                // shows "Not found".
                if (city_name.contains(query)) {
                    listAdapter.getFilter().filter(query);
                } else {
                    Toast.makeText(GetCitySettingDashbo.this, "Not found", Toast.LENGTH_LONG).show();
                }
                // Returning false keeps the SearchView's default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change, including clearing the box, goes to the filter with no city_name
                // check.
                listAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forces portrait on each configuration change this activity handles itself.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    public void setValue_citytlapps(String newValue) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
        // Writes the same "name_ville_maroc" key that the other city screens use.
        editor.putString("name_ville_maroc", newValue);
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
        // Returns "0" when no city is stored.
        return prefs.getString("name_ville_maroc", "0");

    }

    public void setValue_firsttimeOpenApps(boolean newValue) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
        // commit stores the flag synchronously.
        editor.putBoolean("firsttime_open", newValue);
        editor.commit();
    }

    private void initToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(null);
        // The up arrow shown here is routed to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onBackPressed() {

        // Starts SettingLocation and sets the slide before super.onBackPressed() finishes
        // this activity.
        startActivity(new Intent(this, SettingLocation.class));

        // The slide is set after startActivity so that it applies to the transition into
        // SettingLocation.
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        super.onBackPressed();
    }

}
