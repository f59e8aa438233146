/*
 * Computes the day's prayer times for a city, applies a per-prayer minute offset to each, and lets
 * the user change those offsets and the automatic silent-mode settings. onCreateView inflates the
 * layout and runs initTime, which fills six hour/minute field pairs from the calculation library's
 * times, the timezone setting and the CityPrefs offsets. initComponent then binds the views, shows
 * those times through affiche_prayerFormat and attaches the listeners. Each offset button saves
 * the new offset, reruns initTime and refreshes one label. Silent-mode controls read and write
 * AppSetting2, and turning silent mode on may send the user to the notification policy settings,
 * whose return onActivityResult handles.
 */
package jalb.riz9came.destinee.HeurePriereVilles;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import jalb.riz9came.destinee.GeneralPrefs;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.R;

import java.util.Map;

import org.arabeyes.itl.prayertime.Prayer;
import org.arabeyes.itl.prayertime.PrayerTime;
import org.arabeyes.itl.prayertime.TimeNames;
import org.arabeyes.itl.prayertime.TimeType;

/**
 * Classe permettant de gérer les heures des prière.
 * */

public class TimeChageActivity extends Fragment {

    //cityPrefs instace contient les prefs de ce que l'utilisateur a changé.
    CityPrefs cityPrefs;

    //affichage des heure des prière changées.
    TextView  newFajrTime, newDuhrTime, newChoroqTime, newAsrTime, newMaghrebTime, newIshaTime;

    /**
     * Show each prayer's current offset in minutes as read from CityPrefs; the matching add/remove
     * button rewrites the text after saving the new value.
     */
    TextView fajrMin, duhrMin, choroqMin, asrMin, maghrebMin, ishaMin;
    /**
     * One add/remove pair per prayer; each click moves that prayer's offset by exactly one minute.
     */
    ImageButton addFajrMin, removeFajrMin, addChoroqMin, removeChoroqMin,
            addDuhrrMin, removeDuhrMin, addAsrMin, removeAsrMin,
            addMaghrebMin, removeMaghrebMin, addIshaMin, removeIshaMin;

    /**
     * Passed to startActivityForResult in openSettingPermission and compared in onActivityResult
     * to recognise the return from the notification policy settings screen.
     */
    private static int ACTION_NOTIFICATION_POLICY_ACCESS_REQUEST_CODE = 99;

    /**
     * Root view inflated in onCreateView; every findViewById in this class goes through it, so
     * initComponent and showPermissionRequest only work after onCreateView has assigned it.
     */
    private View v;
    /**
     * Written only by initTime and read by the label updates; each hour already includes the
     * timezone and any carried hours, and each minute is brought into 0..59.
     */
    int fajr_hour, fajr_minute;
    int dohr_hour, dohr_minute;
    int choroq_hour, choroq_minute;
    int asr_hour, asr_minute;
    int maghrib_hour, maghrib_minute;
    int aicha_hour, aicha_minute;
    /**
     * Scratch value shared by all twelve offset handlers; each handler reloads it from CityPrefs
     * before changing it, so nothing depends on its value between clicks.
     */
    int i = 0;
    AppSetting2 appSetting2;

    /**
     * Scratch values like i: each handler recomputes them from AppSetting2 before saving. s and sf
     * are kept at 1 or more on decrement, st at 0 or more.
     */
    int s =0; // silentModeMin
    int sf =0; // silentModeMin Friday
    int st =0; //ditrectement apres la prière.
    SwitchCompat autoSilentMode;
    TextView silentModeMin;
    TextView silentModeMinFriday;
    TextView startSilentModeMin;
    ImageButton addSilentModeMin, removeSilentModeMin;
    ImageButton addSilentModeMinFriday, removeSilentModeMinFriday;
    ImageButton startAddSilentModeMin, startRemoveSilentModeMin;
    LinearLayout silentModeTime; // layout contient les boutons d'augmentation/décrémentation de silent mode.
    LinearLayout startSilentModeTime; // layout contient les boutons d'augmentation/décrémentation de start silent mode.


