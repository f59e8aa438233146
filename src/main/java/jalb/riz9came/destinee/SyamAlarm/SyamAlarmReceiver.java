/*
 * Receives fasting reminder broadcasts for three kinds of day, told apart by the "SYAM_DAY" extra:
 * "white_days", "monday_saturday_days" and "achora_day". onReceive maps the "prayer_name" key to
 * display text and picks the title, month name and activity to open. It drops any alarm delivered
 * more than a minute away from its "prayer_time". sendNotification posts under the broadcast's
 * notificationId and requestId, vibrates and plays a sound according to GeneralPrefs, then starts
 * the chosen activity. SyamAlarmReceiver_MembersInjector can fill setting2, but onReceive always
 * builds its own AppSetting2.
 */
package jalb.riz9came.destinee.SyamAlarm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import comp.sahaab.hijri.caldroid.PrefsCalendar;
import comp.sahaab.hijricalendar.HijriCalendarDate;

import jalb.riz9came.destinee.AlarmNotiJob.PendingIntentCreator;
import jalb.riz9came.destinee.GeneralPrefs;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.ListenQuranMP3.utils.GlobalConfig;
import jalb.riz9came.destinee.R;

import java.util.Calendar;

import javax.inject.Inject;

public class SyamAlarmReceiver extends BroadcastReceiver implements Constants2{



    /**
     * Package-private so that SyamAlarmReceiver_MembersInjector, in the same package, can assign
     * it.
     */
    @Inject
    AppSetting2 setting2;



    @Override
    public void onReceive(Context context, Intent intent) {


        // This replaces any instance placed in the field by injection, so each broadcast reads its
        // alarm switches from a fresh AppSetting2.
        setting2 = new AppSetting2(context);
        // Get the notification message

        String prayerName = intent.getStringExtra("prayer_name");
        // SYAM_DAY must be present, because equalsIgnoreCase is called on it below without a null
        // check.
        String syam_type = intent.getStringExtra("SYAM_DAY");
        // -1 marks a missing time; the lateness check is then skipped and the alarm always counts
        // as on time.
        long timeInMillis = intent.getLongExtra("prayer_time", -1);
        boolean timepassed = false;
        int notificationId = intent.getIntExtra("notificationId", 0);
        int requestId = intent.getIntExtra("requestId", 0);

        PrefsCalendar prefHijri = new PrefsCalendar(context);
        Calendar cal = Calendar.getInstance();
        // Read once for the current date; only the white-days and Ashura branches use it.
        String hijriMonth = HijriCalendarDate.getSimpleDateMonth(cal, prefHijri.getHijriDateM());

        // Example: an alarm for 15:30:00 delivered at 15:31:30 is 90000 ms off, which is above
        // 60000, so it is marked passed and nothing is shown. Delivered at 15:30:45 it is 45000 ms
        // off and is still shown. The absolute value also rejects a delivery more than a minute
        // early.
        if (timeInMillis != -1) {
            // Compare the current time to the alarm time
            if (Math.abs(System.currentTimeMillis() - timeInMillis) > 60000) {
                // The alarm is ringing more than a minute off its time
                timepassed = true;
            }
        }

        // These stay empty for an unrecognised SYAM_DAY, and FastingLunJeuActivity stays the
        // target for every type except "achora_day".
        String nameArr = "";
        String namefr = "";
        String monthName = "";
        Class openClass = FastingLunJeuActivity.class;
        if (syam_type.equalsIgnoreCase("white_days")) {
            namefr = context.getResources().getString(R.string.noti_syam_ayyam_bid);
            monthName = gethijriMonthArabic(hijriMonth);
            nameArr = context.getResources().getString(R.string.remember_before_white_days);
            if(prayerName != null) {
                if(prayerName.equalsIgnoreCase("twoDays")){


                    prayerName = context.getResources().getString(R.string.two_white_days);

                } else if(prayerName.equalsIgnoreCase("oneDay")){

                    prayerName = context.getResources().getString(R.string.one_white_day);

                }
            }
        } else if (syam_type.equalsIgnoreCase("monday_saturday_days")) {
            nameArr = context.getResources().getString(R.string.remember_before);
            namefr = context.getResources().getString(R.string.noti_syam_lun_jeud);
            // This branch also accepts "twoDaysJeu" and "oneDayJeu", mapped to the heur_12 and
            // heur_6 strings; monthName stays empty here, so the body ends with an empty part.
            if (prayerName != null) {
                if(prayerName.equalsIgnoreCase("twoDays")){

                    prayerName = context.getResources().getString(R.string.two_days);

                } else if(prayerName.equalsIgnoreCase("oneDay")){
                    prayerName = context.getResources().getString(R.string.one_day);
                } else if(prayerName.equalsIgnoreCase("twoDaysJeu")){

                    prayerName = context.getResources().getString(R.string.heur_12);

                } else if(prayerName.equalsIgnoreCase("oneDayJeu")){

                    prayerName = context.getResources().getString(R.string.heur_6);

                }
            }
        } else if(syam_type.equalsIgnoreCase("achora_day")){

                nameArr = context.getResources().getString(R.string.remember_before_achora_days);
                monthName = gethijriMonthArabic(hijriMonth);
                namefr = context.getResources().getString(R.string.noti_syam_ashoura);

                if (prayerName != null) {
                    if (prayerName.equalsIgnoreCase("twoDays")) {
                        prayerName = context.getResources().getString(R.string.two_white_days);
                    }
                    else if (prayerName.equalsIgnoreCase("oneDay")) {
                        prayerName = context.getResources().getString(R.string.one_white_day);
                    }
                }

                openClass = FastingAshoraActivity.class;
            }

            // notify only when an alarm is enabled and the time has not passed
            if (setting2.isMonSatAlarmSetFor() || setting2.isWhiteDaysAlarmSetFor() || setting2.isAchoraAlarmSetFor()) {
                // The enclosing check passes when any one of the three switches is on, not only
                // the switch matching SYAM_DAY; with all three off, nothing is shown.
                if (!timepassed) {
                    Log.e("timepassed", "" + timepassed);
                    sendNotification(context, nameArr, notificationId, requestId, prayerName, namefr, monthName, openClass);
                }
            }


    }


