/*
 * When the intent carries AdhanPrayerNotification's cancel action, calls stopAdhan on the player
 * from AdhanPlayer.getInstance, then cancels the notification by its id.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

/**
 * Handles the adhan notification's cancel action: stops the adhan and removes the notification.
 */
public class NotifierActionReceiver extends BroadcastReceiver {
    AdhanPlayer adhanPlayer;
    AppSetting2 appSetting2;

    @Override
    public void onReceive(Context context, Intent intent) {
        appSetting2 = new AppSetting2(context);
        // The player is fetched on every broadcast, including actions that are then ignored.
        adhanPlayer = AdhanPlayer.getInstance(appSetting2, context);
        if (AdhanPrayerNotification.ADTHAN_NOTIFICATION_CANCEL_ADHAN_ACTION.equals(intent.getAction())) {
            adhanPlayer.stopAdhan();
            // The id comes from the notificationId extra, or 5 when the intent lacks it.
            NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notificationId", 5));
        }
    }
}
