/*
 * A WorkManager worker whose doWork asks the injected PrayerAlarmScheduler to set the alarms and
 * reminders again and then reports success. The constructor needs the scheduler, so WorkManager
 * cannot build this worker by reflection alone. The nested Factory, reached through
 * WorkerProviderFactory's map, gets a scheduler from a Dagger Provider each time a worker is
 * created.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Sets again every enabled alarm and reminder (after a boot, a time or time-zone change, an update).
 */
public class PrayerUpdater extends Worker {
    private final PrayerAlarmScheduler prayerAlarmScheduler;

    public PrayerUpdater(Context c, WorkerParameters params, PrayerAlarmScheduler prayerAlarmScheduler) {
        super(c, params);
        this.prayerAlarmScheduler = prayerAlarmScheduler;
    }

    @NonNull
    @Override
    public Result doWork() {
        // Worker runs doWork on WorkManager's background thread, so the scheduling stays off the
        // main thread.
        prayerAlarmScheduler.scheduleAlarmsAndReminders();
        return Result.success();
    }

    public static class Factory implements ChildWorkerFactory {
        private final Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider;

        @Inject
        public Factory(Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
            this.prayerAlarmSchedulerProvider = prayerAlarmSchedulerProvider;
        }

        @Override
        public PrayerUpdater create(Context context, WorkerParameters workerParams) {
            return new PrayerUpdater(context, workerParams, prayerAlarmSchedulerProvider.get());
        }
    }
}