    /**
     * Order matters: initTime must fill the time fields before initComponent formats them into the
     * labels.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        v = inflater.inflate(R.layout.activity_time_change, container, false);
        initTime(getContext());
        initComponent();

        return v;
    }

    /**
     * Installs the layout's toolbar as the host's support action bar, clears its title and shows
     * the up arrow; the casts require the host activity to be an AppCompatActivity.
     */
    private void initToolbar() {

        Toolbar toolbar = v.findViewById(R.id.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity)getActivity()).setTitle(null);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**** Methods *****/
    private void initComponent() {

        // The field must be set before the first affiche_prayerFormat call below, because that
        // method reads the time format from it; initTime uses its own instance instead.
        cityPrefs = new CityPrefs(getContext());
        appSetting2 = new AppSetting2(getContext());
        autoSilentMode = v.findViewById(R.id.auto_avion);
        silentModeTime = v.findViewById(R.id.silentmode_time);
        addSilentModeMin = v.findViewById(R.id.add_min_silent);
        addSilentModeMinFriday = v.findViewById(R.id.add_min_silent_friday);
        removeSilentModeMin = v.findViewById(R.id.remove_min_silent);
        removeSilentModeMinFriday = v.findViewById(R.id.remove_min_silent_friday);
        silentModeMin = v.findViewById(R.id.min_silent);
        silentModeMinFriday = v.findViewById(R.id.min_silent_friday);

        startSilentModeTime = v.findViewById(R.id.start_silentmode);
        startAddSilentModeMin = v.findViewById(R.id.add_min_start_silent);
        startRemoveSilentModeMin = v.findViewById(R.id.remove_min_start_silent);
        startSilentModeMin = v.findViewById(R.id.start_min_silent);

        final LinearLayout modeSilentNormal = (LinearLayout) v.findViewById(R.id.silent_normal_mode);
        newFajrTime = v.findViewById(R.id.new_time_fajr);
        newDuhrTime = v.findViewById(R.id.new_time_duhr);
        newChoroqTime = v.findViewById(R.id.new_time_chorok);
        newAsrTime = v.findViewById(R.id.new_time_asr);
        newMaghrebTime = v.findViewById(R.id.new_time_maghreb);
        newIshaTime = v.findViewById(R.id.new_time_isha);

        fajrMin = v.findViewById(R.id.min_fajr);
        duhrMin = v.findViewById(R.id.min_duhr);
        choroqMin = v.findViewById(R.id.min_chorok);
        asrMin = v.findViewById(R.id.min_asr);
        maghrebMin = v.findViewById(R.id.min_maghreb);
        ishaMin = v.findViewById(R.id.min_isha);

        addFajrMin = v.findViewById(R.id.add_min_fajr);
        removeFajrMin = v.findViewById(R.id.remove_min_fajr);
        addChoroqMin = v.findViewById(R.id.add_min_chorok);
        removeChoroqMin = v.findViewById(R.id.remove_min_chorok);
        addDuhrrMin = v.findViewById(R.id.add_min_duhr);
        removeDuhrMin = v.findViewById(R.id.remove_min_duhr);
        addAsrMin = v.findViewById(R.id.add_min_asr);
        removeAsrMin = v.findViewById(R.id.remove_min_asr);
        addMaghrebMin = v.findViewById(R.id.add_min_maghreb);
        removeMaghrebMin = v.findViewById(R.id.remove_min_maghreb);
        addIshaMin = v.findViewById(R.id.add_min_isha);
        removeIshaMin = v.findViewById(R.id.remove_min_isha);

        // These values come from the initTime call made in onCreateView before this method.
        newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
        newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
        newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
        newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
        newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
        newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));

        // Appending "" turns the int into a String; TextView.setText(int) would treat the number
        // as a string resource id.
        fajrMin.setText(cityPrefs.getFajrMin()+"");
        choroqMin.setText(cityPrefs.getChoroqMin()+"");
        duhrMin.setText(cityPrefs.getDuhrMin()+"");
        asrMin.setText(cityPrefs.getAsrMin()+"");
        maghrebMin.setText(cityPrefs.getMaghrebMin()+"");
        ishaMin.setText(cityPrefs.getIshaMin()+"");

        // Restores the saved silent-mode state; when it is off only modeSilentNormal is hidden and
        // the minute counters are left unfilled.
        if(appSetting2.isSilentModePrayer()){
            autoSilentMode.setChecked(true);
            silentModeTime.setVisibility(View.VISIBLE);
            startSilentModeTime.setVisibility(View.VISIBLE);
            modeSilentNormal.setVisibility(View.VISIBLE);
            silentModeMin.setText(appSetting2.getSilentModeMin()+"");
            silentModeMinFriday.setText(appSetting2.getFridaySilentModeMin()+"");
            startSilentModeMin.setText(appSetting2.getSilentModeMinAfterAzan()+"");
        }else {
            autoSilentMode.setChecked(false);
            modeSilentNormal.setVisibility(View.GONE);
        }

        autoSilentMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){

                    // The permission check only prompts: the setting is still saved as enabled
                    // below whether or not access is granted.
                    if(!isNotificationPolicyAccessGranted()){
                        showPermissionRequest();
                    }

                    // Setting the state the switch already has does not notify the listener again,
                    // because CompoundButton calls it only when the checked state changes.
                    autoSilentMode.setChecked(true);
                    silentModeTime.setVisibility(View.VISIBLE);
                    startSilentModeTime.setVisibility(View.VISIBLE);
                    modeSilentNormal.setVisibility(View.VISIBLE);
                    appSetting2.setSilentModePrayer(true);

                    // Checked-change callbacks arrive on the main thread, so runOnUiThread runs
                    // this Runnable at once rather than queuing it.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            silentModeMin.setText(appSetting2.getSilentModeMin()+"");
                            silentModeMinFriday.setText(appSetting2.getFridaySilentModeMin()+"");
                            startSilentModeMin.setText(appSetting2.getSilentModeMinAfterAzan()+"");
                        }
                    });

                }else {
                    autoSilentMode.setChecked(false);
                    modeSilentNormal.setVisibility(View.GONE);
                    appSetting2.setSilentModePrayer(false);
                }
            }
        });

        // Adds one minute with no upper bound; the stored value is read back first, so the counter
        // follows AppSetting2 rather than the displayed text.
        addSilentModeMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s = appSetting2.getSilentModeMin()+1;
                appSetting2.setSilentModeMin(s);
                silentModeMin.setText(s+"");
            }
        });

        // Same pattern as the regular counter, for the Friday duration kept separately in
        // AppSetting2.
        addSilentModeMinFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sf = appSetting2.getFridaySilentModeMin()+1;
                appSetting2.setFridaySilentModeMin(sf);
                silentModeMinFriday.setText(sf+"");
            }
        });

        // Same pattern for the delay kept under the after-azan key.
        startAddSilentModeMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st = appSetting2.getSilentModeMinAfterAzan()+1;
                appSetting2.setSilentModeMinAfterAzan(st);
                startSilentModeMin.setText(st+"");
            }
        });

        // Lower bound of one minute: from 1 the value would drop to 0 and is put back to 1, so the
        // stored duration never falls below 1.
        removeSilentModeMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s = appSetting2.getSilentModeMin()-1;
                if(s<=0){
                    s=1;
                }
                appSetting2.setSilentModeMin(s);
                silentModeMin.setText(s+"");
            }
        });

        // Friday counter uses the same floor of 1 as the regular one.
        removeSilentModeMinFriday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sf = appSetting2.getFridaySilentModeMin()-1;
                if(sf<=0){
                    sf=1;
                }
                appSetting2.setFridaySilentModeMin(sf);
                silentModeMinFriday.setText(sf+"");
            }
        });

        // Unlike the two duration counters this one may reach 0: from 0 it would drop to -1 and is
        // put back to 0.
        startRemoveSilentModeMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st = appSetting2.getSilentModeMinAfterAzan()-1;
                if(st<=0){
                    st=0;
                }
                appSetting2.setSilentModeMinAfterAzan(st);
                startSilentModeMin.setText(st+"");
            }
        });

        // Pattern shared by all twelve offset buttons: read the stored offset, change it by one,
        // save it, show it, recompute every time with initTime, then refresh only this prayer's
        // label. For example a Fajr offset of 2 becomes 3 and the label shows the time three
        // minutes after the calculated one.
        addFajrMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getFajrMin()+1;
                cityPrefs.setFajrMin(i);
                fajrMin.setText(i+"");
                // Must follow setFajrMin, since initTime reads the offsets back from preferences;
                // called earlier, the label would still show the old offset.
                initTime(getContext());

                // Click callbacks run on the main thread, so this Runnable runs immediately and
                // the label reflects the fields initTime just wrote.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
                    }
                });

            }
        });

        removeFajrMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Prayer offsets have no lower bound and may go negative. initTime borrows hours
                // when the resulting minute falls below 0.
                i = cityPrefs.getFajrMin()-1;
                cityPrefs.setFajrMin(i);
                fajrMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newFajrTime.setText(affiche_prayerFormat(fajr_hour, fajr_minute));
                    }
                });
            }
        });

        // Shurooq offset, same pattern as Fajr; initTime matches this prayer under the name
        // "Shurooq".
        addChoroqMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getChoroqMin()+1;
                cityPrefs.setChoroqMin(i);
                choroqMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
                    }
                });

            }
        });

        removeChoroqMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getChoroqMin()-1;
                cityPrefs.setChoroqMin(i);
                choroqMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newChoroqTime.setText(affiche_prayerFormat(choroq_hour, choroq_minute));
                    }
                });
            }
        });

        // Dhuhr offset, matched in initTime under the name "Zuhr" and stored in dohr_hour and
        // dohr_minute.
        addDuhrrMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getDuhrMin()+1;
                cityPrefs.setDuhrMin(i);
                duhrMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
                    }
                });
            }
        });

        removeDuhrMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getDuhrMin()-1;
                cityPrefs.setDuhrMin(i);
                duhrMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newDuhrTime.setText(affiche_prayerFormat(dohr_hour, dohr_minute));
                    }
                });
            }
        });

        // Asr offset, matched in initTime under the name "Assr".
        addAsrMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getAsrMin()+1;
                cityPrefs.setAsrMin(i);
                asrMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
                    }
                });
            }
        });

        removeAsrMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getAsrMin()-1;
                cityPrefs.setAsrMin(i);
                asrMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newAsrTime.setText(affiche_prayerFormat(asr_hour, asr_minute));
                    }
                });
            }
        });

        // Maghrib offset, same read, save, recompute and refresh sequence.
        addMaghrebMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getMaghrebMin()+1;
                cityPrefs.setMaghrebMin(i);
                maghrebMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
                    }
                });
            }
        });

        removeMaghrebMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getMaghrebMin()-1;
                cityPrefs.setMaghrebMin(i);
                maghrebMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newMaghrebTime.setText(affiche_prayerFormat(maghrib_hour, maghrib_minute));
                    }
                });
            }
        });

        // Isha offset; its hour is the only one initTime brings back below 24 when the offset
        // pushes it past midnight.
        addIshaMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getIshaMin()+1;
                cityPrefs.setIshaMin(i);
                ishaMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));
                    }
                });
            }
        });

        removeIshaMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                i = cityPrefs.getIshaMin()-1;
                cityPrefs.setIshaMin(i);
                ishaMin.setText(i+"");
                initTime(getContext());

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        newIshaTime.setText(affiche_prayerFormat(aicha_hour, aicha_minute));
                    }
                });
            }
        });

    }

    /**
     * Shows a custom dialog asking the user to grant notification policy access; OK opens the
     * system settings screen, No only explains with a toast.
     */
    private void showPermissionRequest() {
        final ViewGroup viewGroup = v.findViewById(android.R.id.content);

        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.my_dialog_notif_policy_access, viewGroup, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(dialogView);
        // Cancelable, so Back or a tap outside closes the dialog without opening settings and
        // without the toast.
        builder.setCancelable(true);

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // The buttons belong to the inflated dialog layout, so they are looked up in dialogView,
        // not in the fragment's view.
        Button buttonOk = (Button) dialogView.findViewById(R.id.buttonOk);
        Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen's return is delivered to onActivityResult with
                // ACTION_NOTIFICATION_POLICY_ACCESS_REQUEST_CODE.
                openSettingPermission();
                alertDialog.dismiss();
            }
        });
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

                Toast.makeText(getContext(), getString(R.string.permission_not_pol_access_not_granted), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void openSettingPermission(){
        // Opens the system screen where the user grants or revokes this app's notification policy
        // access.
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        startActivityForResult(intent, ACTION_NOTIFICATION_POLICY_ACCESS_REQUEST_CODE);
    }

    /**
     * Tells whether the app may change the Do Not Disturb state, which silent mode relies on; the
     * host activity must be attached for getActivity to return it.
     */
    private boolean isNotificationPolicyAccessGranted() {
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationManager.isNotificationPolicyAccessGranted exists only from API 23, so older
        // versions skip the call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return notificationManager.isNotificationPolicyAccessGranted();
        } else {
            return true; // no runtime permission required
        }
    }
    /**
     * Runs when the user returns from the settings screen; it only reports the outcome with a
     * toast and leaves the switch and the saved setting as they are.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_NOTIFICATION_POLICY_ACCESS_REQUEST_CODE) {
            Log.e("openActivityWithOldApi", " onActivityResult");
            // The access check and the toast happen only on API 23 and above, matching the version
            // guard in isNotificationPolicyAccessGranted.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                Log.e("sdk version", " "+android.os.Build.VERSION.SDK_INT);
                if (!isNotificationPolicyAccessGranted()) {
                    Toast.makeText(getContext(), getContext().getString(R.string.permission_not_pol_access_not_granted), Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(getContext(), getString(R.string.permission_not_pol_access_granted), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Fills the six hour/minute field pairs from the library's prayer times, the timezone offset
     * and the CityPrefs minute offsets. It creates its own CityPrefs, so it can run before
     * initComponent assigns the field, and it is rerun after every offset change.
     */
    public void initTime(Context context) {
        GeneralPrefs generalPrefs = new GeneralPrefs(context);
        // This value, in whole hours, is added to every hour returned by the calculation.
        int timezone = generalPrefs.getSummerHourTime();
        CityPrefs cityPrefs= new CityPrefs(context);
        // The Prayer object is built by CalculationMethod.initTime with the same timezone value
        // that is added to the hours below.
        Prayer prayer = CalculationMethod.initTime(timezone, context);
        TimeNames names = TimeNames.getInstance(null);


        // Entries are told apart by their TimeNames label compared case-insensitively; an entry
        // matching none of the six names is ignored, and a prayer that never matches keeps its
        // previous field values, 0 at first.
        for (Map.Entry<TimeType, PrayerTime> entry : prayer.getPrayerTimes().entrySet()) {

            if (names.get(entry.getKey()).equalsIgnoreCase("Fajr")){
                // The offset is carried into the hour as many times as needed. With Fajr at 5:50, timezone 1
                // and offset +15, the minute becomes 65, then 5, and the hour 5+1+1 = 7, shown as
                // 7:05. An offset of -55 on 5:10 gives -45, then 15, with hour 5+1-1 = 5.
                fajr_minute = entry.getValue().getMinute()+cityPrefs.getFajrMin();
                // Negative minute: borrow one hour, plus one more for each further 60 minutes.
                // Java integer division truncates toward zero, hence the +1: -60 gives hour-1 with
                // minute 0, and -61 gives hour-2 with minute 59.
                if(fajr_minute<0){
                    fajr_hour = entry.getValue().getHour()+timezone-1+(fajr_minute+1)/60;
                    // Java's % keeps the sign of the dividend, so -45 % 60 is -45; adding 60 and
                    // taking % 60 again maps it into 0..59, here 15.
                    fajr_minute = (fajr_minute % 60 + 60) % 60;
                }else if(fajr_minute>=60){
                    fajr_hour = entry.getValue().getHour()+timezone+fajr_minute/60;
                    fajr_minute %= 60;
                }else {
                    fajr_hour = entry.getValue().getHour()+timezone;
                }
            }else if (names.get(entry.getKey()).equalsIgnoreCase("Shurooq")){
                // Shurooq uses the same carry and borrow rules as Fajr, with the Shurooq offset.
                choroq_minute = entry.getValue().getMinute()+cityPrefs.getChoroqMin();
                if(choroq_minute<0){
                    choroq_hour = entry.getValue().getHour()+timezone-1+(choroq_minute+1)/60;
                    choroq_minute = (choroq_minute % 60 + 60) % 60;
                }else if(choroq_minute>=60){
                    choroq_hour = entry.getValue().getHour()+timezone+choroq_minute/60;
                    choroq_minute %= 60;
                }else {
                    choroq_hour = entry.getValue().getHour()+timezone;
                }
            }else if (names.get(entry.getKey()).equalsIgnoreCase("Zuhr")){
                // Dhuhr, same rules, stored in dohr_hour and dohr_minute.
                dohr_minute = entry.getValue().getMinute()+cityPrefs.getDuhrMin();
                if(dohr_minute<0){
                    dohr_hour = entry.getValue().getHour()+timezone-1+(dohr_minute+1)/60;
                    dohr_minute = (dohr_minute % 60 + 60) % 60;
                }else if(dohr_minute>=60){
                    dohr_hour = entry.getValue().getHour()+timezone+dohr_minute/60;
                    dohr_minute %= 60;
                }else {
                    dohr_hour = entry.getValue().getHour()+timezone;
                }
            }else if (names.get(entry.getKey()).equalsIgnoreCase("Assr")){
                // Asr, same rules with the Asr offset.
                asr_minute = entry.getValue().getMinute()+cityPrefs.getAsrMin();
                if(asr_minute<0){
                    asr_hour = entry.getValue().getHour()+timezone-1+(asr_minute+1)/60;
                    asr_minute = (asr_minute % 60 + 60) % 60;
                }else if(asr_minute>=60){
                    asr_hour = entry.getValue().getHour()+timezone+asr_minute/60;
                    asr_minute %= 60;
                }else {
                    asr_hour = entry.getValue().getHour()+timezone;
                }
            }else if (names.get(entry.getKey()).equalsIgnoreCase("Maghrib")){
                // Maghrib, same rules with the Maghreb offset.
                maghrib_minute = entry.getValue().getMinute()+cityPrefs.getMaghrebMin();
                if(maghrib_minute<0){
                    maghrib_hour = entry.getValue().getHour()+timezone-1+(maghrib_minute+1)/60;
                    maghrib_minute = (maghrib_minute % 60 + 60) % 60;
                }else if(maghrib_minute>=60){
                    maghrib_hour = entry.getValue().getHour()+timezone+maghrib_minute/60;
                    maghrib_minute %= 60;
                }else {
                    maghrib_hour = entry.getValue().getHour()+timezone;
                }
            }else if (names.get(entry.getKey()).equalsIgnoreCase("Ishaa")){
                // Isha, same rules with the Isha offset.
                aicha_minute = entry.getValue().getMinute()+cityPrefs.getIshaMin();
                if(aicha_minute<0){
                    aicha_hour = entry.getValue().getHour()+timezone-1+(aicha_minute+1)/60;
                    aicha_minute = (aicha_minute % 60 + 60) % 60;
                }else if(aicha_minute>=60){
                    aicha_hour = entry.getValue().getHour()+timezone+aicha_minute/60;
                    aicha_minute %= 60;
                }else {
                    aicha_hour = entry.getValue().getHour()+timezone;
                }
                // Only the Isha hour is wrapped: Isha at 22:50 with timezone 1 and offset +15
                // gives minute 65, then 5, and hour 22+1+1 = 24, shown as 0 : 05.
                if (aicha_hour >= 24) {
                    aicha_hour -= 24;
                }
            }

        }
    }


    /**
     * Formats an hour and minute for display, choosing 24-hour or 12-hour style from the stored
     * time format; for example 13 and 5 give "13 : 05" in 24-hour style.
     */
    public String affiche_prayerFormat(int h, int min){

        String mT = "";

        // Only the exact string "24", in any case, selects 24-hour style; any other stored value
        // falls through to 12-hour style.
        if(cityPrefs.getTimeFormat().equalsIgnoreCase("24"))
        {
            if (min < 10){
                mT = h+" : 0"+min;
            }else {
                mT = h+" : "+min;
            }

        }else
        {
            if (min < 10){
                // Minutes below 10 get a leading zero and no spaces around the colon, so 13 and 5
                // give "1:05 PM", while 13 and 25 give "1 : 25 PM".
                mT = displayTimeFormat12(h) + ":0" + min + " " + displayTimeFormat12AMPM(h);
            }else {
                mT = displayTimeFormat12(h) + " : " + min + " " + displayTimeFormat12AMPM(h);
            }
        }

        return mT;
    }

    /**
     * Maps a 24-hour value to the 12-hour clock: 13 becomes 1, 12 stays 12 and 0 becomes 12.
     */
    private int displayTimeFormat12(int hours){
        int hour = hours;
        if(hour > 12){
            hour = hour - 12;

        }
        return hour == 0 ? 12 : hour;
    }
    private String displayTimeFormat12AMPM(int hours){

        // Hours of 12 and above are PM, so noon shows as 12 PM and midnight, hour 0, as 12 AM.
        return (hours >= 12) ? "PM" : "AM";
    }

}
