/*
 * Keeps the prayer settings stored in CityPrefs in step with where the device is, or with what the
 * user picks. In automatic mode, getLastLocation checks permission and location services, then
 * takes the cached fix or asks for one fresh fix. It stores latitude and longitude and hands the
 * point to a reverse-geocoding AsyncTask. The task's onPostExecute stores country code, region and
 * city, then calls getMethodCalcul, which fills in method, madhab, time zone and time format for
 * that country wherever the matching status flag allows. The switches, the time zone dialog with
 * TimeZoneAdapter and the single-choice pickers write the same store directly, and showCalculation
 * redraws the labels from it.
 */
package jalb.riz9came.destinee.Settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.preference.PreferenceManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import jalb.riz9came.destinee.AlarmNotiJob.PrayerAlarmScheduler;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeurePriereVilles.CalculationMethod;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.HeurePriereVilles.FirebaseAdPrefs;
import jalb.riz9came.destinee.ListenQuranMP3.AdManager;
import jalb.riz9came.destinee.R;
import java.util.ArrayList;
import java.util.Arrays;
import android.location.Address;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.Toast;
import java.io.IOException;
import java.util.List;
import java.util.Locale;





// Lets the user choose how the app finds its location and time zone:
// automatic lookup, manual city choice, and the time zone picker; and the calculation method,
// madhab and high-latitude rule.
public class SettingLocation extends AppCompatActivity {

    /**
     * Play services client used for the cached fix. It is set in onCreate and fetched again in
     * requestNewLocationData before the single fresh update is requested.
     */
    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Built in onCreate on a Handler of the main looper, so AddressResultReceiver.onReceiveResult
     * runs on the UI thread.
     */
    ResultReceiver resultReceiver;
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult ignores results
     * that carry any other code.
     */
    private static final int PERMISSION_ID = 44;


    private static final int REQUEST_CODE_CHANGE_CITY = 99;


    /**
     * Their checked state mirrors cityPrefs: autoTimes follows the city mode ("auto" or "manuel")
     * and autoTimezoone follows isTimeZooneAuto. Toggling either one writes the new state back
     * through its listener.
     */
    SwitchCompat autoTimes, autoTimezoone;

    /**
     * Rows that act as buttons. locationManuel and chooseTimezone are grey (grey_5) while the
     * matching automatic switch is on and white while it is off. In the grey state their click
     * handlers only log.
     */
    LinearLayout locationManuel, chooseTimezone, changeSummerTime;
    /**
     * The store this activity reads and writes. It is created in onCreate after initComponent; the
     * listeners set up there read it only when they fire.
     */
    CityPrefs cityPrefs;
    TextView citySetting, timezoneName, methodName, madhabName, highLatitudeName;
    /**
     * Assigned only in loadingAndGetLocation, so it stays null until that method runs.
     */
    ProgressBar lyt_progress;


