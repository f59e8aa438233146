/*
 * Displays a searchable city list whose rows come from the bundled at.json. onCreate reads the
 * asset through AlarmUtils and parses it with Gson into CityModel objects. It sorts them, copies
 * each city_name_ar into city_name in that order, and hands the same sorted list to a CityAdapter
 * on the ListView. The search action set up in onCreateOptionsMenu passes every text change
 * straight to the adapter's filter, while a submit first checks city_name. The preference helpers
 * read and write fixed keys in the default SharedPreferences, and this class does not call them
 * itself.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the cities parsed from the asset at.json, sorted by city_name_ar, and keeps a separate
 * list of their city_name_ar values (the names the filter matches) for the search check.
 */
public class GetCity extends AppCompatActivity {
    private String city = null;
    private CityAdapter listAdapter;
    private Button btnNext;
    /**
     * Filled once in onCreate. The submit handler only asks whether it contains the query.
     */
    List<String> city_name = new ArrayList<>();
    CityPrefs cityPrefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        initToolbar();

        cityPrefs = new CityPrefs(this);

        // at.json must hold a JSON array of CityModel objects. Gson returns null for empty input,
        // and the sort below needs a non-null list.
        String jsonFileString = AlarmUtils.getJsonFromAssets(getApplicationContext(), "at.json");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<CityModel> type at runtime, so
        // Gson builds CityModel elements rather than generic maps.
        Type listUserType = new TypeToken<List<CityModel>>() { }.getType();

        List<CityModel> users = gson.fromJson(jsonFileString, listUserType);
        // Sorts in place with String.compareTo, which orders by UTF-16 code unit rather than by
        // locale. For example, "B" (66) sorts before "a" (97). A null city_name_ar on the left
        // side of a comparison throws.
        Collections.sort(users, new Comparator<CityModel>() {
            @Override
            public int compare(CityModel lhs, CityModel rhs) {
                return lhs.city_name_ar.compareTo(rhs.city_name_ar);
            }
        });

        // Runs after the sort, so index i of city_name matches index i of users.
        for (int i=0;i<users.size();i++){
            city_name.add(users.get(i).city_name_ar);
        }
        ListView listView = findViewById(R.id.listview);
        ArrayList<CityModel> array = new ArrayList<>();
        // The adapter receives the sorted list itself, not a copy.
        listAdapter = new CityAdapter(this, users);
        listView.setAdapter(listAdapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The up arrow enabled in initToolbar arrives as android.R.id.home. It only finishes
            // this activity.
            case android.R.id.home:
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
                // Only an exact match against a city_name_ar filters on submit.
                // Anything else only shows the toast.
                if (city_name.contains(query)) {
                    listAdapter.getFilter().filter(query);
                } else {
                    Toast.makeText(GetCity.this, "Not found", Toast.LENGTH_LONG).show();
                }
                // Returning false lets the SearchView also carry out its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke goes to the filter unchecked, including an empty string when the
                // box is cleared.
                listAdapter.getFilter().filter(newText);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Requests portrait each time a configuration change reaches this activity. Android only
        // calls this for changes the activity is declared to handle itself.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    /**
     * Commits synchronously to the app's default SharedPreferences under "name_ville_maroc".
     */
    public void setValue_citytlapps(String newValue) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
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
        // Returns "0" when no city name has been stored.
        return prefs.getString("name_ville_maroc", "0");

    }
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    public void setValue_firsttimeOpenApps(boolean newValue) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
        // Stores the flag under "firsttime_open" and commits it right away.
        editor.putBoolean("firsttime_open", newValue);
        editor.commit();
    }

    private void initToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just run. A null
        // title leaves the toolbar without text.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }


}
