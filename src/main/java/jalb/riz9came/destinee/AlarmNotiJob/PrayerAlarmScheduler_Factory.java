/*
 * Builds PrayerAlarmScheduler objects for Dagger. The factory keeps one provider for a Context and
 * one for an AppSetting2. Each get() pulls a value from both providers and passes them to the
 * PrayerAlarmScheduler constructor through newInstance. The static create and newInstance methods
 * give a way in without an instance.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import dagger.internal.Factory;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PrayerAlarmScheduler_Factory implements Factory<PrayerAlarmScheduler> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSetting2> preferencesHelperProvider;

  public PrayerAlarmScheduler_Factory(Provider<Context> contextProvider,
      Provider<AppSetting2> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PrayerAlarmScheduler get() {
    // Both providers are asked again on every call, and the factory keeps no instance of its own,
    // so any sharing comes from how those providers are scoped.
    return newInstance(contextProvider.get(), preferencesHelperProvider.get());
  }

  public static PrayerAlarmScheduler_Factory create(Provider<Context> contextProvider,
      Provider<AppSetting2> preferencesHelperProvider) {
    return new PrayerAlarmScheduler_Factory(contextProvider, preferencesHelperProvider);
  }

  // Use this when the Context and AppSetting2 are already at hand and no providers are needed.
  public static PrayerAlarmScheduler newInstance(Context context,
      AppSetting2 preferencesHelper) {
    return new PrayerAlarmScheduler(context, preferencesHelper);
  }
}
