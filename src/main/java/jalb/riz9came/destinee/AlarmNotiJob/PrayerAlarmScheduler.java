package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;
import android.util.Log;

import jalb.riz9came.destinee.AdkarAlarme.DuhaDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.IstiykadDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.LaylDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.MatinDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.MisbahaAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.NawmDhikrAlarmReceiver;
import jalb.riz9came.destinee.AdkarAlarme.SoirDhikrAlarmReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeurePriereVilles.ComplementaryTimingEnum;

/** Placeholder until issue 4 lands: the adkar part of the real scheduler only. */
public class PrayerAlarmScheduler {
    private final Context context;
    private final AppSetting2 preferencesHelper;

    public PrayerAlarmScheduler(Context context, AppSetting2 preferencesHelper) {
        this.context = context;
        this.preferencesHelper = preferencesHelper;
    }

    public void scheduleAlarmsAndReminders() {
        //SCHEDULE ALL COMPLEMENTATRY TIMINGS
        if (preferencesHelper.isDuhaAlarmSetFor()) {
            scheduleComplementaryTiming(ComplementaryTimingEnum.DOHA, 1010);
        }
        if (preferencesHelper.isLaylAlarmSetFor()) {
            Log.e("layl adkar on", "");
            scheduleComplementaryTiming(ComplementaryTimingEnum.LAST_THIRD_OF_THE_NIGHT, 1014);
        }
        if (preferencesHelper.isNawmAlarmSetFor()) {
            Log.e("nawm adkar on", "");
            scheduleComplementaryTiming(ComplementaryTimingEnum.NAWM, 1013);
        }
        if (preferencesHelper.isSoirAlarmSetFor()) {
            Log.e("soir adkar on", "");
            scheduleComplementaryTiming(ComplementaryTimingEnum.SOIR, 1017);
        }
        if (preferencesHelper.isMatinAlarmSetFor()) {
            Log.e("sabah adkar on", "");
            scheduleComplementaryTiming(ComplementaryTimingEnum.MATIN, 1012);
        }
        if (preferencesHelper.isWakeupAlarmSetFor()) {
            scheduleComplementaryTiming(ComplementaryTimingEnum.WAKEUP, 1012);
        }
        if (preferencesHelper.isMisbahaAlarmSetFor()) {
            scheduleComplementaryTiming(ComplementaryTimingEnum.MISBAHA, 1011);
        }
    }

    private void scheduleComplementaryTiming(ComplementaryTimingEnum prayerName, int requestCode){

        //for doha time
        if (prayerName.toString().equalsIgnoreCase("DOHA")) {
            DuhaDhikrAlarmReceiver dohaAdkar = new DuhaDhikrAlarmReceiver();
            dohaAdkar.cancelAlarm(context);
            dohaAdkar.setAlarm(context);
        }

        //for matin adkar time
        if (prayerName.toString().equalsIgnoreCase("MATIN")) {
            MatinDhikrAlarmReceiver matinAdkar = new MatinDhikrAlarmReceiver();
            matinAdkar.cancelAlarm(context);
            matinAdkar.setAlarm(context);
        }

        //for wakeup time
        if (prayerName.toString().equalsIgnoreCase("WAKEUP")) {
            IstiykadDhikrAlarmReceiver wakeAdkar = new IstiykadDhikrAlarmReceiver();
            wakeAdkar.cancelAlarm(context);
            wakeAdkar.setAlarm(context);
        }

        //Last thurd layl adkar time
        if (prayerName.toString().equalsIgnoreCase("LAST_THIRD_OF_THE_NIGHT")) {
            LaylDhikrAlarmReceiver laylAdkar = new LaylDhikrAlarmReceiver();
            laylAdkar.cancelAlarm(context);
            laylAdkar.setAlarm(context);
        }

        //for nawm adkar time
        if (prayerName.toString().equalsIgnoreCase("NAWM")) {
            NawmDhikrAlarmReceiver nawmAdkar = new NawmDhikrAlarmReceiver();
            nawmAdkar.cancelAlarm(context);
            nawmAdkar.setAlarm(context);
        }

        //for soir adkar time
        if (prayerName.toString().equalsIgnoreCase("SOIR")) {
            SoirDhikrAlarmReceiver soirAdkar = new SoirDhikrAlarmReceiver();
            soirAdkar.cancelAlarm(context);
            soirAdkar.setAlarm(context);
        }

        //for misbaha time
        if (prayerName.toString().equalsIgnoreCase("MISBAHA")) {
            MisbahaAlarmReceiver misbahaTiming = new MisbahaAlarmReceiver();
            misbahaTiming.cancelAlarm(context);
            misbahaTiming.setAlarm(context);
        }

    }
}
