/*
 * Supplies InstantPrayerScheduler.Factory objects, the per-worker factories placed in
 * DaggerApplicationComponent's worker map.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantPrayerScheduler_Factory_Factory implements Factory<InstantPrayerScheduler.Factory> {
  private final Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider;

  public InstantPrayerScheduler_Factory_Factory(
      Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    this.prayerAlarmSchedulerProvider = prayerAlarmSchedulerProvider;
  }

  @Override
  public InstantPrayerScheduler.Factory get() {
    return newInstance(prayerAlarmSchedulerProvider);
  }

  public static InstantPrayerScheduler_Factory_Factory create(
      Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    return new InstantPrayerScheduler_Factory_Factory(prayerAlarmSchedulerProvider);
  }

  /**
   * Hands over the provider itself rather than a resolved scheduler, so the Factory resolves the
   * scheduler, not this method.
   */
  public static InstantPrayerScheduler.Factory newInstance(
      Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider) {
    return new InstantPrayerScheduler.Factory(prayerAlarmSchedulerProvider);
  }
}
