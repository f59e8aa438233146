package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Sets the AdanSalaatAlarmReceiver_PlusFiveMins alarm again after a reboot (enabled by its setAlarm).
 */
public class AdanSalaatBootReceiver_PlusFiveMins extends BroadcastReceiver {
    AdanSalaatAlarmReceiver_PlusFiveMins alarm = new AdanSalaatAlarmReceiver_PlusFiveMins();

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
