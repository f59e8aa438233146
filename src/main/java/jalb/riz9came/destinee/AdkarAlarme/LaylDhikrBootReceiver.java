package jalb.riz9came.destinee.AdkarAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Enabled by LaylDhikrAlarmReceiver.setAlarm while its alarm is pending; after a reboot it sets the alarm again.
 */
public class LaylDhikrBootReceiver extends BroadcastReceiver {
    LaylDhikrAlarmReceiver alarm = new LaylDhikrAlarmReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            alarm.setAlarm(context);
        }
    }
}
