package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the AdanSalaatAlarmReceiver_FiveMins alarm again after a reboot (enabled by its setAlarm).
 */
public class AdanSalaatBootReceiver_FiveMins extends BroadcastReceiver {
    AdanSalaatAlarmReceiver_FiveMins alarm = new AdanSalaatAlarmReceiver_FiveMins();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
