/*
 * Turns a reminder alarm broadcast into a notification, a sound and an opened screen. onReceive
 * reads the prayer type, id, name and scheduled time from the intent extras. It drops reminders
 * that arrive too far off schedule, and it picks the activity class and title by matching the name
 * against string resources. createNotification then posts a high-priority full-screen notification
 * whose tap and full-screen actions open that activity. It also plays a sound through the
 * ReminderPlayer that onReceive created, then starts the activity directly.
 * createOnDismissedIntent supplies the delete action, which carries the same notification id.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import java.util.concurrent.TimeUnit;

import jalb.riz9came.destinee.Adkar.AdkarIstiykad;
import jalb.riz9came.destinee.Adkar.AdkarMassaa;
import jalb.riz9came.destinee.Adkar.AdkarNawm;
import jalb.riz9came.destinee.Adkar.AdkarSabah;
import jalb.riz9came.destinee.Adkar.KyamLaylActivity;
import jalb.riz9came.destinee.Adkar.SalatDuha;
import jalb.riz9came.destinee.HeureAdanAlarme.Constants;
import jalb.riz9came.destinee.HeurePriereVilles.DashboardActivity;
import jalb.riz9came.destinee.R;

public class ReminderReceiver extends BroadcastReceiver implements Constants {
    /**
     * Recreated at the start of every onReceive and read by createNotification, so
     * createNotification relies on onReceive having set it first.
     */
    private ReminderPlayer reminderPlayer;
    public void onReceive(Context context, Intent intent) {
        Class<? extends AppCompatActivity> cls;
        String title;
        String extraKey;
        reminderPlayer=new ReminderPlayer(context);
        // A null intent posts nothing, although the player has already been built.
        if (intent != null) {
            boolean isOutdated;
            String prayerType = intent.getStringExtra("prayerType");
            // Defaults to 0 when the extra is missing. This value is the notification id and the
            // request code of both pending intents, so reminders sharing an id replace each other.
            int notificationId = intent.getIntExtra("notificationId", 0);
            String prayerName = intent.getStringExtra("prayer_name");
            // -1 marks a reminder without a scheduled time; such reminders are never treated as
            // outdated.
            long prayerTime = intent.getLongExtra("prayer_time", -1);
            // Reminders delivered more than a minute away from their scheduled time are dropped
            if (prayerTime != -1) {
                // Because of abs, early deliveries count too. For example, a reminder scheduled
                // for 12:00:00 and delivered at 12:01:30 is 90000 ms off, which is more than
                // 60000, so it is outdated.
                isOutdated = Math.abs(System.currentTimeMillis() - prayerTime) > TimeUnit.MINUTES.toMillis(1);
            } else {
                isOutdated = false;
            }
            boolean isComplementary = TimingType.COMPLEMENTARY.toString().equals(prayerType);
            // prayerName must not be null here, since equalsIgnoreCase is called on it; all name
            // matches ignore case.
            boolean isSoir = prayerName.equalsIgnoreCase(context.getString(R.string.dikr_soir));
            boolean isNawm = prayerName.equalsIgnoreCase(context.getString(R.string.menu_nawm));
            boolean isLayl = prayerName.equalsIgnoreCase(context.getString(R.string.menu_layl));
            boolean isDuha = prayerName.equalsIgnoreCase(context.getString(R.string.menu_duha));
            boolean isIstiykad = prayerName.equalsIgnoreCase(context.getString(R.string.menu_istiykad));
            boolean isSunrise = prayerName.equalsIgnoreCase(context.getString(R.string.menu_sunrise));
            boolean isMisbaha = prayerName.equalsIgnoreCase(context.getString(R.string.misbaha));
            // isComplementary is already false for a null prayerType, because equals is called on
            // the constant's string. Only complementary reminders are routed to specific screens.
            if (prayerType != null && isComplementary) {
                // The first matching name wins, so the order of these checks decides the target
                // when names could match more than one resource.
                if (isSoir) {
                    cls = AdkarMassaa.class;
                    title = context.getString(R.string.soir_dhikr_time);
                } else if (isSunrise) {
                    cls = AdkarSabah.class;
                    title = context.getString(R.string.matin_dhikr_time);
                } else if (isNawm) {
                    cls = AdkarNawm.class;
                    title = context.getString(R.string.nawm_dhikr_time);
                } else if (isIstiykad) {
                    cls = AdkarIstiykad.class;
                    title = context.getString(R.string.istiykad_dhikr_time);
                } else if (isLayl) {
                    cls = KyamLaylActivity.class;
                    title = context.getString(R.string.noti_kyam_lil_time);
                } else if (isDuha) {
                    cls = SalatDuha.class;
                    title = context.getString(R.string.noti_salat_duha_time);
                } else if (isMisbaha) {
                    // This is the only branch with a non-empty extra key. It returns early so the
                    // empty key set below does not overwrite "TASBIH".
                    String tasbihKey = "TASBIH";
                    cls = DashboardActivity.class;
                    title = context.getString(R.string.tasbih_dhikr_time);
                    extraKey = tasbihKey;
                    if (!isOutdated) {
                        createNotification(context, title, prayerName, notificationId, cls, extraKey);
                        return;
                    }
                    return;
                } else {
                    // A complementary reminder with an unrecognised name opens the dashboard and
                    // gets a notification with no title.
                    title = null;
                    cls = DashboardActivity.class;
                }
                // Every non-tasbih complementary reminder puts its extra under an empty key.
                extraKey = "";
                if (!isOutdated) {
                    createNotification(context, title, prayerName, notificationId, cls, extraKey);
                    return;
                }
                return;
            }
            // STANDARD, AFTERADHAN and BEFOREADHAN reminders, and reminders with no type, all open
            // the dashboard with no title.
            title = null;
            cls = DashboardActivity.class;
            extraKey = "";
            if (!isOutdated) {
                createNotification(context, title, prayerName, notificationId, cls, extraKey);
                return;
            }
            return;
        }
    }
    /**
     * Builds the reminder notification, plays the reminder sound and opens the reminder activity.
     *
     * @param context The context.
     * @param message The title of the notification.
     */
    private void createNotification(Context context, String message, String prayerName,
                                    int notificationId, Class<? extends AppCompatActivity> cls, String intentExtra) {
        // The name is matched again here only to choose which sound plays after the notification
        // is posted.
        boolean isSoir = prayerName.equalsIgnoreCase(context.getString(R.string.dikr_soir));
        boolean isNawm = prayerName.equalsIgnoreCase(context.getString(R.string.menu_nawm));
        boolean isLayl = prayerName.equalsIgnoreCase(context.getString(R.string.menu_layl));
        boolean isDuha = prayerName.equalsIgnoreCase(context.getString(R.string.menu_duha));
        boolean isIstiykad = prayerName.equalsIgnoreCase(context.getString(R.string.menu_istiykad));
        boolean isSunrise = prayerName.equalsIgnoreCase(context.getString(R.string.menu_sunrise));
        boolean isMisbaha = prayerName.equalsIgnoreCase(context.getString(R.string.misbaha));
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same intent backs the pending intent and the direct start at the end, so both open
        // the same screen with the same extra.
        Intent intent = new Intent(context, cls);
        intent.putExtra(intentExtra, "");
        Log.d("call Adkar Sabah", " ");

        // Needed because the activity is started from a receiver context rather than from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT with notificationId as the request code lets a later reminder with
        // the same id refresh the extras of the existing pending intent.
        PendingIntent resultPendingIntent =
                PendingIntentCreator.getActivity(
                        context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      // From API 26 a notification shows only in a registered channel, so the channel is
      // registered before notify on every call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //build channel
            String NOTIFICATION_CHANNEL_NAME = "NOTIFICATION_CHANNEL_NAME";
            NotificationChannel notificationChannel = new NotificationChannel("ADHAN_CHANNEL_ID",
                    NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ADHAN_CHANNEL_ID");
            // Sound is switched off here because audio is played separately through
            // reminderPlayer. Auto-cancel clears the ongoing notification on tap, and dismissing
            // it fires the delete intent.
            builder
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(resultPendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOngoing(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setFullScreenIntent(resultPendingIntent,true)
                    .setContentTitle(message) //set content title in the notification
                    .setSound(null)
                    .setAutoCancel(true)
                    .setDeleteIntent(createOnDismissedIntent(context, notificationId))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setChannelId("ADHAN_CHANNEL_ID");
            mNotificationManager.createNotificationChannel(notificationChannel);
            mNotificationManager.notify(notificationId, builder.build());
            } else {
                // Below API 26 channels do not exist, so the channel id set on this builder has no
                // effect.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(resultPendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setOngoing(true)
                        .setFullScreenIntent(resultPendingIntent,true)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setContentTitle(message) //set content title in the notification
                        .setSound(null)
                        .setAutoCancel(true)
                        .setDeleteIntent(createOnDismissedIntent(context, notificationId))
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setChannelId("ADHAN_CHANNEL_ID");
                mNotificationManager.notify(notificationId, builder.build());
            }
// Istiykad, evening, sleep, sunrise and misbaha reminders use the adkar sound; duha and layl use
// the duha sound. Any other name plays nothing.
if(isIstiykad||isSoir||isNawm||isSunrise||isMisbaha){
    reminderPlayer.playAdhanAdkar();
}
if(isDuha||isLayl){
    reminderPlayer.playAdkarDuha();
}
        // Opens the screen right away, in addition to the full-screen intent attached to the
        // notification.
        context.startActivity(intent);
    }
    /**
     * Builds a one-shot broadcast to NotificationDismissedReceiver carrying the notification id,
     * so the receiver can tell which reminder was dismissed. It uses the same request code as the
     * content intent.
     */
    private PendingIntent createOnDismissedIntent(Context context, int notificationId) {
        Intent intent = new Intent(context, NotificationDismissedReceiver.class);
        intent.setClass(context, NotificationDismissedReceiver.class);
        intent.putExtra("notificationId", notificationId);

        PendingIntent pendingIntent =
                PendingIntentCreator.getBroadcast(
                        context.getApplicationContext(),
                        notificationId, intent,
                        PendingIntent.FLAG_ONE_SHOT);
        return pendingIntent;
    }
}
