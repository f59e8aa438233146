/*
 * Injects an AdhanPrayerNotification into an AdanSalaatAlarmReceiver through a field.
 * injectMembers takes a value from the provider given to create or the constructor. It then hands
 * it to the static injectAdhanPrayerNotification, which writes the receiver's
 * adhanPrayerNotification field directly. That field therefore has to be visible from this
 * package.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import dagger.MembersInjector;

import jalb.riz9came.destinee.AlarmNotiJob.AdhanPrayerNotification;

import javax.inject.Provider;

public final class AdanSalaatAlarmReceiver_MembersInjector implements MembersInjector<AdanSalaatAlarmReceiver> {
  private final Provider<AdhanPrayerNotification> adhanPrayerNotificationProvider;

  public AdanSalaatAlarmReceiver_MembersInjector(
      Provider<AdhanPrayerNotification> adhanPrayerNotificationProvider) {
    this.adhanPrayerNotificationProvider = adhanPrayerNotificationProvider;
  }

  public static MembersInjector<AdanSalaatAlarmReceiver> create(
      Provider<AdhanPrayerNotification> adhanPrayerNotificationProvider) {
    return new AdanSalaatAlarmReceiver_MembersInjector(adhanPrayerNotificationProvider);
  }

  @Override
  public void injectMembers(AdanSalaatAlarmReceiver instance) {
    // Calls get() on each injection, so whether receivers share one instance depends on the
    // provider.
    injectAdhanPrayerNotification(instance, adhanPrayerNotificationProvider.get());
  }

  public static void injectAdhanPrayerNotification(AdanSalaatAlarmReceiver instance,
      AdhanPrayerNotification adhanPrayerNotification) {
    instance.adhanPrayerNotification = adhanPrayerNotification;
  }
}
