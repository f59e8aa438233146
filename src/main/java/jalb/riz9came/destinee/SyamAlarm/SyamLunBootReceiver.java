package jalb.riz9came.destinee.SyamAlarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarms are lost on reboot: sets the next Monday/Thursday fasting alarm again. Enabled by SyamLunJeuDays.setAlarm.
 */
public class SyamLunBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            new SyamLunJeuDays().setAlarm(context);
        }
    }
}
