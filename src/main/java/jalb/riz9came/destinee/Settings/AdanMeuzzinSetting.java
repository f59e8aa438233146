/*
 * Builds its form in code inside a scroll view, starting each control from AppSetting2 or, for
 * muezzins, CityPrefs. Values are written back only when Save is pressed, after which the prayer
 * alarms are rebuilt and the screen closes. Six blocks are made: the five daily prayers get on,
 * mute, dua and muezzin controls, while the sixth, Friday, gets only on and mute. Every array
 * indexed 0 to 5 follows Fajr, Dhuhr, Asr, Maghrib, Isha, Friday in both onCreate and save, so
 * that order must match in both places.
 */
package jalb.riz9came.destinee.Settings;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import jalb.riz9came.destinee.AlarmNotiJob.PrayerAlarmScheduler;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.R;

/**
 * Adhan settings: per prayer and Friday the adhan on/off, the muezzin, mute and the dua after the
 * adhan; ascending volume; the reminder minutes before / after. Saving reschedules the alarms.
 */
public class AdanMeuzzinSetting extends AppCompatActivity {
    /**
     * Parallel to MUEZZIN_LABELS: spinner position n shows label n and saves id n, so both arrays
     * must keep the same length and order.
     */
    static final String[] MUEZZIN_IDS = {"adan1f", "adan1", "adan2", "adan3", "adan4"};
    static final int[] MUEZZIN_LABELS = {R.string.muezzem1f, R.string.muezzem1, R.string.muezzem2, R.string.muezzem3, R.string.muezzem4};
    /**
     * Boxed Integers so Arrays.asList yields a list of elements and indexOf can match a stored
     * value by equals. An int[] would become a single-element list.
     */
    static final Integer[] MINUTES = {0, 5, 10, 15, 20, 30};
    static final int[] PRAYER_NAMES = {R.string.fajr_arab, R.string.dhuhr_arab, R.string.asr_arab, R.string.maghrib_arab, R.string.isha_arab};

