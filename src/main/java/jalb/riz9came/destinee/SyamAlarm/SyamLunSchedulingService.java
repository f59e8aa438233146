/*
 * Runs in the background when SyamLunJeuDays fires. It turns the day tag into localized text and,
 * unless the current Hijri month is Ramadhan, shows a high-priority notification, plays a sound
 * and opens FastingLunJeuActivity. When the work finishes, onDestroy cancels and re-registers the
 * SyamLunJeuDays alarm, so the weekly chain also continues from the service side.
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
import jalb.riz9came.destinee.R;

import java.util.Calendar;

public class SyamLunSchedulingService extends JobIntentService implements Constants2
{

    private NotificationManager mNotificationManager;
    NotificationCompat.Builder builder;
    private static final String default_notification_channel_id = "default";
    /**
     * JobIntentService expects one fixed job id per service class; this id differs from the
     * white-days service's 10033.
     */
    static final int JOB_ID = 10053;
    public static final String NOTIFICATION_CHANNEL_ID = "10003";
    public static final String TAG = "Scheduling Demo";


    /**
     * Entry point used by SyamLunJeuDays.onReceive; the work runs later on a background thread in
     * onHandleWork.
     */
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyamLunSchedulingService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(Intent intent)
    {
        String prayerName = intent.getStringExtra("prayer_name");
        Log.d("prayerName"," "+prayerName);
        // A null tag shows nothing; an unknown non-null tag is shown as it is.
        if(prayerName!=null)
        {
            if(prayerName.equalsIgnoreCase("twoDays"))
            {
                prayerName=getResources().getString(R.string.two_days);
            }else
            if(prayerName.equalsIgnoreCase("oneDay"))
            {
                prayerName=getResources().getString(R.string.one_day);
            }
            else
            if(prayerName.equalsIgnoreCase("twoDaysJeu"))
            {
                prayerName=getResources().getString(R.string.heur_12);
            }
            else
            if(prayerName.equalsIgnoreCase("oneDayJeu"))
            {
                prayerName=getResources().getString(R.string.heur_6);
            }
            PrefsCalendar prefsKalender = new PrefsCalendar(this);
// hijri month
            String isDateRamadhan = HijriCalendarDate
                    .getSimpleDateMonth(Calendar.getInstance(), prefsKalender.getHijriDateM());

            // Compared against the month name returned by HijriCalendarDate, so the skip depends
            // on that exact spelling, ignoring case.
            if(!isDateRamadhan.equalsIgnoreCase("Ramadhan"))
            {
                sendNotification(prayerName);
            }
// no notification during Ramadhan
        }
    }

    private void sendNotification(String msg)
    {
        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(getApplicationContext(), FastingLunJeuActivity.class);
        Log.d("call Sym LunJeu"," ");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent contentIntent = PendingIntentCreator.getActivity(this, 1009, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        int importance = NotificationManager.IMPORTANCE_HIGH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel that already exists leaves it unchanged, so only the first call
            // takes effect.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", importance);
            builder = new NotificationCompat.Builder(getBaseContext(), NOTIFICATION_CHANNEL_ID);
            mNotificationManager.createNotificationChannel(notificationChannel);

        }
        else
        {
            builder = new NotificationCompat.Builder(getBaseContext());
        }

        String onlyMsg=getResources().getString(R.string.remember_before)+" "+msg;
        String title =getString(R.string.syam_lundi_jeudi_noti);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(contentIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setFullScreenIntent(contentIntent, true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentText(onlyMsg)
            .setSound(null)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setLargeIcon(BitmapFactory.decodeResource(getBaseContext().getResources(), R.mipmap.ic_launcher))
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setChannelId(NOTIFICATION_CHANNEL_ID);

            // The fixed id 222 makes each new reminder replace the previous one.
            mNotificationManager.notify(222, builder.build());

        // Besides the notification, the reminder sound is started here, and the activity is opened
        // directly on the next line.
        new ReminderPlayer(getBaseContext()).playAdhanSyam();
        getApplicationContext().startActivity(intent);

    }

    @Override
    public void onDestroy()
    {
        // cancelAlarm also disables the boot receiver, which setAlarm enables again only while the
        // alarm setting is on.
        new SyamLunJeuDays().cancelAlarm(SyamLunSchedulingService.this);
        new SyamLunJeuDays().setAlarm(SyamLunSchedulingService.this);
        // reschedule the alarm as the service is destroyed
        super.onDestroy();
        Log.e("COMPLETED WORK:", "All work complete");
    }

    public String getValue_surahname ()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Returns "0" when the key has never been stored.
        String surah_name = prefs.getString("surah_namex", "0");
        return surah_name;
    }

}
