/*
 * Handles one Ashura fasting reminder as queued work. onHandleWork loads the saved locale and
 * language into GlobalConfig and passes them to Utils.updateLocal, then turns the "prayer_name"
 * extra into display text. sendNotification then posts a high-priority notification naming the
 * current Hijri month, calls ReminderPlayer.playAdhanSyam and opens FastingAshoraActivity.
 * GlobalConfig.local must be set before sendNotification runs, because gethijriMonthArabic reads
 * it. When the service is destroyed, onDestroy calls cancelAlarm and then setAlarm on an
 * AchoraaDaySyaAlarmReceiver.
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
import jalb.riz9came.destinee.ListenQuranMP3.controllers.SharedPreferencesManager;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.ListenQuranMP3.utils.Utils;
import jalb.riz9came.destinee.R;

import java.util.Calendar;

public class SyamAchoraDaySchedulingService extends JobIntentService implements Constants2 {

    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;
    public static final String TAG = "Scheduling Demo";

    /**
     * Channel id used on Android O and later; the channel is created with high importance and the
     * notification is built on it.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "10003";

    private final static String default_notification_channel_id = "default";


    /**
     * The job id JobIntentService uses for this service; every call to enqueueWork for this class
     * must pass the same id.
     */
    static final int JOB_ID = 10023;


    /**
     * Convenience method for enqueuing work in to this service.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyamAchoraDaySchedulingService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // record local and language
        SharedPreferencesManager _appPrefs = SharedPreferencesManager.getInstance(getApplicationContext());
        // Each value falls back to the current GlobalConfig value when nothing was saved; both are
        // needed before sendNotification, whose month translation reads GlobalConfig.local.
        GlobalConfig.local = _appPrefs.GetStringPreferences(SharedPreferencesManager._local, GlobalConfig.local);
        GlobalConfig.lang_id = _appPrefs.GetStringPreferences(SharedPreferencesManager._lang_id, GlobalConfig.lang_id);
        // set local
        Utils.updateLocal(getApplicationContext(), GlobalConfig.local, GlobalConfig.lang_id);
        Log.e("language: ", GlobalConfig.lang_id + "");

        String prayerName = intent.getStringExtra("prayer_name");
        Log.d("prayerName", " " + prayerName);

        // Only the keys "twoDays" and "oneDay" are replaced by resource text; any other value,
        // including null, reaches sendNotification unchanged.
        if(prayerName != null) {
            if(prayerName.equalsIgnoreCase("twoDays")){

                prayerName = getResources().getString(R.string.two_white_days);

            } else if(prayerName.equalsIgnoreCase("oneDay")){

                prayerName = getResources().getString(R.string.one_white_day);

            }
        }

        PrefsCalendar prefHijri = new PrefsCalendar(SyamAchoraDaySchedulingService.this);
        Calendar cal = Calendar.getInstance();
        //Using SimpleDate formatters.
        String hijriMonth = HijriCalendarDate.getSimpleDateMonth(cal, prefHijri.getHijriDateM());

        sendNotification(prayerName);

    }

    /**
     * The body is the fixed Ashura reminder phrase, nameDay and the month name joined by spaces.
     * For "oneDay" in Muharram outside the "ar" locale, for example, it ends with the
     * one-white-day string followed by "Muharram".
     */
    private void  sendNotification(String nameDay){
        PrefsCalendar prefHijri = new PrefsCalendar(SyamAchoraDaySchedulingService.this);
        Calendar cal = Calendar.getInstance();
        //Using SimpleDate formatters.
        String hijriMonth = HijriCalendarDate.getSimpleDateMonth(cal, prefHijri.getHijriDateM());

        // The month comes from the date at the moment the work runs.
        hijriMonth = gethijriMonthArabic(hijriMonth);
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(), FastingAshoraActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // both through the PendingIntent and by the direct startActivity call at the end.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 1009 is a constant, so every run hands PendingIntentCreator the same code
        // and the same intent.
        PendingIntent contentIntent = PendingIntentCreator.getActivity(SyamAchoraDaySchedulingService.this, 1009, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // 1. Create a high importance notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists keeps the existing channel, so repeating
            // this on every run does not add channels.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);
        } else
            builder = new NotificationCompat.Builder(getBaseContext());
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(contentIntent, true)
                .setContentText(getResources().getString(R.string.remember_before_achora_days) + " " + nameDay + " " +hijriMonth)
                .setSound(null)
                .setContentTitle(getString(R.string.syam_achora__noti))
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(),
                        R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle())
                .setChannelId(NOTIFICATION_CHANNEL_ID);
        // Because the id is fixed at 211, a new reminder replaces any earlier one from this
        // service that is still shown.
        mNotificationManager.notify(211, builder.build());

        // The notification itself carries no sound; playAdhanSyam is called only after the
        // notification has been posted.
        new ReminderPlayer(getBaseContext()).playAdhanSyam();
        getApplicationContext().startActivity(intent);
    }


    @Override
    public void onDestroy(){

        // This runs on every destroy, whatever the work did: it cancels first and then sets again
        // through the receiver.
        new AchoraaDaySyaAlarmReceiver().cancelAlarm(this);
        new AchoraaDaySyaAlarmReceiver().setAlarm(this);

        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }



    public String getValue_surahname() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Returns "0" when no surah name is saved in the default preferences.
        return prefs.getString("surah_namex","0");
    }




    /**
     * In the "ar" locale, each of the twelve listed English names, matched ignoring case, is
     * swapped for its fixed replacement string and any other name gives null. In every other
     * locale the input is returned as it is.
     */
    private String gethijriMonthArabic(String hijriMonth){
        String moisHijri = hijriMonth;
        if(GlobalConfig.local.equalsIgnoreCase("ar")){
            // Translate the hijri month name into Arabic
            if (hijriMonth.equalsIgnoreCase("Muharram")) {
                moisHijri = "\u0645\u064f\u062d\u064e\u0631\u064e\u0651\u0645";

            } else if (hijriMonth.equalsIgnoreCase("Safar")) {
                moisHijri = "\u0635\u064e\u0641\u064e\u0631";

            } else if (hijriMonth.equalsIgnoreCase("Rabi Awwal")) {
                moisHijri = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u0623\u064e\u0648\u0651\u0644";

            } else if (hijriMonth.equalsIgnoreCase("Rabi Akhir")) {
                moisHijri = "\u0631\u064e\u0628\u0650\u064a\u0652\u0639\u064f \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";

            } else if (hijriMonth.equalsIgnoreCase("Jumadal Ula")) {
                moisHijri = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u0623\u064e\u0648\u0651\u0644";
            } else if (hijriMonth.equalsIgnoreCase("Jumadal Akhira")) {
                moisHijri = "\u062c\u064e\u0645\u064e\u0627\u062f\u0650\u064a \u0627\u0644\u062b\u064e\u0651\u0627\u0646\u0650\u064a";
            } else if (hijriMonth.equalsIgnoreCase("Rajab")) {
                moisHijri = "\u0631\u064e\u062c\u064e\u0628";
            } else if (hijriMonth.equalsIgnoreCase("Shaaban")) {
                moisHijri = "\u0634\u064e\u0639\u0652\u0628\u064e\u0627\u0646";
            } else if (hijriMonth.equalsIgnoreCase("Ramadhan")) {
                moisHijri = "\u0631\u064e\u0645\u064e\u0636\u064e\u0627\u0646";
            } else if (hijriMonth.equalsIgnoreCase("Shawwal")) {
                moisHijri = "\u0634\u064e\u0648\u064e\u0651\u0627\u0644";
            } else if (hijriMonth.equalsIgnoreCase("Dhulqaada")) {
                moisHijri = "\u0630\u064f\u0648\u0627\u0644\u0652\u0642\u064e\u0639\u0652\u062f\u064e\u0629";
            } else if (hijriMonth.equalsIgnoreCase("Dhulhijja")) {
                moisHijri = "\u0630\u064f\u0648\u0627\u0644\u0652\u062d\u0650\u062c\u064e\u0651\u0629";
            } else {
                moisHijri = null;
            }

        }
        return moisHijri;
    }
}
