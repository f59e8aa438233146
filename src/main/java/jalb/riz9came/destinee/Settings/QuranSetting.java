/*
 * Settings screen for Quran reading. It lets the user turn a daily reading reminder on or off and
 * pick its time, choose the font, the text and background colours and the text size, and pick a
 * notification sound and a sound/vibrate mode. The font and size choices can be previewed on a
 * fixed sample text. Font, colours and size are stored under keys in the default
 * SharedPreferences; the reminder state and the ringtone go through AppSetting2, and the
 * sound/vibrate mode through GeneralPrefs. onCreate must run initComponent before anything else,
 * because every listener it attaches uses views that method looks up. It may also show a banner
 * ad, and any interstitial that AdManager already holds.
 */
package jalb.riz9came.destinee.Settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import jalb.riz9came.destinee.GeneralPrefs;
import jalb.riz9came.destinee.HeureAdanAlarme.AlarmUtils;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.HeurePriereVilles.FirebaseAdPrefs;
import jalb.riz9came.destinee.ListenQuranMP3.AdManager;
import jalb.riz9came.destinee.R;
import jalb.riz9came.destinee.ReadQuranAlarme.QuranAlarmReceiver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own CompoundButton listener, but it registers itself only on the reminder
 * checkbox, so onCheckedChanged handles just that box.
 */
public class QuranSetting extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener   {

    /**
     * Label that shows the saved ringtone name; tapping it opens the ringtone chooser on API 23
     * and above.
     */
    private TextView mRingtone;
    /**
     * Player for previewing ringtones. It is created on the first tap in the chooser and released
     * on confirm, on cancel or in onDestroy; null means there is nothing to release.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Maps ringtone names to URIs from AlarmUtils. The order of its keys sets the indices used by
     * the chooser dialog.
     */
    private Map<String, Uri> mRingtonesMap;
    LinearLayout chose_alarm;
    CityPrefs cityPrefs;
    AppSetting2 set2;
    CheckBox mAlarm_quran;
    LinearLayout pikerTim_quran;
    TextView alarmTime_quran;
    private boolean change_time=false;
    AppSetting2 quransettings_prefs;
    RadioGroup rg_font;
    Button save_font;
    /**
     * Font picked in the radio group but not yet saved: 1 lateef, 2 almari, 3 aref. It stays 0
     * until a radio is tapped, and saving at 0 writes nothing.
     */
    int fontChoice=0;
    /**
     * Colour scheme picked but not yet saved, from 1 to 4. As with fontChoice, 0 means nothing has
     * been tapped and saving does nothing.
     */
    int backgroundChoice=0;
    RadioGroup rg_background;
    Button save_background;
    /**
     * Current preview text size, passed to setTextSize, which reads it as sp. The zoom buttons
     * keep it between 21 and 37; it starts at 29 and is replaced by the saved size when one
     * exists.
     */
    float size=29;
    ImageButton zoom_in;
    ImageButton zoom_out;
    TextView jt;
    TextView bismi_allah;
    /**
     * Fixed sample text. It is rendered into jt through Html.fromHtml at start-up and again after
     * each size change, so the user sees the effect of the current settings.
     */
    String surah="\u0628\u0650\u0633\u0652\u0645\u0650 \u0671\u0644\u0644\u0651\u064e\u0640\u0647\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 \ufd3f1\ufd3e \u0671\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u064e\u0640\u0647\u0650 \u0631\u064e\u0628\u0650\u0651 \u0671\u0644\u0652\u0639\u064e\u0640\u0670\u0644\u064e\u0645\u0650\u064a\u0646\u064e \ufd3f2\ufd3e \u0671\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0671\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650 \ufd3f3\ufd3e \u0645\u064e\u0640\u0670\u0644\u0650\u0643\u0650 \u064a\u064e\u0648\u0652\u0645\u0650 \u0671\u0644\u062f\u0650\u0651\u064a\u0646\u0650 \ufd3f4\ufd3e \u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0639\u0652\u0628\u064f\u062f\u064f \u0648\u064e\u0625\u0650\u064a\u0651\u064e\u0627\u0643\u064e \u0646\u064e\u0633\u0652\u062a\u064e\u0639\u0650\u064a\u0646\u064f \ufd3f5\ufd3e \u0671\u0647\u0652\u062f\u0650\u0646\u064e\u0627 \u0671\u0644\u0635\u0650\u0651\u0631\u064e\u0670\u0637\u064e \u0671\u0644\u0652\u0645\u064f\u0633\u0652\u062a\u064e\u0642\u0650\u064a\u0645\u064e \ufd3f6\ufd3e \u0635\u0650\u0631\u064e\u0670\u0637\u064e \u0671\u0644\u0651\u064e\u0630\u0650\u064a\u0646\u064e \u0623\u064e\u0646\u0652\u0639\u064e\u0645\u0652\u062a\u064e \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u063a\u064e\u064a\u0652\u0631\u0650 \u0671\u0644\u0652\u0645\u064e\u063a\u0652\u0636\u064f\u0648\u0628\u0650 \u0639\u064e\u0644\u064e\u064a\u0652\u0647\u0650\u0645\u0652 \u0648\u064e\u0644\u064e\u0627 \u0671\u0644\u0636\u0651\u064e\u0622\u0644\u0650\u0651\u064a\u0646\u064e \ufd3f7\ufd3e\u0650";
    private LinearLayout notif_vib_bip;
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Last URI tapped in the ringtone chooser. It is not cleared when the dialog closes, so it
     * keeps the last tap for the life of the activity.
     */
    private Uri mLastSelectedRingtone=null;
    private String mLastSelectedRingtoneName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initComponent, because that method and every later
        // findViewById depend on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coran_setting);
        initComponent();

