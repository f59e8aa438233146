package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the AdanSalaatAlarmReceiver alarm again after a reboot (enabled by its setAlarm).
 */
public class AdanSalaatBootReceiver extends BroadcastReceiver {
    AdanSalaatAlarmReceiver alarm = new AdanSalaatAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
