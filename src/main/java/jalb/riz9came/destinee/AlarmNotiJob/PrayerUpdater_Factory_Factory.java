/*
 * Supplies PrayerUpdater.Factory objects to Dagger. Unlike the other factories in this package, it
 * does not resolve its dependency. Instead, get() passes the Provider of PrayerAlarmScheduler
 * itself into the PrayerUpdater.Factory constructor, so the scheduler is fetched only when that
 * factory calls the provider.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrayerUpdater_Factory_Factory implements Factory<PrayerUpdater.Factory> {
  private final Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider;

  public PrayerUpdater_Factory_Factory(Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    this.prayerAlarmSchedulerProvider = prayerAlarmSchedulerProvider;
  }

  @Override
  public PrayerUpdater.Factory get() {
    // The provider is forwarded as it is, not with .get(), so creating the factory does not yet
    // build a scheduler.
    return newInstance(prayerAlarmSchedulerProvider);
  }

  public static PrayerUpdater_Factory_Factory create(
      Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    return new PrayerUpdater_Factory_Factory(prayerAlarmSchedulerProvider);
  }

  public static PrayerUpdater.Factory newInstance(
      Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    return new PrayerUpdater.Factory(prayerAlarmSchedulerProvider);
  }
}
