/*
 * Stops the adhan audio when the adhan notification is swiped away; AdhanPrayerNotification
 * attaches this receiver as the notification's one-shot delete intent.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

import javax.inject.Inject;

public class NotificationDismissedReceiver extends BroadcastReceiver  {
    @Inject
    AdhanPlayer adhanPlayer;
    @Inject
    ReminderPlayer reminderPlayer;

    /**
     * Both fields are reassigned on every broadcast, the player from AdhanPlayer.getInstance with
     * new settings, so stopAdhan runs even if no injector has filled them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        reminderPlayer = new ReminderPlayer(context);
        adhanPlayer = AdhanPlayer.getInstance(new AppSetting2(context), context);
        Log.e("DismissedReceiver", "StopAdhan");
        adhanPlayer.stopAdhan();

    }
  }
