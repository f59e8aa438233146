package jalb.riz9came.destinee.Settings;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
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

import jalb.riz9came.destinee.HeurePriereVilles.CalculationMethod;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.HeurePriereVilles.FirebaseAdPrefs;
import jalb.riz9came.destinee.ListenQuranMP3.AdManager;
import jalb.riz9came.destinee.R;
import java.util.ArrayList;

// Lets the user choose how the app finds its location and time zone:
// automatic lookup, manual city choice, and the time zone picker.
public class SettingLocation extends AppCompatActivity {

    FusedLocationProviderClient mFusedLocationClient;
    ResultReceiver resultReceiver;
    private static final int PERMISSION_ID = 44;


    private static final int REQUEST_CODE_CHANGE_CITY = 99;


    SwitchCompat autoTimes, autoTimezoone;

    LinearLayout locationManuel, chooseTimezone, changeSummerTime;
    CityPrefs cityPrefs;
    TextView citySetting, timezoneName;
    ProgressBar lyt_progress;


    private View parent_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setlocation);

        new FirebaseAdPrefs(this).getIntertlocationplaceact().equalsIgnoreCase("yes");
        InterstitialAd admob_inter_status = AdManager.getAd();
        Log.e("admob Inter Status: ", " " + admob_inter_status);
        // A null ad means none is loaded, and the screen opens without one.
        if (admob_inter_status != null) {
            admob_inter_status.show(this);
        }


        // A Handler created in onCreate is bound to the main looper, so results are delivered on
        // the UI thread.
        resultReceiver = new AddressResultReceiver(new Handler());
        initComponent();
        cityPrefs =new CityPrefs(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Only "auto" and "manuel" are handled. Any other stored mode leaves the switch and the
        // city row as the layout defines them.
        if(cityPrefs.getCityMode().equalsIgnoreCase("auto")){
            autoTimes.setChecked(true);
            locationManuel.setBackgroundColor(getResources().getColor(R.color.grey_5));
            getLastLocation();

        }else if(cityPrefs.getCityMode().equalsIgnoreCase("manuel")){
            autoTimes.setChecked(false);
            locationManuel.setBackgroundColor(getResources().getColor(R.color.white));
            citySetting.setText(cityPrefs.getCityName());
            getMethodCalcul(cityPrefs.getCountryIsoCode());


        }
        SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipcontainer);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refreshAct();
            }
        });

        // The calculation status flag is kept equal to the auto time zone setting every time the
        // screen opens.
        if(cityPrefs.isTimeZooneAuto()) {
            autoTimezoone.setChecked(true);
            chooseTimezone.setBackgroundColor(getResources().getColor(R.color.grey_5));
            cityPrefs.setStatusTimezoneCalcul(true);

        }else{
            autoTimezoone.setChecked(false);
            chooseTimezone.setBackgroundColor(getResources().getColor(R.color.white));
            cityPrefs.setStatusTimezoneCalcul(false);

        }
        timezoneName.setText(cityPrefs.getTimezoneCalcul());

        // Only runs when the screen is opened with an "isocode" extra. The extra's value is not
        // read; the stored country code is used instead.
        if(getIntent().getStringExtra("isocode")== null){
        }else{
            Log.e("isocode", "" + cityPrefs.getCountryIsoCode());
            final Handler handler = new Handler();
            getMethodCalcul(cityPrefs.getCountryIsoCode());
            Log.e("TIMEZONE", "" + cityPrefs.getTimezoneCalcul());
            // After two seconds the label is read from prefs again, and only if automatic time
            // zone is still on at that point.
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


    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initComponent() {

        autoTimes = (SwitchCompat) findViewById(R.id.auto_times);
        autoTimezoone = (SwitchCompat) findViewById(R.id.auto_timezone);
        locationManuel = (LinearLayout) findViewById(R.id.location_manuel);
        citySetting = (TextView) findViewById(R.id.city_setting);
        chooseTimezone = (LinearLayout) findViewById(R.id.choose_timezone);
        changeSummerTime = (LinearLayout) findViewById(R.id.change_summer_time);
        timezoneName = (TextView) findViewById(R.id.timezone_name);



        autoTimes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Setting the state the switch already has does not fire the listener again, so
                // this does not recurse.
                autoTimes.setChecked(b);
                if (b) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            locationManuel.setBackgroundColor(getResources().getColor(R.color.grey_5));
                        }
                    });
                    // The mode is saved before the lookup starts. Both location callbacks also
                    // store "auto" once they have a fix.
                    cityPrefs.setCityMode("auto");
                    getLastLocation();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            locationManuel.setBackgroundColor(getResources().getColor(R.color.white));

                        }
                    });
                    cityPrefs.setCityMode("manuel");
                }

            }
        });
        locationManuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cityPrefs.getCityMode().equalsIgnoreCase("auto")){
                    Log.e("location auto", "active" );
                }else{
                    // Manual city choice is only reachable when the mode is not "auto". This
                    // screen finishes, so returning means reopening it.
                    Intent intent = new Intent(SettingLocation.this,  GetCitySetting.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    finish();
                }


            }
        });

        autoTimezoone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                autoTimezoone.setChecked(b);

                // The prefs flag is set before getMethodCalcul runs. The label then shows whatever
                // time zone is stored when the UI runnable executes.
                if (b) {
                    cityPrefs.setStatusTimezoneCalcul(true);
                    getMethodCalcul(cityPrefs.getCountryIsoCode());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chooseTimezone.setBackgroundColor(getResources().getColor(R.color.grey_5));
                            timezoneName.setText(cityPrefs.getTimezoneCalcul());


                        }
                    });
                    cityPrefs.setTimeZooneAuto(true);
                } else {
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
                // With automatic time zone on, the picker does not open.
                if(cityPrefs.isTimeZooneAuto()){
                    Log.e("timezoone auto", "active" );
                }else{
                    // The dialog's show() returns at once, so the label below shows the value
                    // stored before any pick is made in the dialog.
                    selectTimeZone();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timezoneName.setText(cityPrefs.getTimezoneCalcul());
                        }
                    });
                }

            }
        });

    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        if (checkPermissions()) {
            if (isLocationEnabled()) {

                mFusedLocationClient.getLastLocation().addOnCompleteListener(
                        new OnCompleteListener<Location>() {
                            @Override
                            public void onComplete(Task<Location> task) {
                                Location location = task.getResult();
                                if (location == null) {
                                    Log.e("location null", ":  request new location" );
                                    requestNewLocationData();
                                } else {

                                    Log.e("City Latitude1", ": " + location.getLatitude());
                                    cityPrefs.setCityLat(location.getLatitude());

                                    Log.e("City Longitude1", ": " + location.getLongitude());
                                    cityPrefs.setCityLng(location.getLongitude());

                                    Location currentlocation = new Location("providerNA");
                                    currentlocation.setLongitude(location.getLongitude());
                                    currentlocation.setLatitude(location.getLatitude());
                                    // Without a Geocoder backend, no city name is looked up, but
                                    // the coordinates are still saved above.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Geocoder.isPresent()) {
                                        (new ReverseGeocodingTask(getBaseContext())).execute(new Location[]{location});
                                    }

                                    cityPrefs.setCityMode("auto");
                                    // Stores "firsttime_open" as false once a fix has been saved.
                                    setValue_firsttimeOpenApps(false);



                                }
                            }
                        }
                );
            } else {
                enableLocationSettings();
            }
        } else {
            requestPermissions();
        }
    }

    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on counts as enabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @SuppressLint("MissingPermission")
    private void requestNewLocationData() {

        // High accuracy. Updates are every 10 s, but no faster than 5 s, and setNumUpdates(1) ends
        // the request after the first fix.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setNumUpdates(1);

          mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
          // The callback is delivered on the calling thread's looper. Here that is the main
          // thread, because the caller runs from a task completion listener.
          mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, Looper.myLooper());

    }

    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            // This is the most recent fix in the batch. With one update requested there is only
            // one.
            Location lastLocation2 = locationResult.getLastLocation();

            Log.e("City Latitude2", ": " + lastLocation2.getLatitude());
            cityPrefs.setCityLat(lastLocation2.getLatitude());

            Log.e("City Longitude2", ": " + lastLocation2.getLongitude());
            cityPrefs.setCityLng(lastLocation2.getLongitude());


            Location currentlocation2 = new Location("providerNA");
            currentlocation2.setLongitude(lastLocation2.getLongitude());
            currentlocation2.setLatitude(lastLocation2.getLatitude());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && Geocoder.isPresent()) {
                (new ReverseGeocodingTask2(getBaseContext())).execute(new Location[]{currentlocation2});
            }

            cityPrefs.setCityMode("auto");

            setValue_firsttimeOpenApps(false);


        }
    };

    private class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, final Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 1) {
                // resultCode 1 marks a found locality. The key ".LOCAITY" must match the sender's
                // key exactly, spelling included.
                Log.e("nom de la ville", " " + resultData.getString(".LOCAITY"));

                // The prefs write and the label update happen together on the UI thread.
                SettingLocation.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        cityPrefs.setCityName(resultData.getString(".LOCAITY"));
                        citySetting.setText(cityPrefs.getCityName());
                    }
                });
            }

        }


    }

    private boolean checkPermissions() {
        // Both coarse and fine permissions must be granted. Coarse alone makes this false.
        return (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermissions() {
        // Both permissions are requested under PERMISSION_ID, which onRequestPermissionsResult
        // matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_ID);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ID) {
            // Only the first result is checked, which is the coarse permission in the order
            // requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation();
            } else {

                // On denial the views and listeners are bound again, so the switches reflect
                // current prefs.
                initComponent();

            }
        }
    }
    private void loadingAndGetLocation() {

        lyt_progress=(ProgressBar) findViewById(R.id.lyt_progress);
        lyt_progress.setVisibility(View.VISIBLE);


        Log.e("set progress bar", ":  " );
    }
    /*
     * change location request to turn on the GPS
     * */
    protected void enableLocationSettings() {

        // Uses the same 10 s interval, 5 s fastest interval and high accuracy as
        // requestNewLocationData, so the settings check matches what will be requested.
        LocationRequest locationRequest = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest);

        Task<LocationSettingsResponse> locationSettingsResponseTask =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(builder.build());

        locationSettingsResponseTask.addOnSuccessListener(this, response -> {
            getLastLocation();
        });
        locationSettingsResponseTask.addOnFailureListener(this, e -> {
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // Shows the system dialog to change location settings. Its outcome arrives in
                    // onActivityResult under REQUEST_CODE_CHECK_SETTINGS. Other failures are
                    // ignored.
                    resolvable.startResolutionForResult(this,
                            REQUEST_CODE_CHECK_SETTINGS);
                } catch (IntentSender.SendIntentException sendEx) {

                }
            }

        });
    }

    private static final int REQUEST_CODE_CHECK_SETTINGS = 66;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHECK_SETTINGS:
                if (RESULT_OK == resultCode) {
                    getLastLocation();
                } else {
                   // Declined or failed resolution falls back to rebinding the views, the same as
                   // a denied permission.
                   initComponent();
                }
                break;
        }
    }
    private static final int REQUEST_CODE_ORIGIN = 500;
    private static final int REQUEST_CODE_DEST = 600;

    public void setValue_firsttimeOpenApps(boolean newValue) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean("firsttime_open", newValue);
        // commit() writes synchronously, so the value is stored before this returns.
        editor.commit();
    }


    void selectTimeZone() {

        ArrayList<String> timezoneId = new ArrayList<String>();
        ArrayList<String> location = new ArrayList<String>();

        // timezoneID and timezoneLocation are parallel arrays. The loop runs over timezoneID's
        // length, so timezoneLocation must be at least as long.
        for (int i = 0; i < CalculationMethod.timezoneID.length; ++i) {
            timezoneId.add(CalculationMethod.timezoneID[i]);
            location.add(CalculationMethod.timezoneLocation[i]);
        }

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.timezone_listview, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        Button btnOk = dialogView.findViewById(R.id.buttonOk);
        ListView listview = dialogView.findViewById(R.id.listview);

        TimeZoneAdapter adapter = new TimeZoneAdapter(this,
                timezoneId, location);
        listview.setAdapter(adapter);

        builder.setView(dialogView);
        builder.setCancelable(true);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK only closes the dialog. The dialog is also cancelable by back or by touching
                // outside it.
                alertDialog.cancel();
            }
        });
    }




    // restarts the activity so it shows the updated settings
    private void refreshAct() {
        // The new intent carries no extras, so the restarted screen skips the "isocode" branch in
        // onCreate.
        Intent refresh = new Intent(this, getClass());
        startActivity(refresh);
        finish();
    }

    @Override
    public void onBackPressed() {

        // Back always opens the dashboard with the "setting" extra, then finishes this screen.
        Intent intent2 = new Intent(this,  DashboardActivity.class);
        intent2.putExtra("setting", "sett");
        startActivity(intent2);
        super.onBackPressed();
    }



}