    /**
     * Works in a fixed order: post the notification, vibrate, play a sound, then start openClass
     * directly. The body is monNotifMsg, prayerName and monthName joined with single spaces.
     */
    private void sendNotification(Context context, String monNotifMsg, int noticationID, int requestID, String prayerName, String namefr, String monthName, Class<? extends AppCompatActivity> openClass) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context, openClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // requestID comes from the broadcast, so reminders sent with different requestId extras
        // pass different codes to PendingIntentCreator; a missing extra gives 0.
        PendingIntent pendingIntent = PendingIntentCreator.getActivity(context, requestID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel uses default importance and its own literal id, separate from the
            // high-importance channel of the Ashura service.
            NotificationChannel notificationChannel = new NotificationChannel("NOTIFICATION_CHANNEL_ID", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_DEFAULT);
            builder = new NotificationCompat.Builder(context, "NOTIFICATION_CHANNEL_ID");
            notificationManager.createNotificationChannel(notificationChannel);
        } else
            builder = new NotificationCompat.Builder(context);

        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(pendingIntent, true)
                .setContentTitle(namefr)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.ic_launcher))
                .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(monNotifMsg + " " + prayerName + " " + monthName))
                .setChannelId("NOTIFICATION_CHANNEL_ID");
        // With the broadcast's notificationId, reminders with different ids show side by side and
        // a repeated id replaces the earlier one; a missing extra gives 0.
        notificationManager.notify(noticationID, builder.build());

        GeneralPrefs vibratorPrefs = new GeneralPrefs(context);

        // When isJustVibrator or isVibratorSound is true, one single one-second pulse is given,
        // through VibrationEffect on Android O and later and through the millisecond call below
        // that.
        if (vibratorPrefs.isJustVibrator() || vibratorPrefs.isVibratorSound()) {
            // Get instance of Vibrator from current Context
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                //deprecated in API 26
                v.vibrate(1000);
            }
        }

        AppSetting2 appSetting2 = new AppSetting2(context);

        if (vibratorPrefs.isJustSound() || vibratorPrefs.isVibratorSound()) {
            Uri notifSound;

            // An empty stored ringtone URI falls back to the system default notification sound.
            if(!appSetting2.getRingtoneSelectUri().equalsIgnoreCase("")) {

                notifSound = Uri.parse(appSetting2.getRingtoneSelectUri());
            } else {
                notifSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }

            // MediaPlayer.create returns null when it cannot prepare the URI; the exception that
            // follows is caught and printed, so the activity is still started.
            try {
                MediaPlayer mediaPlayer = MediaPlayer.create(context, notifSound);
                // The player releases itself after one playback, since no field keeps a reference
                // to it.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.stop();
                        mp.reset();
                        mp.release();
                    }
                });
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The activity is started directly as well as through the notification's full-screen
        // intent.
        context.startActivity(intent);


    }


    /**
     * Same mapping as in the Ashura service. In the "ar" locale the twelve listed names, matched
     * ignoring case, become fixed replacement strings and anything else becomes null; other
     * locales return the input.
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
