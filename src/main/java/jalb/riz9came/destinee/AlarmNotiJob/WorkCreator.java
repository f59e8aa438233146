package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

/**
 * Queues the workers that reschedule the alarms.
 */
public class WorkCreator {

    public static void scheduleOneTimePrayerUpdater(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PrayerUpdater.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork("PrayerUpdater", ExistingWorkPolicy.REPLACE, request);
    }
}
