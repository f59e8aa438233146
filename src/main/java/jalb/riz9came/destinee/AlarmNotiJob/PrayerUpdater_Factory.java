/*
 * Builds PrayerUpdater objects for Dagger from three providers: a Context, the WorkerParameters
 * and a PrayerAlarmScheduler. get() resolves all three at call time and hands them, in that order,
 * to the PrayerUpdater constructor through newInstance. The argument order in newInstance must
 * match the constructor's parameter order, because the Context and WorkerParameters types alone
 * would not catch a swap with a similar signature.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrayerUpdater_Factory implements Factory<PrayerUpdater> {
  private final Provider<Context> cProvider;

  private final Provider<WorkerParameters> paramsProvider;

  private final Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider;

  public PrayerUpdater_Factory(Provider<Context> cProvider,
      Provider<WorkerParameters> paramsProvider,
      Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    this.cProvider = cProvider;
    this.paramsProvider = paramsProvider;
    this.prayerAlarmSchedulerProvider = prayerAlarmSchedulerProvider;
  }

  @Override
  public PrayerUpdater get() {
    // A fresh PrayerUpdater is made on each call, and nothing is cached here. This means every
    // get() asks the WorkerParameters provider for a value again.
    return newInstance(cProvider.get(), paramsProvider.get(), prayerAlarmSchedulerProvider.get());
  }

  public static PrayerUpdater_Factory create(Provider<Context> cProvider,
      Provider<WorkerParameters> paramsProvider,
      Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    return new PrayerUpdater_Factory(cProvider, paramsProvider, prayerAlarmSchedulerProvider);
  }

  // Static path that builds the worker straight from values that are already resolved, with no
  // providers involved.
  public static PrayerUpdater newInstance(Context c, WorkerParameters params,
      PrayerAlarmScheduler prayerAlarmScheduler) {
    return new PrayerUpdater(c, params, prayerAlarmScheduler);
  }
}
