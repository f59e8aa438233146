package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Queues the workers that reschedule the alarms.
 */
public class WorkCreator {

    public static void scheduleOneTimePrayerUpdater(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PrayerUpdater.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork("PrayerUpdater", ExistingWorkPolicy.REPLACE, request);
        schedulePeriodicPrayerUpdater(context);
    }

    /** Sets the alarms again at once, from the current city, offsets and silent mode. */
    public static void scheduleInstantPrayerScheduler(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(InstantPrayerScheduler.class).build();
        WorkManager.getInstance(context).enqueueUniqueWork("InstantPrayerScheduler", ExistingWorkPolicy.REPLACE, request);
    }

    /** A daily run, so that the reminders that look only a short way ahead are found again. */
    public static void schedulePeriodicPrayerUpdater(Context context) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(PrayerUpdater.class, 1, TimeUnit.DAYS).build();
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("PeriodicPrayerUpdater", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
