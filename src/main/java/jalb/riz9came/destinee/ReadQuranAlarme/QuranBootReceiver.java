package jalb.riz9came.destinee.ReadQuranAlarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Enabled by QuranAlarmReceiver.setAlarm while a reminder is booked: books it again after a
 * reboot.
 */
public class QuranBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new QuranAlarmReceiver().setAlarm(context);
        }
    }
}
