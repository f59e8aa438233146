package jalb.riz9came.destinee.SyamAlarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms are lost on reboot: sets the next Ashura fasting alarm again. Enabled by AchoraaDaySyaAlarmReceiver.setAlarm.
 */
public class SyamAchoraBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            new AchoraaDaySyaAlarmReceiver().setAlarm(context);
        }
    }
}
