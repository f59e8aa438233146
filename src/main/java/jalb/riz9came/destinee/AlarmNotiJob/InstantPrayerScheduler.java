/*
 * A worker with PrayerUpdater's behaviour under its own class, built by its nested Factory with an
 * injected PrayerAlarmScheduler.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The same rescheduling as PrayerUpdater, for an immediate run.
 */
public class InstantPrayerScheduler extends PrayerUpdater {

    public InstantPrayerScheduler(Context context, WorkerParameters params, PrayerAlarmScheduler prayerAlarmScheduler) {
        super(context, params, prayerAlarmScheduler);
    }

    /**
     * Asks the injected Provider for a PrayerAlarmScheduler each time a worker is created, so that
     * scheduler's scope decides whether workers share one.
     */
    public static class Factory implements ChildWorkerFactory {
        private final Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider;

        @Inject
        public Factory(Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
            this.prayerAlarmSchedulerProvider = prayerAlarmSchedulerProvider;
        }

        @Override
        public InstantPrayerScheduler create(Context context, WorkerParameters workerParams) {
            return new InstantPrayerScheduler(context, workerParams, prayerAlarmSchedulerProvider.get());
        }
    }
}