    private View parent_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setlocation);

        new FirebaseAdPrefs(this).getIntertlocationplaceact().equalsIgnoreCase("yes");
        InterstitialAd admob_inter_status = AdManager.getAd();
        Log.e("admob Inter Status: ", " " + admob_inter_status);
        // AdManager.getAd() may return null when no interstitial is loaded. Only a non-null ad is
        // shown, over this activity as it opens.
        if (admob_inter_status != null) {
            admob_inter_status.show(this);
        }


        // new Handler() binds to the looper of the calling thread, here the main thread, so
        // results posted to this receiver are handled on the UI thread.
        resultReceiver = new AddressResultReceiver(new Handler());
        // Listeners are attached before the stored state is applied below. Each setChecked that
        // actually changes a switch therefore also runs that switch's listener, which writes the
        // same mode back. When autoTimes turns on, the listener also starts a location lookup, in
        // addition to the explicit call.
        initComponent();
        // Created after initComponent. That is enough because the listeners read cityPrefs only
        // when they fire, and nothing above fires them.
        cityPrefs =new CityPrefs(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The mode is compared case-insensitively against "auto" and "manuel". With any other
        // stored value, neither branch runs, the switch keeps its layout state and no lookup
        // starts.
        if(cityPrefs.getCityMode().equalsIgnoreCase("auto")){
            autoTimes.setChecked(true);
            locationManuel.setBackgroundColor(getResources().getColor(R.color.grey_5));
            // Starts the permission, settings and location chain. Its result arrives
            // asynchronously and ends in ReverseGeocodingTask, which updates citySetting and, when
            // the zone is automatic, timezoneName.
            getLastLocation();

        }else if(cityPrefs.getCityMode().equalsIgnoreCase("manuel")){
            autoTimes.setChecked(false);
            locationManuel.setBackgroundColor(getResources().getColor(R.color.white));
            citySetting.setText(cityPrefs.getCityName());
            // In manual mode no lookup runs, so the defaults are derived again from the stored
            // country code. getMethodCalcul overwrites only the fields whose status flags are
            // still true, so the user's own picks survive.
            getMethodCalcul(cityPrefs.getCountryIsoCode());


        }
        // Pulling down restarts the activity through refreshAct, which loads the labels again from
        // cityPrefs.
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipcontainer);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshAct();
            }
        });

        // The zone status flag is kept equal to the automatic switch. getMethodCalcul writes a
        // zone only while that flag is true, so a manually chosen zone is not replaced by a
        // country default.
        if(cityPrefs.isTimeZooneAuto()) {
            // If the switch was unchecked, this setChecked runs the autoTimezoone listener. That
            // listener calls getMethodCalcul with the stored country code before the line below
            // repeats its flag write.
            autoTimezoone.setChecked(true);
            chooseTimezone.setBackgroundColor(getResources().getColor(R.color.grey_5));
            cityPrefs.setStatusTimezoneCalcul(true);

        }else{
            autoTimezoone.setChecked(false);
            chooseTimezone.setBackgroundColor(getResources().getColor(R.color.white));
            cityPrefs.setStatusTimezoneCalcul(false);

        }
        // Shows the stored zone at once. In automatic mode, the geocoding task and the delayed
        // runnable below may replace the text later.
        timezoneName.setText(cityPrefs.getTimezoneCalcul());
        // Fills the method, madhab and high-latitude labels from the stored values;
        // getMethodCalcul calls it again after it changes them.
        showCalculation();

        // Only whether the "isocode" extra is present matters; its value is not read, and the
        // country code comes from cityPrefs. refreshAct starts this activity with a bare Intent,
        // so after a refresh this block is skipped.
        if(getIntent().getStringExtra("isocode")== null){
        }else{
            Log.e("isocode", "" + cityPrefs.getCountryIsoCode());
            final Handler handler = new Handler();
            // Computes the defaults now, for the code already stored, before the delayed label
            // update below.
            getMethodCalcul(cityPrefs.getCountryIsoCode());
            Log.e("TIMEZONE", "" + cityPrefs.getTimezoneCalcul());
            // After 2000 ms the zone label is read again, so a zone stored in the meantime, for
            // example by a geocoding task finishing, appears. In manual zone mode the label keeps
            // the text set above.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(cityPrefs.isTimeZooneAuto()){
                        timezoneName.setText(cityPrefs.getTimezoneCalcul());
                    }

                }
            }, 2000);

        }

    }


    /**
     * Makes the layout's toolbar the action bar, with no title and with an up arrow.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Binds the views and attaches the listeners. It is also called again after a denied
     * permission or a declined settings prompt. setOnClickListener and setOnCheckedChangeListener
     * replace the previous listener, so repeated calls do not stack handlers.
     */
    private void initComponent() {

        autoTimes = (SwitchCompat) findViewById(R.id.auto_times);
        autoTimezoone = (SwitchCompat) findViewById(R.id.auto_timezone);
        locationManuel = (LinearLayout) findViewById(R.id.location_manuel);
        citySetting = (TextView) findViewById(R.id.city_setting);
        chooseTimezone = (LinearLayout) findViewById(R.id.choose_timezone);
        changeSummerTime = (LinearLayout) findViewById(R.id.change_summer_time);
        timezoneName = (TextView) findViewById(R.id.timezone_name);
        methodName = (TextView) findViewById(R.id.method_name);
        madhabName = (TextView) findViewById(R.id.madhab_name);
        highLatitudeName = (TextView) findViewById(R.id.high_latitude_name);

        // A chosen method or madhab turns its status flag off, so getMethodCalcul keeps it for a
        // later city.
        methodName.setOnClickListener(view -> selectFromArray(CalculationMethod.methodCalcul,
                Arrays.asList(CalculationMethod.methodCalcul).indexOf(cityPrefs.getMethodCalcul()), (dialog, which) -> {
                    // which is the tapped row: an index into the same array that supplied the
                    // labels, so the stored method is one of CalculationMethod.methodCalcul. When
                    // the stored method is not in that array, indexOf gives -1 and the list opens
                    // with no row checked.
                    cityPrefs.setMethodCalcul(CalculationMethod.methodCalcul[which]);
                    cityPrefs.setStatusMethodCalcul(false);
                }));
        madhabName.setOnClickListener(view -> selectFromArray(CalculationMethod.madhab,
                Arrays.asList(CalculationMethod.madhab).indexOf(cityPrefs.getMadhab()), (dialog, which) -> {
                    // Same scheme as the method picker, over CalculationMethod.madhab: the row
                    // index picks both the label shown and the value stored.
                    cityPrefs.setMadhab(CalculationMethod.madhab[which]);
                    cityPrefs.setStatusMadhab(false);
                }));
        // The labels come from altitudeExtremeMethod_ar, but the checked index and the stored
        // value come from altitudeExtremeMethod. The two arrays must keep the same length and
        // order, so that row i shows the label for value i. This setting has no status flag, and
        // getMethodCalcul does not write it.
        highLatitudeName.setOnClickListener(view -> selectFromArray(CalculationMethod.altitudeExtremeMethod_ar,
                Arrays.asList(CalculationMethod.altitudeExtremeMethod).indexOf(cityPrefs.getLatitudeExtremeMethod()),
                (dialog, which) -> cityPrefs.setLatitudeExtremeMethod(CalculationMethod.altitudeExtremeMethod[which])));



        autoTimes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Setting the value the switch already has does not change its state, so it fires
                // no second callback.
                autoTimes.setChecked(b);
                // Switched on: the manual row turns grey, the mode becomes "auto" so
                // locationManuel stops opening the city picker, and the lookup starts.
                if (b) {
                    // The listener already runs on the UI thread, so runOnUiThread runs this at
                    // once instead of posting it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            locationManuel.setBackgroundColor(getResources().getColor(R.color.grey_5));
                        }
                    });
                    cityPrefs.setCityMode("auto");
                    getLastLocation();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            locationManuel.setBackgroundColor(getResources().getColor(R.color.white));

                        }
                    });
                    // Switched off: only the mode changes. The stored city stays until the user
                    // opens GetCitySetting from the locationManuel row, which is now white.
                    cityPrefs.setCityMode("manuel");
                }

            }
        });
        locationManuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In auto mode the row only logs. In any other mode it opens GetCitySetting.
                if(cityPrefs.getCityMode().equalsIgnoreCase("auto")){
                    Log.e("location auto", "active" );
                }else{
                    Intent intent = new Intent(SettingLocation.this,  GetCitySetting.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    // Finishing removes this activity from the back stack, so the city picker
                    // replaces it instead of sitting on top of it.
                    finish();
                }


            }
        });

        autoTimezoone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                autoTimezoone.setChecked(b);

                // Switched on: the status flag must be set before getMethodCalcul so that its zone
                // writes are allowed. Example: stored code "EG" with the flag previously false;
                // after this line the EGY branch stores Africa/Cairo, and the label below shows
                // it.
                if (b) {
                    cityPrefs.setStatusTimezoneCalcul(true);
                    getMethodCalcul(cityPrefs.getCountryIsoCode());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chooseTimezone.setBackgroundColor(getResources().getColor(R.color.grey_5));
                            // Runs immediately because the listener is on the UI thread, so it
                            // reads the zone getMethodCalcul has just stored.
                            timezoneName.setText(cityPrefs.getTimezoneCalcul());


                        }
                    });
                    cityPrefs.setTimeZooneAuto(true);
                } else {
                    // Switched off: clearing the flag makes later getMethodCalcul runs, such as
                    // after a new geocoding result, keep the current zone. The label keeps showing
                    // that zone.
                    cityPrefs.setStatusTimezoneCalcul(false);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chooseTimezone.setBackgroundColor(getResources().getColor(R.color.white));


                        }
                    });
                    cityPrefs.setTimeZooneAuto(false);
                }

            }
        });

        chooseTimezone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cityPrefs.isTimeZooneAuto()){
                    Log.e("timezoone auto", "active" );
                }else{
                    // Opens the list of zones; tapping a row stores that zone at once through
                    // TimeZoneAdapter.
                    selectTimeZone();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs right after the dialog opens, before any pick, so it shows the
                            // current zone. Later picks update the label from the adapter's click
                            // handler.
                            timezoneName.setText(cityPrefs.getTimezoneCalcul());
                        }
                    });
                }

            }
        });

    }

    /**
     * Three checks in order. Without permission it asks for permission; with location services off
     * it asks Play services to resolve the settings; only after both does it read the cached fix.
     * The callback of each prompt calls getLastLocation again, so the chain restarts from the top
     * after the user answers.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {

                mFusedLocationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(Task<Location> task) {
                                Location location = task.getResult();
                                // No cached fix is available, for example right after location was
                                // switched on, so one fresh fix is requested; mLocationCallback
                                // handles it.
                                if (location == null) {
                                    Log.e("location null", ":  request new location" );
                                    requestNewLocationData();
                                } else {

                                    Log.e("City Latitude1", ": " + location.getLatitude());
                                    // Coordinates are stored before geocoding, so that
                                    // getMethodCalcul, run later from the task, sees them. With
                                    // both at exactly 0 it would force the method to the MAR
                                    // string. Example: 33.57, -7.59 is not 0/0, so the method is
                                    // left to the country branch.
                                    cityPrefs.setCityLat(location.getLatitude());

                                    Log.e("City Longitude1", ": " + location.getLongitude());
                                    cityPrefs.setCityLng(location.getLongitude());

                                    Location currentlocation = new Location("providerNA");
                                    currentlocation.setLongitude(location.getLongitude());
                                    currentlocation.setLatitude(location.getLatitude());
                                    // Geocoding runs only when a Geocoder backend is present.
                                    // Without one, country, region and city keep their previous
                                    // stored values, and no defaults are recomputed on this path.
                                    // The task receives the original fix.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Geocoder.isPresent()) {
                                        (new ReverseGeocodingTask(getBaseContext())).execute(new Location[]{location});
                                    }

                                    // The mode is written as "auto" on each successful fix,
                                    // whichever path started the lookup, and the first-run flag is
                                    // then cleared.
                                    cityPrefs.setCityMode("auto");
                                    setValue_firsttimeOpenApps(false);



                                }
                            }
                        }
                );
            } else {
                // Location services are off. enableLocationSettings asks for them to be turned on
                // and comes back here through its success listener or through onActivityResult.
                enableLocationSettings();
            }
        } else {
            // No permission yet; the answer arrives in onRequestPermissionsResult with
            // PERMISSION_ID.
            requestPermissions();
        }
    }

    /**
     * True if either the GPS or the network provider is enabled; one of them is enough to try the
     * fused client.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {

        // High accuracy, updates every 10000 ms and no faster than every 5000 ms. setNumUpdates(1)
        // ends the request after the first result, so the callback runs once and no
        // removeLocationUpdates call is needed.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setNumUpdates(1);

          mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
          // Looper.myLooper() is the caller's looper. This is called from the task listener on the
          // main thread, so mLocationCallback runs on the UI thread.
          mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());

    }

    /**
     * Handles the single fresh fix the same way as the cached-fix path, with one difference: it
     * uses ReverseGeocodingTask2, which falls back to the default locale when no locale matches
     * the country.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            // The most recent location in the batch; with one update requested, it is the only
            // one.
            Location lastLocation2 = locationResult.getLastLocation();

            Log.e("City Latitude2", ": " + lastLocation2.getLatitude());
            cityPrefs.setCityLat(lastLocation2.getLatitude());

            Log.e("City Longitude2", ": " + lastLocation2.getLongitude());
            cityPrefs.setCityLng(lastLocation2.getLongitude());


            // A copy holding only the coordinates is what the geocoding task receives on this
            // path.
            Location currentlocation2 = new Location("providerNA");
            currentlocation2.setLongitude(lastLocation2.getLongitude());
            currentlocation2.setLatitude(lastLocation2.getLatitude());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Geocoder.isPresent()) {
                (new ReverseGeocodingTask2(getBaseContext())).execute(new Location[]{currentlocation2});
            }

            cityPrefs.setCityMode("auto");

            // Clears the "firsttime_open" flag in the default preferences once a fix has been
            // stored.
            setValue_firsttimeOpenApps(false);


        }
    };

    /**
     * Receives address results as a Bundle. Result code 1 means a locality was sent; any other
     * code is ignored.
     */
    private class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, final Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 1) {
                // The locality is read under the key ".LOCAITY", spelled exactly as it must be
                // sent.
                Log.e("nom de la ville", " " + resultData.getString(".LOCAITY"));

                // The Handler already targets the main thread; runOnUiThread keeps the view update
                // there in either case.
                SettingLocation.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The name is stored first and the label reads it back, so the view shows
                        // what cityPrefs now holds.
                        cityPrefs.setCityName(resultData.getString(".LOCAITY"));
                        citySetting.setText(cityPrefs.getCityName());
                    }
                });
            }

        }


    }

    private boolean checkPermissions() {
        // Either permission will do: an approximate (coarse) fix is enough for the city.
        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Asks for both permissions in one prompt, although checkPermissions is satisfied by either
     * one.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_ID);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ID) {
            // Only the first result decides, which is ACCESS_COARSE_LOCATION as ordered in
            // requestPermissions. Example: coarse granted and fine denied gives grantResults[0] ==
            // PERMISSION_GRANTED, so the lookup continues. An empty array, from a cancelled
            // prompt, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation();
            } else {

                // Denied: the views and listeners are bound again and no lookup runs. The auto
                // switch is left as it was.
                initComponent();

            }
        }
    }
    /**
     * Makes the progress bar visible. It looks the view up itself because no other method assigns
     * lyt_progress.
     */
    private void loadingAndGetLocation() {

        lyt_progress=(ProgressBar) findViewById(R.id.lyt_progress);
        lyt_progress.setVisibility(View.VISIBLE);


        Log.e("set progress bar", ":  " );
    }
    /*
     * change location request to turn on the GPS
     * */
    protected void enableLocationSettings() {

        // The same intervals and accuracy as requestNewLocationData, so the settings check asks
        // for what that request will need.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest);

        // Play services compares the device's current location settings with this request and
        // reports success or a failure through the task.
        Task<LocationSettingsResponse> locationSettingsResponseTask =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(builder.build());

        // The settings already satisfy the request, so the chain restarts from the permission
        // check.
        locationSettingsResponseTask.addOnSuccessListener(this, response -> {
            getLastLocation();
        });
        locationSettingsResponseTask.addOnFailureListener(this, e -> {
            // Only a resolvable failure can be fixed by the user. It opens the system dialog, and
            // the answer comes to onActivityResult with REQUEST_CODE_CHECK_SETTINGS. Other
            // failures end the lookup here.
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    resolvable.startResolutionForResult(this,
                            REQUEST_CODE_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendEx) {

                }
            }

        });
    }

    /**
     * Request code shared by the settings resolution and onActivityResult.
     */
    private static final int REQUEST_CODE_CHECK_SETTINGS = 66;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHECK_SETTINGS:
                // The user turned location on, so the chain is retried. If the user declined, the
                // views are bound again without a lookup. Other request codes pass through the
                // switch untouched.
                if (RESULT_OK == resultCode) {
                    getLastLocation();
                } else {
                   initComponent();
                }
                break;
        }
    }
    private static final int REQUEST_CODE_ORIGIN = 500;
    private static final int REQUEST_CODE_DEST = 600;

    /**
     * Stores "firsttime_open" in the default SharedPreferences. commit() writes before it returns,
     * so the value is saved when this method ends; its boolean result is not checked.
     */
    public void setValue_firsttimeOpenApps(boolean newValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean("firsttime_open", newValue);
        editor.commit();
    }


    void selectTimeZone() {

        // Two parallel lists built index by index: row i pairs timezoneID[i] with
        // timezoneLocation[i]. timezoneLocation must be at least as long as timezoneID, or the
        // copy throws ArrayIndexOutOfBoundsException.
        ArrayList<String> timezoneId = new ArrayList<String>();
        ArrayList<String> location = new ArrayList<String>();

        for (int i = 0; i < CalculationMethod.timezoneID.length; ++i) {
            timezoneId.add(CalculationMethod.timezoneID[i]);
            location.add(CalculationMethod.timezoneLocation[i]);
        }

        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content root supplies layout parameters only. attachToRoot is false because the
        // dialog takes the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.timezone_listview, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        Button btnOk = dialogView.findViewById(R.id.buttonOk);
        ListView listview = dialogView.findViewById(R.id.listview);

        // The adapter stores each tapped zone itself, so the dialog needs no result handling.
        TimeZoneAdapter adapter = new TimeZoneAdapter(this,
                timezoneId, location);
        listview.setAdapter(adapter);

        builder.setView(dialogView);
        // Cancelable, so back or a tap outside closes it; picks made before that are already
        // stored.
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK only closes the dialog; the choice was written when the radio button was
                // tapped.
                alertDialog.cancel();
            }
        });
    }




    // A single-choice list with the stored entry checked. A pick is stored by store, shown, and the
    // alarms are set again for the new times; OK closes the list.
    void selectFromArray(String[] labels, int checked, DialogInterface.OnClickListener store) {
        new AlertDialog.Builder(this).setSingleChoiceItems(labels, checked, (dialog, which) -> {
            store.onClick(dialog, which);
            // The labels are redrawn after store so they show the new value. The alarms are
            // rescheduled last, so they are built from the updated settings.
            showCalculation();
            new PrayerAlarmScheduler(this, new AppSetting2(this)).scheduleAlarmsAndReminders();
        }).setPositiveButton(R.string.dialog_ok, null).show();
    }

    void showCalculation() {
        // Each label is a format string from resources with the stored value inserted.
        methodName.setText(getString(R.string.choose_method, cityPrefs.getMethodCalcul()));
        madhabName.setText(getString(R.string.choose_madhab, cityPrefs.getMadhab()));
        // The stored high-latitude value is looked up in altitudeExtremeMethod, and its index is
        // used in altitudeExtremeMethod_ar. A value missing from the first array gives -1, which
        // is out of range, so only values from that array may be stored.
        highLatitudeName.setText(getString(R.string.choose_high_latitude, CalculationMethod.altitudeExtremeMethod_ar[
                Arrays.asList(CalculationMethod.altitudeExtremeMethod).indexOf(cityPrefs.getLatitudeExtremeMethod())]));
    }

    // restarts the activity so it shows the updated settings
    private void refreshAct() {
        // A bare Intent of the same class, so extras such as "isocode" are not carried over;
        // finish() then removes the old instance.
        Intent refresh = new Intent(this, getClass());
        startActivity(refresh);
        finish();
    }

    @Override
    public void onBackPressed() {

        // Back opens DashboardActivity with the extra "setting" = "sett" before the default
        // handling finishes this activity.
        Intent intent2 = new Intent(this,  DashboardActivity.class);
        intent2.putExtra("setting", "sett");
        startActivity(intent2);
        super.onBackPressed();
    }




    /**
     * Picks the default calculation method, madhab, time zone and time format from the country code.
     */


    void getMethodCalcul(String countrycode) {

        // Runs before the country branches, with no status check. When both stored coordinates are
        // exactly 0, the method becomes the MAR branch's string even if the user chose another. A
        // branch below replaces it only if the method status flag is true. Example: 0/0, flag
        // false, code "FR" keeps that string.
        if ((cityPrefs.getCityLat() == 0) && (cityPrefs.getCityLng() == 0)) {
            cityPrefs.setMethodCalcul("وزارة الأوقاف المغربية");
        }

        Log.d("TAG", "calc method: addresses received. code is" + countrycode);

        // A null code skips all branches, so only the 0/0 rule above and showCalculation run.
        // Codes are matched case-insensitively in alpha-3 and alpha-2 form, and the first matching
        // branch wins. Inside a branch, a field is written only while its status flag is true.
        if (countrycode != null) {
            Log.d("TAG", "country code is" + countrycode);
            if (countrycode.equalsIgnoreCase("CAN") || (countrycode.equalsIgnoreCase("CA"))) {
                // Canada stores the method string shared with USA, UMI and MEX. Unlike USA, its
                // zone is derived only in automatic city mode; in manual mode the stored zone
                // stays as it is.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الجمعية الإسلامية بأمريكا الشمالية");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                // The zone takes two passes. The first chain handles Quebec and Ontario. The
                // second tests the region again, so Ontario cities can override Toronto and the
                // other provinces get their own zone. Example: region "Ontario", city "Kenora":
                // the first chain stores America/Toronto, and the second replaces it with
                // America/Winnipeg.
                if (cityPrefs.getCityMode().equalsIgnoreCase("auto")) {
                    if (cityPrefs.getCountryRegion().equalsIgnoreCase("Quebec")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Montreal");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Ontario")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Toronto");
                        }
                    }
                    // Ontario's cities outside Toronto's zone override it here. This second
                    // chain also tests the provinces below.
                    if (cityPrefs.getCountryRegion().equalsIgnoreCase("Ontario")) {
                        // Example: region "Ontario", city "London" matches none of these names, so
                        // the America/Toronto from the first chain stays.
                        if (cityPrefs.getCityName().equalsIgnoreCase("Ottawa") || (cityPrefs.getCityName().equalsIgnoreCase("Laurentian Hills")) || (cityPrefs.getCityName().equalsIgnoreCase("Mattawa"))) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Montreal");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Thunder_Bay")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Thunder_Bay");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Kenora") || (cityPrefs.getCityName().equalsIgnoreCase("Fort Frances")) || (cityPrefs.getCityName().equalsIgnoreCase("Sioux Lookout")) || (cityPrefs.getCityName().equalsIgnoreCase("Emo")) || (cityPrefs.getCityName().equalsIgnoreCase("Ignace")) || (cityPrefs.getCityName().equalsIgnoreCase("Sioux Narrows-Nestor Falls"))) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Winnipeg");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Atikokan")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Atikokan");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Nipigon")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Nipigon");
                            }
                        } else if (cityPrefs.getCityName().equalsIgnoreCase("Laird")) {
                            if (cityPrefs.getStatusTimezoneCalcul()) {
                                cityPrefs.setTimezoneCalcul("America/Detroit");
                            }
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alberta")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Edmonton");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Manitoba")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Winnipeg");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Newfoundland and Labrador")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/St_Johns");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Saskatchewan")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Regina");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("New Brunswick")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Moncton");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("British Columbia")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Vancouver");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Nova Scotia") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Prince Edward Island"))) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Halifax");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Yukon")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Whitehorse");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Nunavut")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Iqaluit");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Northwest Territories")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Yellowknife");
                        }
                    } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Northwest Territories") && cityPrefs.getCityName().equalsIgnoreCase("Inuvik")) {
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Inuvik");
                        }
                    } else {
                        // Any region not matched above ends here with America/Montreal. Example:
                        // region "Quebec" already got America/Montreal from the first chain and
                        // gets it again here.
                        if (cityPrefs.getStatusTimezoneCalcul()) {
                            cityPrefs.setTimezoneCalcul("America/Montreal");
                        }
                    }
                }
                // Time format "24" is written in either city mode, unlike the zone.
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("USA") || (countrycode.equalsIgnoreCase("US"))) {
                // USA zones are chosen by region name without a city-mode check. Example: region
                // "Texas" with all flags true stores the method shared with CAN, the common
                // madhab, America/Chicago and "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الجمعية الإسلامية بأمريكا الشمالية");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getCountryRegion().equalsIgnoreCase("New York") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Connecticut")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Delaware")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Georgia")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Maine")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Maryland")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Massachusetts")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("New Hampshire")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("New Jersey")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("North Carolina")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Ohio")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Pennsylvania")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Rhode Island")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("South Carolina")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Vermont")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Virginia")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Florida")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Indiana")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Michigan")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("West Virginia")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("District of Columbia"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/New_York");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alabama") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Arkansas")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Illinois")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Iowa")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Louisiana")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Minnesota")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Missouri")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Mississippi")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Oklahoma")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Wisconsin")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Kansas")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Kentucky")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Nebraska")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("South Dakota")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Tennessee")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Texas"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Chicago");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Arizona") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Colorado")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Idaho")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Montana")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("New Mexico")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Utah")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Wyoming"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        // Arizona gets America/Phoenix, and the other six states in this group get
                        // America/Denver. Example: region "Utah" stores America/Denver.
                        cityPrefs.setTimezoneCalcul(cityPrefs.getCountryRegion().equalsIgnoreCase("Arizona") ? "America/Phoenix" : "America/Denver");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("California") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Nevada")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Oregon")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Washington"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Los_Angeles");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Puerto Rico") || (cityPrefs.getCountryRegion().equalsIgnoreCase("United States Virgin Islands"))) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Puerto_Rico");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Alaska")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/Anchorage");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Hawaii")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Pacific/Honolulu");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("American Samoa")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Pacific/Samoa");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("Guam")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Pacific/Guam");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("District of Columbia")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/New_York");
                    }
                } else {
                    // Any region not matched above falls back to America/New_York.
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("America/New_York");
                    }
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    // USA, UMI and MEX store "12", while CAN stores "24".
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("UMI") || (countrycode.equalsIgnoreCase("UM"))) {
                // UMI stores America/New_York whatever the region, when the zone flag allows.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الجمعية الإسلامية بأمريكا الشمالية");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/New_York");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("BGD") || (countrycode.equalsIgnoreCase("BD"))) {
                // BGD, IND and AFG store the same method string, together with a madhab string
                // that differs from the one most branches use. PAK shares the method string but
                // stores the common madhab.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة العلوم الإسلامية بكراتشي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("المذهب الحنفي");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Dhaka");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("IND") || (countrycode.equalsIgnoreCase("IN"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة العلوم الإسلامية بكراتشي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("المذهب الحنفي");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // IND and the MMR/LKA branch, for LKA codes, both store Asia/Calcutta.
                    cityPrefs.setTimezoneCalcul("Asia/Calcutta");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("PAK") || (countrycode.equalsIgnoreCase("PK"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة العلوم الإسلامية بكراتشي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Karachi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("AFG") || (countrycode.equalsIgnoreCase("AF"))) {
                // AFG stores the same values as BGD and IND except for its own zone and format
                // "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة العلوم الإسلامية بكراتشي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("المذهب الحنفي");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Kabul");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("BHR") || (countrycode.equalsIgnoreCase("BH"))) {
                // BHR, KWT, QAT, SAU and YEM all store Asia/Riyadh as the zone. Each stores its
                // own method string except YEM, which takes OMN's.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الإسلامية البحرين");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("IRQ") || (countrycode.equalsIgnoreCase("IQ"))) {
                // IRQ and JOR store the EGY method string with their own zones and "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Baghdad");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("JOR") || (countrycode.equalsIgnoreCase("JO"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Amman");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("KWT") || (countrycode.equalsIgnoreCase("KW"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الإسلامية الكويت");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("OMN") || (countrycode.equalsIgnoreCase("OM"))) {
                // OMN's method string is also stored by YEM. Its zone, Asia/Dubai, is shared with
                // ARE, MUS, SYC, ARM, and the AZE/GEO branch.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الدينية عمان");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("QAT") || (countrycode.equalsIgnoreCase("QA"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الإسلامية قطر");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("SAU") || (countrycode.equalsIgnoreCase("SA"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("جامعة أم القرى بمكة المكرمة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("ARE") || (countrycode.equalsIgnoreCase("AE"))) {
                // ARE takes the Gulf region method, as in CalculationMethod, and shares its zone
                // with OMN, MUS, SYC, ARM, AZE and GEO.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("منطقة الخليج");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("YEM") || (countrycode.equalsIgnoreCase("YE"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف والشؤون الدينية عمان");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Riyadh");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("IRN") || (countrycode.equalsIgnoreCase("IR"))) {
                // IRN has its own method string and zone, with "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("معهد الجيوفيزياء بجامعة طهران");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Tehran");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("EGY") || (countrycode.equalsIgnoreCase("EG"))) {
                // The method string stored here is also stored by most African branches, plus IRQ,
                // JOR, ISR, LBN, PSE and SYR.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Cairo");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("DZA") || (countrycode.equalsIgnoreCase("DZ"))) {
                // DZA has its own method string but stores Africa/Lagos. That zone is shared with
                // AGO, BEN, CMR, CAF, TCD, COG, COD, GNQ, GAB, NER, NGA and TUN.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الشؤون الدينية و الأوقاف الجزائر");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("AGO") || (countrycode.equalsIgnoreCase("AO"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("BEN") || (countrycode.equalsIgnoreCase("BJ"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("BWA") || (countrycode.equalsIgnoreCase("BW"))) {
                // Africa/Johannesburg is shared with BDI, LSO, MWI, MOZ, NAM, RWA, SWZ, ZMB and
                // ZWE.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("BFA") || (countrycode.equalsIgnoreCase("BF"))) {
                // BFA's zone is shared with CIV, GMB, GHA, GIN, GNB, LBR, MRT, STP, SEN, SLE, TGO and
                // MLI.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("BDI") || (countrycode.equalsIgnoreCase("BI"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("CMR") || (countrycode.equalsIgnoreCase("CM"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("CPV") || (countrycode.equalsIgnoreCase("CV"))) {
                // CPV is the only branch that stores Atlantic/Cape_Verde.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Atlantic/Cape_Verde");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("CAF") || (countrycode.equalsIgnoreCase("CF"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("TCD") || (countrycode.equalsIgnoreCase("TD"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
            } else if (countrycode.equalsIgnoreCase("COM") || (countrycode.equalsIgnoreCase("KM"))) {
                // Africa/Nairobi is shared with DJI, ERI, ETH, KEN, MDG, SOM, TZA and UGA.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("COG") || (countrycode.equalsIgnoreCase("CG"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("COD") || (countrycode.equalsIgnoreCase("CD"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("CIV") || (countrycode.equalsIgnoreCase("CI"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("DJI") || (countrycode.equalsIgnoreCase("DJ"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("GNQ") || (countrycode.equalsIgnoreCase("GQ"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ERI") || (countrycode.equalsIgnoreCase("ER"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ETH") || (countrycode.equalsIgnoreCase("ET"))) {
                // ETH and KEN store "12", while the other branches on Africa/Nairobi store "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("GAB") || (countrycode.equalsIgnoreCase("GA"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("GMB") || (countrycode.equalsIgnoreCase("GM"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("GHA") || (countrycode.equalsIgnoreCase("GH"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("GIN") || (countrycode.equalsIgnoreCase("GN"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("GNB") || (countrycode.equalsIgnoreCase("GW"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ISR") || (countrycode.equalsIgnoreCase("IL"))) {
                // ISR pairs the EGY method string with Asia/Jerusalem and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Jerusalem");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("KEN") || (countrycode.equalsIgnoreCase("KE"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("LBN") || (countrycode.equalsIgnoreCase("LB"))) {
                // LBN and SYR store their own zones with "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Beirut");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("LSO") || (countrycode.equalsIgnoreCase("LS"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("LBR") || (countrycode.equalsIgnoreCase("LR"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("LBY") || (countrycode.equalsIgnoreCase("LY"))) {
                // LBY takes its own zone and EGY's "12", unlike the "24" of most African branches.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Tripoli");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("MDG") || (countrycode.equalsIgnoreCase("MG"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("MWI") || (countrycode.equalsIgnoreCase("MW"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("MRT") || (countrycode.equalsIgnoreCase("MR"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("MUS") || (countrycode.equalsIgnoreCase("MU"))) {
                // MUS stores Asia/Dubai with the EGY method string and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("MAR") || (countrycode.equalsIgnoreCase("MA"))) {
                // MAR and ESH store the same method string as the 0/0 rule at the top, with
                // Africa/Casablanca and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف المغربية");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Casablanca");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("MOZ") || (countrycode.equalsIgnoreCase("MZ"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("NAM") || (countrycode.equalsIgnoreCase("NA"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("NER") || (countrycode.equalsIgnoreCase("NE"))) {
                // NER is the only Africa/Lagos branch that stores "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("NGA") || (countrycode.equalsIgnoreCase("NG"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("PSE") || (countrycode.equalsIgnoreCase("PS"))) {
                // PSE stores the EGY method string with its own zone and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Gaza");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("RWA") || (countrycode.equalsIgnoreCase("RW"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("STP") || (countrycode.equalsIgnoreCase("ST"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SEN") || (countrycode.equalsIgnoreCase("SN"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SYC") || (countrycode.equalsIgnoreCase("SC"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SLE") || (countrycode.equalsIgnoreCase("SL"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SOM") || (countrycode.equalsIgnoreCase("SO"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SSD") || (countrycode.equalsIgnoreCase("SS"))) {
                // SSD stores SDN's zone with "24", where EGY stores "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Khartoum");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SDN") || (countrycode.equalsIgnoreCase("SD"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Khartoum");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SWZ") || (countrycode.equalsIgnoreCase("SZ"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SYR") || (countrycode.equalsIgnoreCase("SY"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Damascus");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("TZA") || (countrycode.equalsIgnoreCase("TZ"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("TGO") || (countrycode.equalsIgnoreCase("TG"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("TUN") || (countrycode.equalsIgnoreCase("TN"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    // TUN has its own method string, stored with Africa/Lagos and "24".
                    cityPrefs.setMethodCalcul("وزارة الشؤون الدينية تونس");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Lagos");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("UGA") || (countrycode.equalsIgnoreCase("UG"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Nairobi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ESH") || (countrycode.equalsIgnoreCase("EH"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("وزارة الأوقاف المغربية");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Casablanca");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ZMB") || (countrycode.equalsIgnoreCase("ZM"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ZWE") || (countrycode.equalsIgnoreCase("ZW"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Johannesburg");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ALB") || (countrycode.equalsIgnoreCase("AL"))) {
                // From here on, most branches store the method string also used by the final else
                // branch. ALB pairs it with Europe/Tirane.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Tirane");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ARG") || (countrycode.equalsIgnoreCase("AR"))) {
                // ARG stores "12" with America/Buenos_Aires.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Buenos_Aires");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("ARM") || (countrycode.equalsIgnoreCase("AM"))) {
                // ARM stores Asia/Dubai with the common method string.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("FRA") || (countrycode.equalsIgnoreCase("FR")) || (countrycode.equalsIgnoreCase("MCO")) || (countrycode.equalsIgnoreCase("MC"))) {
                // One branch covers four codes, FRA/FR and MCO/MC. It stores a method string no
                // other branch uses, together with Europe/Paris.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("اتحاد المنظمات الإسلامية بفرنسا (UOIF)");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("GBR") || (countrycode.equalsIgnoreCase("GB"))) {
                // GBR's zone is shared with PRT and IRL.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ITA") || (countrycode.equalsIgnoreCase("IT"))) {
                // Europe/Berlin is shared with DEU, AUT, CHE, NLD and SWE.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("MEX") || (countrycode.equalsIgnoreCase("MX"))) {
                // MEX takes the method string of CAN, USA and UMI, one fixed zone whatever the
                // region, and "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الجمعية الإسلامية بأمريكا الشمالية");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Mexico_City");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("MLI") || (countrycode.equalsIgnoreCase("ML"))) {
                // MLI comes here, apart from the other branches on Africa/Abidjan, but stores the
                // same values as they do: the EGY method string, Africa/Abidjan and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("الهيئة المصرية العامة للمساحة");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Africa/Abidjan");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("TUR") || (countrycode.equalsIgnoreCase("TR"))) {
                // TUR uses the common method string and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Istanbul");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("DEU") || (countrycode.equalsIgnoreCase("DE"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ESP") || (countrycode.equalsIgnoreCase("ES"))) {
                // Europe/Paris is shared with the FRA/MCO branch, DNK, BEL and LUX.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("BRA") || (countrycode.equalsIgnoreCase("BR"))) {
                // BRA stores America/Sao_Paulo and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Sao_Paulo");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("CHL") || (countrycode.equalsIgnoreCase("CL"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Santiago");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("COL") || (countrycode.equalsIgnoreCase("CO"))) {
                // America/Bogota is shared with ECU and PER. PER stores "12", where COL and ECU
                // store "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Bogota");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ECU") || (countrycode.equalsIgnoreCase("EC"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Bogota");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("PRY") || (countrycode.equalsIgnoreCase("PY"))) {
                // PRY stores its own zone and "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Asuncion");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("PER") || (countrycode.equalsIgnoreCase("PE"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Bogota");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("BOL") || (countrycode.equalsIgnoreCase("BO"))) {
                // BOL stores the same values as PRY, with its own zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/La_Paz");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("CUB") || (countrycode.equalsIgnoreCase("CU"))) {
                // CUB stores its own zone and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Havana");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("HTI") || (countrycode.equalsIgnoreCase("HT"))) {
                // HTI stores America/Indianapolis and "12".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("America/Indianapolis");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("HUN") || (countrycode.equalsIgnoreCase("HU"))) {
                // HUN's zone is shared with SRB, SVK, SVN and CZE.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("BLR") || (countrycode.equalsIgnoreCase("BY"))) {
                // Belarus
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Minsk");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("AUT") || (countrycode.equalsIgnoreCase("AT"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("AUS") || (countrycode.equalsIgnoreCase("AU"))) {
                // AUS picks a zone by region name, like USA, without a city-mode check.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getCountryRegion().equalsIgnoreCase("Western Australia")) {
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Australia/Perth");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("New South Wales") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Victoria")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Queensland")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Tasmania")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Australian Capital Territory")) || (cityPrefs.getCountryRegion().equalsIgnoreCase("Jervis Bay Territory"))) {
                    // Queensland gets Australia/Brisbane; the other five regions in this group get
                    // Australia/Sydney. Example: region "Victoria" stores Australia/Sydney.
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul(cityPrefs.getCountryRegion().equalsIgnoreCase("Queensland") ? "Australia/Brisbane" : "Australia/Sydney");
                    }
                } else if (cityPrefs.getCountryRegion().equalsIgnoreCase("South Australia") || (cityPrefs.getCountryRegion().equalsIgnoreCase("Northern Territory"))) {
                    // Example: "Northern Territory" stores Australia/Darwin, and "South Australia"
                    // stores Australia/Adelaide.
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul(cityPrefs.getCountryRegion().equalsIgnoreCase("South Australia") ? "Australia/Adelaide" : "Australia/Darwin");
                    }
                } else {
                    // A region not matched above falls back to Australia/Sydney.
                    if (cityPrefs.getStatusTimezoneCalcul()) {
                        cityPrefs.setTimezoneCalcul("Australia/Sydney");
                    }
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    // AUS stores "12" whatever the region.
                    cityPrefs.setTimeFormat("12");
                }
            } else if (countrycode.equalsIgnoreCase("SRB") || (countrycode.equalsIgnoreCase("RS"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("CHE") || (countrycode.equalsIgnoreCase("CH"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("BGR") || (countrycode.equalsIgnoreCase("BG"))) {
                // Europe/Kiev is shared with FIN and UKR.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Kiev");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("DNK") || (countrycode.equalsIgnoreCase("DK"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("FIN") || (countrycode.equalsIgnoreCase("FI"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Kiev");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SVK") || (countrycode.equalsIgnoreCase("SK"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("NOR") || (countrycode.equalsIgnoreCase("NO"))) {
                // NOR stores its own zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Oslo");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("UKR") || (countrycode.equalsIgnoreCase("UA"))) {
                // UKR shares HUN's format, with its own zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Kiev");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("HRV") || (countrycode.equalsIgnoreCase("HR"))) {
                // Europe/Warsaw is shared with POL and BIH.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Warsaw");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("POL") || (countrycode.equalsIgnoreCase("PL"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Warsaw");
                }
            } else if (countrycode.equalsIgnoreCase("BIH") || (countrycode.equalsIgnoreCase("BA"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Warsaw");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SVN") || (countrycode.equalsIgnoreCase("SI"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("ROU") || (countrycode.equalsIgnoreCase("RO"))) {
                // ROU stores its own zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Bucharest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("NLD") || (countrycode.equalsIgnoreCase("NL"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("RUS") || (countrycode.equalsIgnoreCase("RU"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Moscow");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("BEL") || (countrycode.equalsIgnoreCase("BE"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("CZE") || (countrycode.equalsIgnoreCase("CZ"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Budapest");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("GRC") || (countrycode.equalsIgnoreCase("GR"))) {
                // GRC stores its own zone.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Athens");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("PRT") || (countrycode.equalsIgnoreCase("PT"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SWE") || (countrycode.equalsIgnoreCase("SE"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Berlin");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("IRL") || (countrycode.equalsIgnoreCase("IE"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("LUX") || (countrycode.equalsIgnoreCase("LU"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/Paris");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("VNM") || (countrycode.equalsIgnoreCase("VN"))) {
                // Asia/Bangkok is shared with THA and IDN.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Bangkok");
                }
            } else if (countrycode.equalsIgnoreCase("TJK") || (countrycode.equalsIgnoreCase("TJ"))) {
                // Asia/Karachi is shared with PAK, the TKM/UZB branch and MDV.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Karachi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("THA") || (countrycode.equalsIgnoreCase("TH"))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Bangkok");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("TKM") || (countrycode.equalsIgnoreCase("TM"))) || (countrycode.equalsIgnoreCase("UZB") || (countrycode.equalsIgnoreCase("UZ")))) {
                // One branch covers TKM/TM and UZB/UZ.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Karachi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if (countrycode.equalsIgnoreCase("SGP") || (countrycode.equalsIgnoreCase("SG"))) {
                // Asia/Singapore is shared with the MYS/PHL branch.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Singapore");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("MMR") || (countrycode.equalsIgnoreCase("MM"))) || (countrycode.equalsIgnoreCase("LKA") || (countrycode.equalsIgnoreCase("LK")))) {
                // Four codes, two countries: LKA stores IND's zone and MMR its own, both with the
                // common method string and "24".
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul(countrycode.equalsIgnoreCase("MMR") || countrycode.equalsIgnoreCase("MM") ? "Asia/Yangon" : "Asia/Calcutta");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("MYS") || (countrycode.equalsIgnoreCase("MY"))) || (countrycode.equalsIgnoreCase("PHL") || (countrycode.equalsIgnoreCase("PH")))) {
                // One branch covers MYS/MY and PHL/PH, with the zone SGP also stores.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Singapore");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("IDN") || (countrycode.equalsIgnoreCase("ID")))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Bangkok");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("KAZ") || (countrycode.equalsIgnoreCase("KZ")))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    // KAZ stores Asia/Almaty, the only branch that does.
                    cityPrefs.setTimezoneCalcul("Asia/Almaty");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("CHN") || (countrycode.equalsIgnoreCase("CN")))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Asia/Shanghai is shared with HKG.
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Shanghai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("JPN") || (countrycode.equalsIgnoreCase("JP")))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Tokyo");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("AZE") || (countrycode.equalsIgnoreCase("AZ"))) || (countrycode.equalsIgnoreCase("GEO") || (countrycode.equalsIgnoreCase("GE")))) {
                // One branch covers AZE/AZ and GEO/GE, and it stores Asia/Dubai.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Dubai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("KOR") || (countrycode.equalsIgnoreCase("KR")))) {
                // KOR stores "12", unlike CHN and JPN beside it in the chain.
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Seoul");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("12");
                }
            } else if ((countrycode.equalsIgnoreCase("MDV") || (countrycode.equalsIgnoreCase("MV")))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Karachi");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("HKG") || (countrycode.equalsIgnoreCase("HK")))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Asia/Shanghai");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else if ((countrycode.equalsIgnoreCase("PRT") || (countrycode.equalsIgnoreCase("PT")))) {
                if (cityPrefs.getStatusMethodCalcul()) {
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }
            } else {
                // any other country
                if (cityPrefs.getStatusMethodCalcul()) {
                    // Example: code "NZ" matches no branch. With all flags true it stores this
                    // method string, the common madhab, Europe/London and "24".
                    cityPrefs.setMethodCalcul("رابطة العالم الإسلامي");
                }
                if (cityPrefs.getStatusMadhab()) {
                    cityPrefs.setMadhab("مذهب الجمهور");
                }
                if (cityPrefs.getStatusTimezoneCalcul()) {
                    cityPrefs.setTimezoneCalcul("Europe/London");
                }
                if (cityPrefs.getStatusTimeFormat()) {
                    cityPrefs.setTimeFormat("24");
                }

            }
        }
        // Runs whichever branch was taken, a null code included, so the labels show the stored
        // values after any overwrite.
        showCalculation();
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Backs the zone dialog with one row per zone ID: the matching location is the row text and
     * the ID is on the radio button. A tap stores the zone straight into CityPrefs and updates the
     * activity's timezoneName.
     */
    public class TimeZoneAdapter extends BaseAdapter {

        private boolean isListView;

        /**
         * Needed for the inflater, the CityPrefs built for each row and the toast in
         * getSelectedItem.
         */
        private Context context;
        private LayoutInflater inflater;
        private ArrayList<String> arrayListID, arrayListLocation;
        /**
         * -1 means no row has been tapped yet in this dialog. Otherwise it holds the position read
         * from the tapped radio button's tag.
         */
        private int selectedPosition = -1;

        public TimeZoneAdapter(Context context, ArrayList<String> arrayListID, ArrayList<String> arrayListLocation) {

            this.context = context;
            this.arrayListID = arrayListID;
            this.arrayListLocation = arrayListLocation;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The row count comes from the ID list. getView also reads arrayListLocation at the
            // same index, so that list must be at least as long.
            return arrayListID.size();

        }

        @Override
        public Object getItem(int i) {
            return arrayListID.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh CityPrefs is read on each bind, so a row's check mark reflects the zone
            // stored at bind time.
            final CityPrefs   cityPrefs = new CityPrefs(context);

            ViewHolder holder;
            // View recycling: a new row is inflated and its views are cached in a ViewHolder set
            // as the tag; a recycled row reuses them.
            if (view == null) {
                holder = new ViewHolder();

                view = inflater.inflate(R.layout.timezone_listview_item, viewGroup, false);
                holder.timezoneID =  view.findViewById(R.id.timezone_location);
                holder.radioButton =  view.findViewById(R.id.radiobutton);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Set text to TextView and RadioButton
            holder.timezoneID.setText(arrayListLocation.get(i));
            holder.radioButton.setText(arrayListID.get(i));

            // The saved time zone is always checked; otherwise the last clicked row is
            if(arrayListID.get(i).equalsIgnoreCase(cityPrefs.getTimezoneCalcul())){

                holder.radioButton.setChecked(true);
            }else {
                // Set explicitly, false included, because a recycled row keeps the check state of
                // the row it showed before. Example: the user taps row 3. itemCheckChanged sets
                // selectedPosition to 3, and the zone is stored before the list redraws, so after
                // the redraw row 3 also matches the stored zone.
                holder.radioButton.setChecked(i == selectedPosition);
            }
            // Tags carry the row position, which itemCheckChanged and itemClickChanged read back.
            holder.radioButton.setTag(i);
            holder.timezoneID.setTag(i);


            // The listener is replaced on each bind and captures this bind's position i, so a
            // recycled button stores the zone of the row it now shows.
            holder.radioButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemCheckChanged(v);
                    cityPrefs.setTimezoneCalcul(arrayListID.get(i));
                    // Click handlers run on the UI thread, so this updates the activity's label
                    // immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            timezoneName.setText(cityPrefs.getTimezoneCalcul());
                        }
                    });
                }
            });

            return view;
        }

        private void itemCheckChanged(View v) {
            // Marks the tapped row and asks the list to bind its rows again.
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        public void itemClickChanged(View v) {
            selectedPosition = (Integer) v.getTag();
            notifyDataSetChanged();
        }

        public String getSelectedItem() {
            // Returns the tapped zone ID and shows it in a toast, or returns an empty string with
            // no toast when nothing was tapped.
            if (selectedPosition != -1) {
                Toast.makeText(context, "Selected Item : " + arrayListID.get(selectedPosition), Toast.LENGTH_SHORT).show();

                return arrayListID.get(selectedPosition);

            } else {
                return "";
            }

        }

        public void deleteSelectedPosition() {

            // Removes the tapped ID from arrayListID and clears the selection; with nothing
            // selected it does nothing.
            if (selectedPosition != -1) {
                arrayListID.remove(selectedPosition);
                selectedPosition = -1;
                notifyDataSetChanged();
            }
        }

        private class ViewHolder {
            private TextView timezoneID;

            private RadioButton radioButton;
        }


    }


    /**
     * Reverse geocodes one point off the main thread in two lookups. The first, in the default
     * locale, finds the country code; the second repeats the query in a language of a locale for
     * that country. When no installed locale has that country, the second query uses the default
     * locale, so an address can still be found.
     */
    private class ReverseGeocodingTask2 extends AsyncTask<Location, Void, Void> {

        Context mContext;
        List<Address> addresses = null;

        public ReverseGeocodingTask2(Context context) {
            super();


            // Set followings as the class members
            mContext = context;
        }

        @Override
        protected Void doInBackground(Location... params) {

            // This first query only supplies the country code; its address is discarded.
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            Log.e("call Fetchaddress", "second method ");
            Location loc = params[0];

            try {
                // Call the synchronous getFromLocation() method.
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                // Check that the list is not empty.
                if (addresses.size() > 0) {
                    String countryCode = addresses.get(0).getCountryCode();
                    // Cleared before the second query, so if that query fails or throws,
                    // onPostExecute finds null and stores nothing.
                    addresses = null;
                    // Look up a language spoken in the found country
                    String language = null;
                    // Takes the first installed locale whose country equals the code, ignoring
                    // case. When a country has several locales, the list order decides which
                    // language is used.
                    for (Locale locale : Locale.getAvailableLocales()) {
                        // The comparison is skipped when either side is null, so a missing country
                        // code leaves language null.
                        if (countryCode != null && locale.getCountry() != null) {
                            if (countryCode.equalsIgnoreCase(locale.getCountry())) {
                                language = locale.getLanguage();
                                break;
                            }
                        }
                    }


                    if (language != null) {
                        // Builds a locale from the found language and the same country code, so
                        // the second query returns names in that language.
                        Locale locale1 = new Locale(language, countryCode);
                        Geocoder geocoder1 = new Geocoder(mContext, locale1);
                        try {
                            addresses = geocoder1.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                        } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // language is null.

                        Geocoder geocoder1 = new Geocoder(mContext, Locale.getDefault());
                        try {
                            addresses = geocoder1.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                        } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        }

                    }


                }

            } catch (IOException ioException) {

                // Catch network or other I/O problems.
                ioException.printStackTrace();

            }
            // The task type is AsyncTask<Location, Void, Void>: the result travels in the
            // addresses field, not in the return value.
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {

            // Runs on the UI thread after doInBackground, so the views can be touched directly.
            // When no address was found, nothing changes.
            if (addresses != null && addresses.size() > 0) {
                final Address address = addresses.get(0);
                String addressText = String.format(
                        "%s, %s, %s",
                        // If there's a street address, add it
                        address.getMaxAddressLineIndex() > 0 ?
                                address.getAddressLine(0) : "",
                        // Locality is usually a city
                        address.getLocality(),
                        // The country of the address
                        address.getCountryName());
                Log.e("nom ville adress", " " + address.getLocality());

                // The code, the region and the city must be stored before getMethodCalcul, which
                // reads the stored values.
                cityPrefs.setCountryIsoCode(address.getCountryCode());
                Log.e("countrycode 2", " " + cityPrefs.getCountryIsoCode());
                cityPrefs.setCountryRegion(address.getAdminArea());
                cityPrefs.setCityName(address.getLocality());

                // Uses the code just stored, so the defaults follow the new country.
                getMethodCalcul(cityPrefs.getCountryIsoCode());


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        citySetting.setText(cityPrefs.getCityName());
                        // The zone label is refreshed only in automatic zone mode. A manual zone
                        // is not changed by getMethodCalcul and is already shown.
                        if (cityPrefs.isTimeZooneAuto()) {

                            timezoneName.setText(cityPrefs.getTimezoneCalcul());
                        }
                    }
                });


            }

        }
    }


    /**
     * Performs the same two lookups as ReverseGeocodingTask2, with one difference: when no
     * installed locale matches the country, no second query runs, addresses stays null and
     * onPostExecute stores nothing. It is started from the cached-fix path in getLastLocation.
     */
    private class ReverseGeocodingTask extends AsyncTask<Location, Void, Void> {

        Context mContext;
        List<Address> addresses = null;

        public ReverseGeocodingTask(Context context) {
            super();


            // Set followings as the class members
            mContext = context;
        }

        @Override
        protected Void doInBackground(Location... params) {

            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            Log.e("call Fetchaddress", "second method ");
            Location loc = params[0];

            try {
                // Call the synchronous getFromLocation() method.
                addresses = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                // Check that the list is not empty.
                if (addresses.size() > 0) {
                    String countryCode = addresses.get(0).getCountryCode();
                    // Cleared here too, so only the second, localized query can supply the
                    // address.
                    addresses = null;
                    // Look up a language spoken in the found country
                    String language = null;
                    for (Locale locale : Locale.getAvailableLocales()) {
                        if (countryCode != null && locale.getCountry() != null) {
                            if (countryCode.equalsIgnoreCase(locale.getCountry())) {
                                language = locale.getLanguage();
                                break;
                            }
                        }
                    }


                    if (language != null) {
                        Locale locale1 = new Locale(language, countryCode);
                        Geocoder geocoder1 = new Geocoder(mContext, locale1);
                        try {
                            addresses = geocoder1.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
                        } catch (IOException | IndexOutOfBoundsException | NullPointerException e) {
                            e.printStackTrace();
                        }
                    }

                }

            } catch (IOException ioException) {

                // Catch network or other I/O problems.
                ioException.printStackTrace();

            }
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {

            // Runs on the UI thread. With no address, nothing is stored, and the previous city,
            // region and code stay.
            if (addresses != null && addresses.size() > 0) {
                final Address address = addresses.get(0);

                Log.e("adresses", " " + addresses);
                String addressText = String.format(
                        "%s, %s, %s",
                        // If there's a street address, add it
                        address.getMaxAddressLineIndex() > 0 ?
                                address.getAddressLine(0) : "",
                        // Locality is usually a city
                        address.getLocality(),
                        // The country of the address
                        address.getCountryName());
                Log.e("nom de la ville", " " + address.getLocality());

                cityPrefs.setCountryIsoCode(address.getCountryCode());
                Log.e("countrycode 2", " " + cityPrefs.getCountryIsoCode());

                // The region and the city choose the zone in getMethodCalcul, so they are stored
                // first.
                cityPrefs.setCountryRegion(address.getAdminArea());
                cityPrefs.setCityName(address.getLocality());
                // Reads the region and city just stored. Example: in Canada, region "Ontario" with
                // city "Ottawa" gives America/Montreal when the zone flag is true.
                getMethodCalcul(cityPrefs.getCountryIsoCode());


                cityPrefs.setCountryIsoCode(address.getCountryCode());


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        citySetting.setText(cityPrefs.getCityName());
                        // As in ReverseGeocodingTask2, the zone label changes only while the zone
                        // is automatic.
                        if (cityPrefs.isTimeZooneAuto()) {

                            timezoneName.setText(cityPrefs.getTimezoneCalcul());
                        }

                    }
                });


            }

        }
    }


}