    AppSetting2 setting;
    CityPrefs cityPrefs;
    /**
     * Six slots cover the five prayers plus Friday. The douae and muezzin arrays have five because
     * Friday has neither control.
     */
    CheckBox[] adanOn = new CheckBox[6];
    CheckBox[] mute = new CheckBox[6];
    CheckBox[] douae = new CheckBox[5];
    Spinner[] muezzin = new Spinner[5];
    CheckBox ascending;
    Spinner minutesBefore, minutesAfter;
    LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.adan_setting_title);
        // Both settings objects are created before the controls, since every control starts from a
        // stored value.
        setting = new AppSetting2(this);
        cityPrefs = new CityPrefs(this);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);

        String[] labels = new String[MUEZZIN_LABELS.length];
        for (int i = 0; i < labels.length; i++) labels[i] = getString(MUEZZIN_LABELS[i]);
        boolean[] on = {setting.isFajrSetFor(), setting.isDuhrSetFor(), setting.isAsrSetFor(), setting.isMaghribSetFor(), setting.isAishSetFor(), setting.isFridayAdan()};
        boolean[] muted = {setting.isAdanFajrMute(), setting.isAdanDhurMute(), setting.isAdanAsrMute(), setting.isAdanMaghrebMute(), setting.isAdanIshaMute(), setting.isAdanFridayMute()};
        boolean[] dua = {setting.isFajrDouaeAfterAdhanEnabled(), setting.isDuhrDouaeAfterAdhanEnabled(), setting.isAsrDouaeAfterAdhanEnabled(), setting.isMaghrebDouaeAfterAdhanEnabled(), setting.isIshaDouaeAfterAdhanEnabled()};
        // An id that is not in MUEZZIN_IDS gives indexOf -1, which addSpinner turns into the first
        // entry.
        String[] ids = {cityPrefs.getFajrMuezzinID(), cityPrefs.getDuhrMuezzinID(), cityPrefs.getAsrMuezzinID(), cityPrefs.getMaghrebMuezzinID(), cityPrefs.getIshaMuezzinID()};
        for (int p = 0; p < 6; p++) {
            // Index 5 has no entry in PRAYER_NAMES, so the Friday block takes the dhuhr_friday
            // label.
            addText(getString(p < 5 ? PRAYER_NAMES[p] : R.string.dhuhr_friday), 20);
            adanOn[p] = addCheck(R.string.adan_on, on[p]);
            mute[p] = addCheck(R.string.adan_mute, muted[p]);
            if (p < 5) {
                douae[p] = addCheck(R.string.adan_douae, dua[p]);
                muezzin[p] = addSpinner(labels, Arrays.asList(MUEZZIN_IDS).indexOf(ids[p]));
            }
        }
        ascending = addCheck(R.string.adan_ascending, setting.isAscendingAdan());
        addText(getString(R.string.adan_minutes_before), 16);
        // A stored value present in MINUTES selects its position, for example 15 selects position
        // 3. Any other value falls back to position 0 through addSpinner.
        minutesBefore = addSpinner(MINUTES, Arrays.asList(MINUTES).indexOf(setting.getTimesBAdan()));
        addText(getString(R.string.adan_minutes_after), 16);
        minutesAfter = addSpinner(MINUTES, Arrays.asList(MINUTES).indexOf(setting.getTimesAFAdan()));
        Button save = new Button(this);
        save.setText(R.string.adan_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving runs before finish so the alarms are rebuilt from the new values. Leaving
                // with Back saves nothing.
                save();
                finish();
            }
        });
        root.addView(save);
    }

    /**
     * Copies every control into storage, then reschedules. It relies on onCreate having filled
     * every slot, including douae and muezzin 0 to 4.
     */
    void save() {
        setting.setFajrFor(adanOn[0].isChecked());
        setting.setDuhrFor(adanOn[1].isChecked());
        setting.setAsrFor(adanOn[2].isChecked());
        setting.setMaghribFor(adanOn[3].isChecked());
        setting.setAishFor(adanOn[4].isChecked());
        setting.setFridayAdan(adanOn[5].isChecked());
        setting.setAdanFajrMute(mute[0].isChecked());
        setting.setAdanDhurMute(mute[1].isChecked());
        setting.setAdanAsrMute(mute[2].isChecked());
        setting.setAdanMaghrebMute(mute[3].isChecked());
        setting.setAdanIshaMute(mute[4].isChecked());
        setting.setAdanFridayMute(mute[5].isChecked());
        setting.setFajrDouaeAfterAdhanState(douae[0].isChecked());
        setting.setDuhrDouaeAfterAdhanState(douae[1].isChecked());
        setting.setAsrDouaeAfterAdhanState(douae[2].isChecked());
        setting.setMaghrebDouaeAfterAdhanState(douae[3].isChecked());
        setting.setIshaDouaeAfterAdhanState(douae[4].isChecked());
        // The selected position maps back to an id through MUEZZIN_IDS, in the same order the
        // spinner was filled.
        cityPrefs.setFajrMuezzinID(MUEZZIN_IDS[muezzin[0].getSelectedItemPosition()]);
        cityPrefs.setDuhrMuezzinID(MUEZZIN_IDS[muezzin[1].getSelectedItemPosition()]);
        cityPrefs.setAsrMuezzinID(MUEZZIN_IDS[muezzin[2].getSelectedItemPosition()]);
        cityPrefs.setMaghrebMuezzinID(MUEZZIN_IDS[muezzin[3].getSelectedItemPosition()]);
        cityPrefs.setIshaMuezzinID(MUEZZIN_IDS[muezzin[4].getSelectedItemPosition()]);
        // The visible label, resolved in the current language, is stored alongside the id.
        cityPrefs.setFajrMuezzin((String) muezzin[0].getSelectedItem());
        cityPrefs.setDuhrMuezzin((String) muezzin[1].getSelectedItem());
        cityPrefs.setAsrMuezzin((String) muezzin[2].getSelectedItem());
        cityPrefs.setMaghrebMuezzin((String) muezzin[3].getSelectedItem());
        cityPrefs.setIshaMuezzin((String) muezzin[4].getSelectedItem());
        setting.setAscendingAdan(ascending.isChecked());
        // The spinner items are the Integers of MINUTES, so this cast matches what addSpinner was
        // given.
        setting.setTimesBAdan((Integer) minutesBefore.getSelectedItem());
        setting.setTimesAFAdan((Integer) minutesAfter.getSelectedItem());
        // Runs after every value is written, so the scheduler works from the new settings.
        new PrayerAlarmScheduler(this, setting).scheduleAlarmsAndReminders();
    }

    private void addText(String text, int size) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(size);
        root.addView(view);
    }

    private CheckBox addCheck(int label, boolean checked) {
        CheckBox box = new CheckBox(this);
        box.setText(label);
        box.setChecked(checked);
        root.addView(box);
        return box;
    }

    /**
     * The generic item type lets one helper serve both the String muezzin labels and the Integer
     * minutes.
     */
    private <T> Spinner addSpinner(T[] items, int selected) {
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        // A -1 from a failed indexOf becomes 0, the first item, instead of an invalid selection.
        spinner.setSelection(Math.max(selected, 0));
        root.addView(spinner);
        return spinner;
    }
}
