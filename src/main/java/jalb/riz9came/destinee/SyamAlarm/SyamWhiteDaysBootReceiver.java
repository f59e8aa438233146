package jalb.riz9came.destinee.SyamAlarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms are lost on reboot: sets the next white fasting alarm again. Enabled by WhiteDaysSyaAlarmReceiver.setAlarm.
 */
public class SyamWhiteDaysBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            new WhiteDaysSyaAlarmReceiver().setAlarm(context);
        }
    }
}
