/*
 * Background worker for the white-days fasting reminder, enqueued with a day tag. It first applies
 * the language stored in preferences to the app context, so the string resources and the
 * month-name mapping match the user's choice. Unless the Hijri month is Ramadhan, it then posts a
 * high-priority notification, plays a sound and opens FastingWhiteDayActivity. The notification
 * names the tag's text and the current Hijri month. onDestroy cancels and re-registers the
 * WhiteDaysSyaAlarmReceiver alarm, so the next reminder is set after each run.
 */
package jalb.riz9came.destinee.SyamAlarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.AlarmNotiJob.ReminderPlayer;
import jalb.riz9came.destinee.ListenQuranMP3.AlarmReceiverActivity;
import jalb.riz9came.destinee.ListenQuranMP3.controllers.SharedPreferencesManager;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.ListenQuranMP3.utils.Utils;
import jalb.riz9came.destinee.R;

import java.util.Calendar;

public class SyamWhiteDaysSchedulingService extends JobIntentService implements Constants2 {

    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    private static final String default_notification_channel_id = "default";
    /**
     * Has its own fixed JobIntentService id, distinct from the 10053 of SyamLunSchedulingService.
     */
    static final int JOB_ID = 10033;
    /**
     * Uses the same channel id as SyamLunSchedulingService, so both reminders share one channel
     * and its settings.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10003";
    public static final String TAG = "Scheduling Demo";

    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyamWhiteDaysSchedulingService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        // set language from Prefs

        SharedPreferencesManager prefsManager = SharedPreferencesManager.getInstance(getApplicationContext());

        // Stored values overwrite the shared GlobalConfig fields, with the current values as
        // defaults; gethijriMonthArabic reads GlobalConfig.local later, so this must run first.
        GlobalConfig.local = prefsManager.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = prefsManager.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);
        // Applied before any getResources call below so the texts come out in the chosen language.
        Utils.updateLocal(getApplicationContext(), GlobalConfig.local, GlobalConfig.lang_id);
        Log.e("language: ", "" + GlobalConfig.lang_id);

        String prayerName = intent.getStringExtra("prayer_name");
        Log.d("prayerName", " " + prayerName);
        if (prayerName != null) {
            // Only twoDays and oneDay are translated; other tags, and null, reach sendNotification
            // unchanged.
            if (prayerName.equalsIgnoreCase("twoDays")) {
                prayerName = getResources().getString(R.string.two_white_days);
            } else if (prayerName.equalsIgnoreCase("oneDay")) {
                prayerName = getResources().getString(R.string.one_white_day);
            }
        }
        PrefsCalendar prefsKalender = new PrefsCalendar(this);
// hijri month
        String isDateRamadhan = HijriCalendarDate
                .getSimpleDateMonth(Calendar.getInstance(), prefsKalender.getHijriDateM());

        // Unlike in SyamLunSchedulingService, this check and the notification also run when the
        // tag is null.
        if (!isDateRamadhan.equalsIgnoreCase("Ramadhan")) {
            sendNotification(prayerName);
        }
// no notification during Ramadhan
    }

    private void sendNotification(String msg) {
        // The Hijri month is read again here so it can be named in the message.
        PrefsCalendar prefsKalender = new PrefsCalendar(this);
        // get hijri month
        String currentDay = HijriCalendarDate
                .getSimpleDateMonth(Calendar.getInstance(), prefsKalender.getHijriDateM());
        // Outside the ar locale the English month name is kept; inside it, an unlisted name gives
        // null.
        String currentDayArabic = gethijriMonthArabic(currentDay);

        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(), FastingWhiteDayActivity.class);
        Log.d("call Sym white days", " ");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent intent_fastingActivity = new Intent(getApplicationContext(), AlarmReceiverActivity.class);
        intent_fastingActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent contentIntent = PendingIntentCreator.getActivity(this, 1009, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        int importance = NotificationManager.IMPORTANCE_HIGH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);

        } else {
            builder = new NotificationCompat.Builder(getBaseContext());
        }

        // Example: with the tag oneDay the text is the remember_before_white_days string, then the
        // one_white_day string, then the month name, separated by spaces.
        String onlyMsg = getResources().getString(R.string.remember_before_white_days) + " " + msg + " " + currentDayArabic;
        String title = getString(R.string.syam_13_14_15_noti);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(contentIntent, true)
                .setContentText(onlyMsg)
                .setSound(null)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle())
                .setChannelId(NOTIFICATION_CHANNEL_ID);

        // The fixed id 255 differs from the other reminder's 222, so both can be shown at once,
        // while a repeat of this one replaces the earlier one.
        mNotificationManager.notify(255, builder.build());

        new ReminderPlayer(getBaseContext()).playAdhanSyam();

        getApplicationContext().startActivity(intent);

    }

    @Override
    public void onDestroy() {
        // Runs after every piece of work, including Ramadhan runs that show nothing, so the
        // white-days chain is rescheduled each time.
        new WhiteDaysSyaAlarmReceiver().cancelAlarm(SyamWhiteDaysSchedulingService.this);
        new WhiteDaysSyaAlarmReceiver().setAlarm(SyamWhiteDaysSchedulingService.this);
        // reschedule the alarm as the service is destroyed
        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }

    public String getValue_surahname() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Returns "0" when the key has never been stored.
        String surah_name = prefs.getString("surah_namex", "0");
        return surah_name;
    }

    /**
     * When GlobalConfig.local is ar, maps each of twelve English month names, ignoring case, to a
     * fixed escaped string, and any other name to null. For other locales the input comes back
     * unchanged. A null input throws on equalsIgnoreCase under ar and is returned as null
     * otherwise.
     */
    private String gethijriMonthArabic(String HijriMonthName) {
        String monthArabic = HijriMonthName;
        if (GlobalConfig.local.equalsIgnoreCase("ar")) {
            if (HijriMonthName.equalsIgnoreCase("Muharram")) {
                monthArabic = "\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645";
            } else if (HijriMonthName.equalsIgnoreCase("Safar")) {
                monthArabic = "\u0635\u064e\u0641\u064e\u0631";
            } else if (HijriMonthName.equalsIgnoreCase("Rabi Awwal")) {
                monthArabic = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            } else if (HijriMonthName.equalsIgnoreCase("Rabi Akhir")) {
                monthArabic = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            } else if (HijriMonthName.equalsIgnoreCase("Jumadal Ula")) {
                monthArabic = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            } else if (HijriMonthName.equalsIgnoreCase("Jumadal Akhira")) {
                monthArabic = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            } else if (HijriMonthName.equalsIgnoreCase("Rajab")) {
                monthArabic = "\u0631\u064e\u062c\u064e\u0628";
            } else if (HijriMonthName.equalsIgnoreCase("Shaaban")) {
                monthArabic = "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646";
            } else if (HijriMonthName.equalsIgnoreCase("Ramadhan")) {
                monthArabic = "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646";
            } else if (HijriMonthName.equalsIgnoreCase("Shawwal")) {
                monthArabic = "\u0634\u064e\u0648\u064e\u0651\u0627\u0644";
            } else if (HijriMonthName.equalsIgnoreCase("Dhulqaada")) {
                monthArabic = "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629";
            } else if (HijriMonthName.equalsIgnoreCase("Dhulhijja")) {
                monthArabic = "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629";
            } else {
                monthArabic = null;
            }
        }
        return monthArabic;
    }


}
