/*
 * Passes the injected context up to BaseNotification and keeps the injected ReminderPlayer in a
 * final field.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import javax.inject.Inject;

/**
 * The reminder notification, built around the reminder player.
 */
public class ReminderAlarmNotification extends BaseNotification {
    private final ReminderPlayer reminderPlayer;

    @Inject
    public ReminderAlarmNotification(ReminderPlayer reminderPlayer, Context context) {
        super(context);
        this.reminderPlayer = reminderPlayer;
    }
}
