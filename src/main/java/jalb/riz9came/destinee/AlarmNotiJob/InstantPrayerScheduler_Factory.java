/*
 * Creates InstantPrayerScheduler workers from a context, WorkManager parameters and the scheduler,
 * fetching all three from providers.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantPrayerScheduler_Factory implements Factory<InstantPrayerScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerParameters> paramsProvider;

  private final Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider;

  public InstantPrayerScheduler_Factory(Provider<Context> contextProvider,
      Provider<WorkerParameters> paramsProvider,
      Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.paramsProvider = paramsProvider;
    this.prayerAlarmSchedulerProvider = prayerAlarmSchedulerProvider;
  }

  /**
   * Every call constructs a fresh InstantPrayerScheduler; nothing is cached here.
   */
  @Override
  public InstantPrayerScheduler get() {
    return newInstance(contextProvider.get(), paramsProvider.get(), prayerAlarmSchedulerProvider.get());
  }

  public static InstantPrayerScheduler_Factory create(Provider<Context> contextProvider,
      Provider<WorkerParameters> paramsProvider,
      Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    return new InstantPrayerScheduler_Factory(contextProvider, paramsProvider, prayerAlarmSchedulerProvider);
  }

  /**
   * Static path for callers that hold the three values directly rather than providers.
   */
  public static InstantPrayerScheduler newInstance(Context context, WorkerParameters params,
      PrayerAlarmScheduler prayerAlarmScheduler) {
    return new InstantPrayerScheduler(context, params, prayerAlarmScheduler);
  }
}