        FirebaseAdPrefs firebaseAdPrefs = new FirebaseAdPrefs(this);
        // The banner is loaded only when the remote flag equals "yes", ignoring case; any other
        // value skips the Mobile Ads SDK set-up entirely.
        if(firebaseAdPrefs.getBannerquransett().equalsIgnoreCase("yes")){
            // Initialisation finishes asynchronously. The callback logs each adapter's name,
            // description and latency, and only then schedules the banner.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }

                    // Load the banner once the container is laid out.
                    adContainerView = findViewById(R.id.ad_view_container);
                    adContainerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadBanner();
                        }
                    });
                }
            });
        }
        // Shows at once an interstitial that AdManager has already loaded elsewhere; a null result
        // means none is ready and nothing is shown.
        InterstitialAd interstitialAd=AdManager.getAd();
        Log.e("admob Inter Status: "," "+interstitialAd);
        if(interstitialAd!=null){
            interstitialAd.show(this);
        }
        // The reminder controls are restored from the stored flag before the listener is attached
        // at the next step, so this setChecked does not reschedule the alarm.
        if(quransettings_prefs.isReadQuranAlarmSetFor()){
            pikerTim_quran.setVisibility(View.VISIBLE);
            alarmTime_quran.setVisibility(View.VISIBLE);
            mAlarm_quran.setChecked(true);
            // Hour and minute are joined without padding; for example, 7 and 5 are shown as "7 :
            // 5".
            alarmTime_quran.setText(quransettings_prefs.getReadQuranHour()+" : "+quransettings_prefs.getReadQuranMinutes());
        }else{
            mAlarm_quran.setChecked(false);
            pikerTim_quran.setVisibility(View.GONE);
            alarmTime_quran.setVisibility(View.GONE);
        }
        // Attached only after the restore above, so only later user toggles reach
        // onCheckedChanged.
        mAlarm_quran.setOnCheckedChangeListener(this);

        // The time picker opens only while the reminder is enabled; otherwise a short toast asks
        // the user to turn it on first.
        findViewById(R.id.pikertim2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(quransettings_prefs.isReadQuranAlarmSetFor()){
                    dialogTimePickerLight();
                }else{
                    Toast.makeText(QuranSetting.this,getString(R.string.activate_adhan),Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Picking a radio only records the choice in fontChoice; nothing is stored until the save
        // button is pressed.
        rg_font.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup rg_font, int checkedID) {
                switch (checkedID){
                    case R.id.exp1_font:
                        fontChoice=1;
                        break;
                    case R.id.exp2_font:
                        fontChoice=2;
                        break;
                    case R.id.exp3_font:
                        fontChoice=3;
                        break;
                }

            }
        });
        // Saves the chosen font name, which initComponent later reads to tick the radio and set
        // the typeface. The preview typeface is not changed here; it is applied when initComponent
        // runs again.
        save_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fontChoice==1){
                    setValue_font("lateef");
                    Toast.makeText(QuranSetting.this,"قد تم تغيير الخط",Toast.LENGTH_LONG).show();
                }
                if(fontChoice==2){
                    setValue_font("almari");
                    Toast.makeText(QuranSetting.this,"قد تم تغيير الخط",Toast.LENGTH_LONG).show();
                 
                }
                if(fontChoice==3){
                    setValue_font("aref");
                    Toast.makeText(QuranSetting.this,"قد تم تغيير الخط",Toast.LENGTH_LONG).show();
                }
            }
        });
        rg_background.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg_background, int checkedID) {
                switch (checkedID){
                    case R.id.exp1_background:
                        backgroundChoice=1;
                        break;
                    case R.id.exp2_background:
                        backgroundChoice=2;
                        break;
                    case R.id.exp3_background:
                        backgroundChoice=3;
                        break;
                    case R.id.exp4_background:
                        backgroundChoice=4;
                        break;
                }
            }
        });

        save_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each option writes a text and background colour pair; for example, option 2
                // writes white text on black. initComponent compares the stored pair against these
                // exact values to tick the matching radio.
                if(backgroundChoice==1){
                    setValue_font_color("black");
                    setValue_background_color("white");
                    Toast.makeText(QuranSetting.this,"قد تم تغيير الخلفية",Toast.LENGTH_LONG).show();

                }
                if(backgroundChoice==2){
                    setValue_font_color("white");
                    setValue_background_color("black");
                    Toast.makeText(QuranSetting.this,"قد تم تغيير الخلفية",Toast.LENGTH_LONG).show();

                 
                }
                if(backgroundChoice==3){
                    setValue_font_color("white");
                    setValue_background_color("brown");
                    Toast.makeText(QuranSetting.this,"قد تم تغيير الخلفية",Toast.LENGTH_LONG).show();
                }
                if(backgroundChoice==4){
                    setValue_font_color("white");
                    setValue_background_color("kahwi");
                    Toast.makeText(QuranSetting.this,"قد تم تغيير الخلفية",Toast.LENGTH_LONG).show();
                }
            }
        });

        // This button makes the text smaller: each tap subtracts 2 and clamps at 21, so starting
        // from 29 the taps give 27, 25, 23, 21 and then stay at 21. The new size is saved as an
        // int and the sample text is set again.
        zoom_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                size -= 2;
                if (size <= 21) {
                    size = 21;
                }
                jt.setTextSize(size);
                bismi_allah.setTextSize(size);
                int sg = (int) size;
                setValue_txtsize(sg);
                // The second view is cleared to an empty string while jt gets the full sample text
                // again at the new size.
                bismi_allah.setText(Html.fromHtml(""));
                jt.setText(Html.fromHtml(surah));
            }
        }
        );
        // This button makes the text larger: each tap adds 2 and clamps at 37, so 35 becomes 37
        // and a further tap gives 39, which is clamped back to 37.
        zoom_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                size += 2;
                if (size >= 37) {
                    size = 37;
                }
                jt.setTextSize(size);
                bismi_allah.setTextSize(size);
                int sg2 = (int) size;
                setValue_txtsize(sg2);
                bismi_allah.setText(Html.fromHtml(""));
                jt.setText(Html.fromHtml(surah));
            }
        }
        );

        notif_vib_bip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlarmNotifVibBiprCustomDialog();
            }
        });
        // Ringtone choice is offered only on API 23 (M) and above; on older devices the whole
        // chooser row is hidden.
        mRingtone=findViewById(R.id.selected_ringtone_text);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getRingtoneSelection();
        }else{
            chose_alarm.setVisibility(View.GONE);
        }
    }




    /**
     * Makes the layout's toolbar the action bar, with no title and with the up arrow shown.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Looks up every view and preferences helper that the listeners in onCreate use, ticks the
     * radios that match the stored colours and font, and applies the stored size and typeface to
     * the sample text.
     */
    private void initComponent() {
        cityPrefs=new CityPrefs(this);
        set2=new AppSetting2(this);
        notif_vib_bip=findViewById(R.id.noti_vib_bip);
        chose_alarm=findViewById(R.id.choose_alarm_noti);
        mAlarm_quran=findViewById(R.id.alarm);
        pikerTim_quran=findViewById(R.id.pikertim);
        alarmTime_quran=findViewById(R.id.alarmtime_quran);

        quransettings_prefs=new AppSetting2(this);
        rg_font = findViewById(R.id.radioGroup_font);

        save_font = findViewById(R.id.save_font);

        RadioButton ex1_font = findViewById(R.id.exp1_font);
        RadioButton ex2_font = findViewById(R.id.exp2_font);
        RadioButton ex3_font = findViewById(R.id.exp3_font);

        rg_background = findViewById(R.id.radioGroup_background);

        save_background = findViewById(R.id.save_background);

        RadioButton ex1_b = findViewById(R.id.exp1_background);
        RadioButton ex2_b = findViewById(R.id.exp2_background);
        RadioButton ex3_b = findViewById(R.id.exp3_background);
        RadioButton ex4_b = findViewById(R.id.exp4_background);

        jt = findViewById(R.id.tj);
        bismi_allah = findViewById(R.id.bismi_allah);
        zoom_in = findViewById(R.id.action_bar_back);
        zoom_out = findViewById(R.id.action_bar_forward);

        // The colour getters default to black text on white, so with nothing saved the third
        // branch matches and option 1 is ticked. A stored pair that matches no branch leaves the
        // radios as the layout sets them.
        if(getValue_font_color().equalsIgnoreCase("0") && getValue_background_color().equalsIgnoreCase("0")) {
            ex1_b.setChecked(true);
            ex2_b.setChecked(false);
            ex3_b.setChecked(false);
            ex4_b.setChecked(false);
        }
        else if(getValue_font_color().equalsIgnoreCase("white") && getValue_background_color().equalsIgnoreCase("black")) {
            ex1_b.setChecked(false);
            ex2_b.setChecked(true);
            ex3_b.setChecked(false);
            ex4_b.setChecked(false);
        }
        else if(getValue_font_color().equalsIgnoreCase("black") && getValue_background_color().equalsIgnoreCase("white")) {
            ex1_b.setChecked(true);
            ex2_b.setChecked(false);
            ex3_b.setChecked(false);
            ex4_b.setChecked(false);
        }
        else if(getValue_font_color().equalsIgnoreCase("white") && getValue_background_color().equalsIgnoreCase("brown")) {
            ex1_b.setChecked(false);
            ex2_b.setChecked(false);
            ex3_b.setChecked(true);
            ex4_b.setChecked(false);
        }
        else if(getValue_font_color().equalsIgnoreCase("white") && getValue_background_color().equalsIgnoreCase("kahwi")) {
            ex1_b.setChecked(false);
            ex2_b.setChecked(false);
            ex3_b.setChecked(false);
            ex4_b.setChecked(true);
        }

        // "0" is the getter's default when no font has been saved, and it ticks the same first
        // option as "lateef".
        if(getValue_font().equalsIgnoreCase("0") || getValue_font().equalsIgnoreCase("lateef")){
            ex1_font.setChecked(true);
            ex2_font.setChecked(false);
            ex3_font.setChecked(false);
        }else if(getValue_font().equalsIgnoreCase("almari")){
            ex1_font.setChecked(false);
            ex2_font.setChecked(true);
            ex3_font.setChecked(false);
        }
        else if(getValue_font().equalsIgnoreCase("aref")){
            ex1_font.setChecked(false);
            ex2_font.setChecked(false);
            ex3_font.setChecked(true);
        }
        // A stored size of 0 means none has been saved, so the field default of 29 is applied to
        // jt; otherwise the saved size is applied to both views and copied into size, so zooming
        // continues from it.
        if(getValue_txtsize()==0){
            jt.setTextSize(size);
        }else{
            jt.setTextSize(getValue_txtsize());
            bismi_allah.setTextSize(getValue_txtsize());
            size = getValue_txtsize();
        }
        // The stored font name picks the typeface for both preview views: lateef uses
        // lateefregular, almari the platform default typeface, and aref katibeh.
        if(getValue_font()=="0"){
            jt.setTypeface(ResourcesCompat.getFont(QuranSetting.this, R.font.lateefregular));
            bismi_allah.setTypeface(ResourcesCompat.getFont(QuranSetting.this, R.font.lateefregular));
        }else {
            if (getValue_font().equals("lateef")) {
                jt.setTypeface(ResourcesCompat.getFont(QuranSetting.this, R.font.lateefregular));
                bismi_allah.setTypeface(ResourcesCompat.getFont(QuranSetting.this, R.font.lateefregular));
            }
            if (getValue_font().equals("almari")) {
                jt.setTypeface(Typeface.DEFAULT);
                bismi_allah.setTypeface(Typeface.DEFAULT);
            }
            if (getValue_font().equals("aref")) {
                jt.setTypeface(ResourcesCompat.getFont(QuranSetting.this, R.font.katibeh));
                bismi_allah.setTypeface(ResourcesCompat.getFont(QuranSetting.this, R.font.katibeh));
            }
        }
        bismi_allah.setText(Html.fromHtml(""));
        jt.setText(Html.fromHtml(surah));
    }

    /**
     * Stores the reminder flag and cancels any alarm set through QuranAlarmReceiver. It sets the
     * alarm again only when the box is on, then shows or hides the time row to match.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if(mAlarm_quran.getId()==compoundButton.getId()){
            // CompoundButton.setChecked returns early when the state is unchanged, so this call
            // does not fire the listener again.
            mAlarm_quran.setChecked(b);
            quransettings_prefs.setReadQuranAlarmFor(b);
            // Arms (or drops) the daily reminder at once, as the scheduler does.
            QuranAlarmReceiver quranAlarm = new QuranAlarmReceiver();
            quranAlarm.cancelAlarm(this);
            if (b) {
                quranAlarm.setAlarm(this);
            }
            if(b){
                // The listener already runs on the main thread, so runOnUiThread runs these
                // updates at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pikerTim_quran.setVisibility(View.VISIBLE);
                        alarmTime_quran.setVisibility(View.VISIBLE);
                        alarmTime_quran.setText(quransettings_prefs.getReadQuranHour()+" : "+quransettings_prefs.getReadQuranMinutes());
                    }
                });

            }else{
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pikerTim_quran.setVisibility(View.GONE);
                        alarmTime_quran.setVisibility(View.GONE);
                    }
                });
            }
            Log.e("Quran Notification set"," "+quransettings_prefs.isReadQuranAlarmSetFor());
        }
    }

      /**
       * Opens a 24-hour picker (the final true argument) set to the current time. On confirm it
       * stores the hour, the minute and a changed-time flag, then cancels and sets the alarm so it
       * uses the new time, and refreshes the label. It is reached only while the reminder is
       * enabled.
       */
      private void dialogTimePickerLight(){
        Calendar calendar = Calendar.getInstance();
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int seconds) {
                AppSetting2 readQuranPrefs=new AppSetting2(QuranSetting.this);
                readQuranPrefs.setReadQuranHour(hourOfDay);
                readQuranPrefs.setReadQuranMinutes(minute);
                readQuranPrefs.setReadQuranChangeTime(true);
                QuranAlarmReceiver quranAlarm = new QuranAlarmReceiver();
                quranAlarm.cancelAlarm(QuranSetting.this);
                quranAlarm.setAlarm(QuranSetting.this);

               runOnUiThread(new Runnable() {
                   @Override
                   public void run() {
                       pikerTim_quran.setVisibility(View.VISIBLE);
                       alarmTime_quran.setVisibility(View.VISIBLE);
                       alarmTime_quran.setText(quransettings_prefs.getReadQuranHour()+" : "+quransettings_prefs.getReadQuranMinutes());
                   }
               });
                change_time = true;
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),true);
        timePickerDialog.setThemeDark(true);
        timePickerDialog.setAccentColor(getResources().getColor(R.color.primaryTextColor));
        timePickerDialog.show(getSupportFragmentManager(), "Timepickerdialog");
    }

    /**
     * Back opens the dashboard with the extra "setting" set to "sett", then lets the default
     * handling finish this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(QuranSetting.this,DashboardActivity.class);
        intent.putExtra("setting","sett");
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Stops and releases any preview player still alive and destroys the banner if one was
     * created, before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Stores the text colour under "fonts_color". commit writes synchronously, and its boolean
     * result is ignored.
     */
    public void setValue_font_color(String val)
    {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("fonts_color", val);
        editor.commit();
    }

    /**
     * Returns "black" when no text colour has been saved.
     */
    public String getValue_font_color()
    {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        return sharedPref.getString("fonts_color", "black");
    }

    /**
     * Stores the background colour under "background_colour" with a synchronous commit.
     */
    public void setValue_background_color(String val)
    {
        SharedPreferences sharedPref2 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref2.edit();
        editor.putString("background_colour", val);
        editor.commit();
    }

    /**
     * Returns "white" when no background colour has been saved.
     */
    public String getValue_background_color()
    {
        SharedPreferences sharedPref2 = PreferenceManager.getDefaultSharedPreferences(this);
        return sharedPref2.getString("background_colour", "white");
    }


    /**
     * Stores the font name under "fonts_styl"; the values written are lateef, almari and aref.
     */
    public void setValue_font(String val)
    {
        SharedPreferences sharedPref3 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref3.edit();
        editor.putString("fonts_styl", val);
        editor.commit();
    }

    /**
     * Returns "0" when no font has been saved, which callers treat like lateef.
     */
    public String getValue_font()
    {
        SharedPreferences sharedPref3 = PreferenceManager.getDefaultSharedPreferences(this);
        return sharedPref3.getString("fonts_styl", "0");
    }


    /**
     * Stores the preview size, already truncated to an int and between 21 and 37, under
     * "text_sizea".
     */
    public void setValue_txtsize(int val)
    {
        SharedPreferences sharedPref4 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref4.edit();
        editor.putInt("text_sizea", val);
        editor.commit();
    }

    /**
     * Returns 0 when no size has been saved, which initComponent takes to mean the default of 29.
     */
    public int getValue_txtsize()
    {
        SharedPreferences sharedPref4 = PreferenceManager.getDefaultSharedPreferences(this);
        return sharedPref4.getInt("text_sizea",0);
    }


    /**
     * Dialog for choosing how the Quran notification alerts the user: vibrate and sound, sound
     * only, or vibrate only. Each pick is written at once as three booleans with exactly one set
     * true, so the dialog has no save step and its button only dismisses it.
     */
    private void AlarmNotifVibBiprCustomDialog() {

        // The content view is passed only so the inflated layout gets proper layout params;
        // attachToRoot is false because the view is handed to the dialog.
        final ViewGroup viewGroup = (ViewGroup) findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alarm_notif_customdialog, viewGroup, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setCancelable(true);

        GeneralPrefs generalPrefs=new GeneralPrefs(getBaseContext());
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Button buttonNo = (Button) dialogView.findViewById(R.id.buttonNo);
        RadioGroup group_alarm_vibr_bip=dialogView.findViewById(R.id.group_alarm_vibr_bip);
        RadioButton vibr_bip=dialogView.findViewById(R.id.vib_bip_notif);
        RadioButton just_bip=dialogView.findViewById(R.id.bip_noti);
        RadioButton just_vibr=dialogView.findViewById(R.id.vib_notif);
        // Radios are ticked from the stored flags. If more than one flag is true, the last one
        // checked wins, because the radio group keeps a single selection.
        if(generalPrefs.isVibratorSoundQuran()){
            vibr_bip.setChecked(true);
        }
        if(generalPrefs.isJustSoundQuran()){
            just_bip.setChecked(true);
        }
        if(generalPrefs.isJustVibratorQuran()){
            just_vibr.setChecked(true);
        }
        group_alarm_vibr_bip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the group's checked id, which is the same as the id passed in as i.
                int id=radioGroup.getCheckedRadioButtonId();
                if(id==R.id.vib_bip_notif){
                    vibr_bip.setChecked(true);
                    generalPrefs.setVibratorSoundQuran(true);
                    generalPrefs.setJustSoundQuran(false);
                    generalPrefs.setJustVibrorQuran(false);
                }else if(id==R.id.bip_noti){
                    just_bip.setChecked(true);
                    generalPrefs.setVibratorSoundQuran(false);
                    generalPrefs.setJustSoundQuran(true);
                    generalPrefs.setJustVibrorQuran(false);
                }
                else if(id==R.id.vib_notif){
                    just_vibr.setChecked(true);
                    generalPrefs.setVibratorSoundQuran(false);
                    generalPrefs.setJustSoundQuran(false);
                    generalPrefs.setJustVibrorQuran(true);
                }
            }
        });

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }


    /**
     * Loads the ringtone map once and shows the saved name. Each tap on the label rebuilds the
     * name list from the map, finds the saved URI in it and opens the chooser with three
     * callbacks: item tap, confirm and cancel.
     */
    private void getRingtoneSelection() {
        mRingtonesMap = AlarmUtils.getRingtones(this);
        mRingtone.setText(getString(R.string.enable_notif_bip,"  "+set2.getQuranRingtoneName()));
        mRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<String> ringtoneNames = new ArrayList<>(mRingtonesMap.keySet());
                String select_ringtone=set2.getQuranRingtoneSelectUri();

                // position stays -1 when the saved URI matches no entry, for example when nothing
                // has been saved yet, and that value is passed to the dialog as the preselected
                // index.
                int position=-1,i=0;
                for(String item:ringtoneNames){
                    Uri uri = mRingtonesMap.get(item);
                    if(uri.toString().equalsIgnoreCase(select_ringtone)){
                        position=i;
                        break;
                    }
                    i++;
                }
                AlarmUtils.getRingtonesDialog(QuranSetting.this,
                        ringtoneNames,
                        position,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Tapping an entry previews it. An existing player is stopped and
                                // reset to idle first, because setDataSource requires the idle
                                // state; the sound plays once on the notification stream after a
                                // synchronous prepare.
                                String ringtoneName = ringtoneNames.get(which);
                                mLastSelectedRingtoneName = ringtoneName;
                                mLastSelectedRingtone = mRingtonesMap.get(ringtoneName);

                                try {

                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                    } else {
                                        mediaPlayer.stop();
                                        mediaPlayer.reset();
                                    }

                                    mediaPlayer.setDataSource(QuranSetting.this, mLastSelectedRingtone);
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
                                    mediaPlayer.setLooping(false);
                                    mediaPlayer.prepare();
                                    mediaPlayer.start();
                                } catch (IOException e) {
                                }
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // On confirm, the preview is released. The name and URI are
                                // written only if an entry was tapped, so a confirm without a
                                // selection keeps the previous ones.
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                if (mLastSelectedRingtone != null) {
                                    set2.setQuranRingtoneName(mLastSelectedRingtoneName);
                                    set2.setQuranRingtoneSelectUri(mLastSelectedRingtone.toString());
                                }
                                Log.e("ringtone uri",""+set2.getQuranRingtoneSelectUri());
                                // The label is refreshed from the stored name, so it shows the
                                // previous choice when nothing new was written.
                                mRingtone.setText(getString(R.string.enable_notif_bip,"  "+set2.getQuranRingtoneName()));
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            // Cancel only stops the preview; the stored ringtone is left
                            // unchanged.
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                                dialog.dismiss();
                            }
                        });
            }
        });
    }


    /**
     * Builds a new AdView, clears the container so repeated calls do not stack banners, sets the
     * adaptive size and then loads the ad. The size must be set before loadAd.
     */
    private void loadBanner() {
        adView = new AdView(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Converts the screen width to dp by dividing pixels by density. For example, 1080 px at
     * density 2.75 gives 392.7, truncated to 392, which is passed as the width of the anchored
     * adaptive banner.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get the adaptive ad size for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Restarts this screen by starting a fresh instance of the same class and finishing the
     * current one.
     */
    private void refreshAct(){
        Intent intent=new Intent(this,getClass());
        startActivity(intent);
        finish();
    }
}
