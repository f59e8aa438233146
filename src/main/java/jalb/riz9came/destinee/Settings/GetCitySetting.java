/*
 * Lets the user choose a city from a list read out of the asset at.json. The asset is parsed by
 * Gson into CityModel objects and shown through CityAdapterSetting, which saves the chosen city
 * and closes this screen. The toolbar search view filters the adapter on each change of text,
 * while submit only filters on an exact name match. Back opens SettingLocation with a slide
 * animation, whereas the toolbar up button only finishes this screen. The preference helpers share
 * keys with the adapter.
 */
package jalb.riz9came.destinee.Settings;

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
import jalb.riz9came.destinee.HeurePriereVilles.CityModel;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetCitySetting extends AppCompatActivity {

    private String city = null;
    List<String> city_name = new ArrayList<>();
    private CityAdapterSetting listAdapter;
    CityPrefs cityPrefs;
    private Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);

        initToolbar();

        cityPrefs=new CityPrefs(this);


         String json = AlarmUtils.getJsonFromAssets(getApplicationContext(), "at.json");
        Gson gson = new Gson();

        // A TypeToken carries the full List<CityModel> type, which erasure would otherwise drop,
        // so Gson builds CityModel elements instead of generic maps.
        Type type = new TypeToken<List<CityModel>>() {
        }.getType();
        List<CityModel> cityList = gson.fromJson(json, type);
        for (int j = 0; j < cityList.size(); j++) {
            // city_name holds city_name_ar, the name the adapter shows and filters by.
            city_name.add(cityList.get(j).city_name_ar);

        }
        ListView cityListView = (ListView) findViewById(R.id.listview);
        ArrayList<CityModel> cityModels = new ArrayList<>();
        // Passes this activity as the context, so the adapter can start SettingLocation and finish
        // this screen when a row is tapped.
        listAdapter = new CityAdapterSetting(this,cityList);
        cityListView.setAdapter(listAdapter);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_city,menu);
        MenuItem item = menu.findItem(R.id.search_bar);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit filters only on an exact match with a stored city_name_ar.
                // Otherwise it shows a toast and keeps the filter from typing.
                if (city_name.contains(query)) {
                    // Returning false lets the SearchView also run its default submit handling.
                    listAdapter.getFilter().filter(query);

                } else {
                    Toast.makeText(GetCitySetting.this,"Not found",Toast.LENGTH_LONG).show();
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke. Clearing the text matches every name, which restores
                // the full list.
                listAdapter.getFilter().filter(newText);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Called only for configuration changes the activity declares it handles. It then requests
        // portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public void setValue_citytlapps(String value) {
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
        ed.putString("name_ville_maroc", value);
        ed.commit();
    }
    public void setValue_firsttimetlapps(int value) {
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
        ed.putInt("firsttime_maroc", value);
        ed.commit();
    }
    /**
     * Returns "0" when no city name has been stored.
     */
    public String getValue_villename() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getString("name_ville_maroc", "0");
    }

    public void setValue_firsttimeOpenApps(boolean value) {
        SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
        ed.putBoolean("firsttime_open", value);
        ed.commit();
    }
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Clears the title so the toolbar shows no text. The up arrow it enables is handled in
        // onOptionsItemSelected, where it simply finishes.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Starts SettingLocation before super.onBackPressed finishes this activity, so back always
        // lands on SettingLocation with a slide-left animation.
        startActivity(new Intent(GetCitySetting.this,SettingLocation.class));
        overridePendingTransition(R.anim.anim_slide_in_left,R.anim.anim_slide_out_left);
        super.onBackPressed();
    }
}
