/*
 * Reacts to boot, time zone change, clock change and app replacement broadcasts by asking
 * WorkCreator to schedule a one-time prayer update, so the prayer work is queued again after any
 * of these events.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public class NotifierBootReceiver extends BroadcastReceiver {
    public NotifierBootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    String BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";
    String TIMEZONE_CHANGED = "android.intent.action.TIMEZONE_CHANGED";
    String TIME_SET = "android.intent.action.TIME_SET";
    String MY_PACKAGE_REPLACED = "android.intent.action.MY_PACKAGE_REPLACED";
    String action = intent.getAction();

    // Objects.equals tolerates a null action, which matches none of the four strings and schedules
    // nothing; an intent carries one action, so at most one of these checks fires.
    if (Objects.equals(action, BOOT_COMPLETED)) {
        WorkCreator.scheduleOneTimePrayerUpdater(context);
    }

    if (Objects.equals(action, TIMEZONE_CHANGED)) {
        WorkCreator.scheduleOneTimePrayerUpdater(context);
    }

    if (Objects.equals(action, TIME_SET)) {
        WorkCreator.scheduleOneTimePrayerUpdater(context);
    }

    if (Objects.equals(action, MY_PACKAGE_REPLACED)) {
        WorkCreator.scheduleOneTimePrayerUpdater(context);
    }
}
}
