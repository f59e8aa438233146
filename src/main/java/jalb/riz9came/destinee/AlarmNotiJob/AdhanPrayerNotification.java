/*
 * Raises the full-screen adhan alert when a prayer time arrives. createNotificationChannel
 * registers a high-importance channel. createNotification then reads the prayer from the incoming
 * intent and posts notification 5, whose tap and full-screen intents open
 * AzanAlarmActivityJobIntent. It then vibrates, starts the adhan audio through the shared
 * AdhanPlayer and launches that same activity directly. Swiping the notification away sends a
 * one-shot broadcast to NotificationDismissedReceiver, which stops the audio. On Android 8.0 and
 * later the channel must exist before the first notify, because the builder posts to
 * ADHAN_CHANNEL_ID.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.AzanAlarmActivityJobIntent;
import jalb.riz9came.destinee.HeureAdanAlarme.Constants;
import jalb.riz9came.destinee.HeurePriereVilles.CityPrefs;
import jalb.riz9came.destinee.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injecting component, built through AdhanPrayerNotification_Factory; it takes
 * the context and the colour and icon helpers from BaseNotification.
 */
public @Singleton
class AdhanPrayerNotification extends BaseNotification implements Constants {
    /**
     * Channel id; it must match the id given to the builder in createNotification so that posts on
     * Android 8.0+ land on the channel created here.
     */
    public static final String ADTHAN_NOTIFICATION_CHANNEL_ID = "ADHAN_CHANNEL_ID";
    public static final String ADTHAN_NOTIFICATION_CHANNEL_NAME = "Adhan Timer";
    public static final String ADTHAN_NOTIFICATION_CHANNEL_DESCRIPTION =
            "Adhan Timer description";
    /**
     * Intent action carried by the broadcasts that getCloseNotificationActionIntent and addAction
     * send to NotifierActionReceiver.
     */
    public static final String ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION =
            "CANCEL_ADHAN";

    /**
     * Player that setupAdhanCall starts; it is the same AdhanPlayer object the injecting component
     * hands out elsewhere.
     */
    private final AdhanPlayer adhanPlayer;
    AppSetting2 appSetting2;

    /**
     * Constructor injection; the context goes up to BaseNotification, and every method here reads
     * it from there.
     */
    @Inject
    public AdhanPrayerNotification(AdhanPlayer adhanPlayer, AppSetting2 preferencesHelper, Context context) {
        super(context);
        this.adhanPlayer = adhanPlayer;
        this.appSetting2 = preferencesHelper;
    }

    /**
     * Registers the adhan channel at high importance with red lights, a badge and full lock-screen
     * visibility. Repeat calls with the same id do not create a second channel. Below Android 8.0
     * nothing is registered, and only the log line runs.
     */
    public void createNotificationChannel() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new NotificationChannel(ADTHAN_NOTIFICATION_CHANNEL_ID, ADTHAN_NOTIFICATION_CHANNEL_NAME, importance);
                channel.setDescription(ADTHAN_NOTIFICATION_CHANNEL_DESCRIPTION);
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }
            Log.e("createNotification", "createNotificationChannel");

    }

    public void createNotification(Intent intent2) {

        Intent intent = intent2;
        String prayerTimeArg = intent.getStringExtra("prayerTiming");
        String prayerId = intent.getStringExtra("prayerKey");
        String prayerName = null;
        String prayerNameArabic = "";
        // City name that is appended after the prayer text in the expanded body.
        CityPrefs cityPrefs = new CityPrefs(context);
        String prayerCity = cityPrefs.getCityName();
        Log.e("AzanprayerCity", "" + prayerCity);


        if (intent != null)  {
            prayerName = intent.getStringExtra("prayer_name");
            Log.e("prayerName", "" + prayerName);
        }
        // Compares the received name, ignoring case, against the localized resource names to pick
        // the Arabic label; Friday is matched on the literal "friday". If the resource reads
        // "Fajr", an extra of "FAJR" still matches. With a null or unmatched name,
        // prayerNameArabic stays empty.
        if (prayerName != null)
        {
            if (prayerName.equalsIgnoreCase(context.getString(R.string.fajr))) {
                prayerNameArabic = context.getResources().getString(R.string.fajr_arab);
            } else if (prayerName.equalsIgnoreCase(context.getString(R.string.dhuhr))) {
                prayerNameArabic = context.getResources().getString(R.string.dhuhr_arab);
                } 
            else if (prayerName.equalsIgnoreCase(context.getString(R.string.asr))) {
                prayerNameArabic = context.getResources().getString(R.string.asr_arab);
                }
                else if (prayerName.equalsIgnoreCase(context.getString(R.string.maghrib))) {
                prayerNameArabic = context.getResources().getString(R.string.maghrib_arab);
                }
                else if (prayerName.equalsIgnoreCase(context.getString(R.string.isha))) {
                prayerNameArabic = context.getResources().getString(R.string.isha_arab);
                }
            else if (prayerName.equalsIgnoreCase("friday")) {
                prayerNameArabic = context.getResources().getString(R.string.dhuhr_friday);
            }
        }


        // One intent serves three uses: the full-screen intent, the tap intent and the direct
        // startActivity at the end. SINGLE_TOP with CLEAR_TOP reuses a running instance of the
        // activity instead of stacking a new one. NEW_TASK lets startActivity run from a context
        // outside any activity task.
        final Intent alarmServiceIntent = new Intent(context, AzanAlarmActivityJobIntent.class);
        alarmServiceIntent.putExtra("prayer_name", prayerName);
        alarmServiceIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                alarmServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 5 with FLAG_UPDATE_CURRENT means a later alarm reuses the same
        // PendingIntent and replaces its prayer_name extra, so the notification opens with the
        // latest prayer.
        PendingIntent alarmActivityPendingIntent = PendingIntentCreator.getActivity(context
                , 5
                , alarmServiceIntent
                , PendingIntent.FLAG_UPDATE_CURRENT);

        final boolean is24 = new CityPrefs(context).getTimeFormat().equalsIgnoreCase("24");
        String cancelAction =
                context.getResources().getString(R.string.adthan_notification_close_action_title);

        // The body is the notification_body template filled with the Arabic name, then two spaces,
        // then the city; a null city name is appended as the text null.
        final String prayerIsTime = context.getString(R.string.notification_body,prayerNameArabic);
        String contentText = prayerIsTime + "  " + prayerCity;
         // High priority together with the full-screen intent lets the alert take over the screen
         // on older versions; on 8.0+ the channel importance governs instead. Auto-cancel removes
         // the notification on tap, and the delete intent fires only when the user dismisses it.
         NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, ADTHAN_NOTIFICATION_CHANNEL_ID)
                 .setColor(getNotificationColor())
                .setContentTitle(context.getString(R.string.adthan_notification_title))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                 .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setFullScreenIntent(alarmActivityPendingIntent, true)
                .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(contentText))
                .setDeleteIntent(createOnDismissedIntent(5))
                .setContentIntent(alarmActivityPendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.ic_launcher));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // Id 5 matches the delete intent's request code and its notificationId extra; posting
        // again with the same id replaces the earlier adhan notification rather than adding
        // another.
        notificationManager.notify(5, notificationBuilder.build());
        createVibration();
        // Order is notification, then vibration and audio, then the activity. If playAdhan throws,
        // setupAdhanCall rethrows, and the activity is never started.
        setupAdhanCall(prayerName);
        context.startActivity(alarmServiceIntent);

    }

    /**
     * Wraps playAdhan so that any exception is logged and then rethrown unchecked, which ends
     * createNotification at this point.
     */
    private void setupAdhanCall(String notification_prayer_name) {
        try {
            adhanPlayer.playAdhan(notification_prayer_name);
        } catch (Exception e) {

            Log.e("player error", "" + e);
            throw new RuntimeException(e);

        }
    }

    /**
     * Builds the same activity intent as createNotification but with request code 0 and no flags.
     * It is therefore a separate PendingIntent from the one with code 5, and an existing one with
     * code 0 keeps its old extras.
     */
    private PendingIntent getNotificationIntent(String prayer_name) {
        final Intent notificationIntent = new Intent(context, AzanAlarmActivityJobIntent.class);
        notificationIntent.putExtra("prayer_name", prayer_name);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntentCreator.getActivity(context, 0, notificationIntent, 0);
    }

    /**
     * The request code equals the notification id, so each id gets its own dismiss broadcast;
     * FLAG_ONE_SHOT lets that broadcast fire only once.
     */
    private PendingIntent createOnDismissedIntent(int notificationId) {
        Intent intent = new Intent(context, NotificationDismissedReceiver.class);
        intent.setClass(context, NotificationDismissedReceiver.class);
        intent.putExtra("notificationId", notificationId);
        return PendingIntentCreator.getBroadcast(context.getApplicationContext(),
                notificationId, intent, PendingIntent.FLAG_ONE_SHOT);
    }

    /**
     * The pattern starts at once, vibrates 1000 ms, pauses 500, vibrates 1000, pauses 500,
     * vibrates 500 and pauses 500, about 4 seconds in all. Repeat index -1 plays it once. On 8.0+
     * alarm usage attributes class the vibration as an alarm.
     */
    private void createVibration() {
        final Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {0, 1000, 500, 1000, 500, 500, 500};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createWaveform(pattern, -1),
                    new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build());
        } else {
            v.vibrate(pattern, -1);
        }
    }

    /**
     * Broadcast for a close action with request code 1 and the same receiver and action as
     * addAction. With FLAG_UPDATE_CURRENT both resolve to one PendingIntent, and whichever is
     * built last sets its extras.
     */
    private PendingIntent getCloseNotificationActionIntent(int notificationId) {
        Intent intent = new Intent(context, NotifierActionReceiver.class);
        intent.setAction(ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION);
        intent.putExtra("notificationId", notificationId);
        intent.setClass(context, NotifierActionReceiver.class);
        return PendingIntentCreator.getBroadcast(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Adds a button labelled with the action string. The intent's action is overwritten with the
     * cancel action, so every button added here sends CANCEL_ADHAN whatever its label says.
     */
    private NotificationCompat.Builder addAction(NotificationCompat.Builder builder
            , String action
            , int actionIconId) {
        Intent copyIntent = new Intent(action).setClass(context
                , NotifierActionReceiver.class);
        copyIntent.setClass(context, NotifierActionReceiver.class);
        copyIntent.setAction(ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION);
        PendingIntent copyPendingIntent = PendingIntentCreator.getBroadcast(context
                , 1
                , copyIntent
                , PendingIntent.FLAG_UPDATE_CURRENT);
        return builder.addAction(new NotificationCompat.Action(actionIconId, action, copyPendingIntent));
    }

}
