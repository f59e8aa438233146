/*
 * Builds AdhanPrayerNotification objects for the injector. get() pulls the player, the settings
 * and the context from their providers and passes them to the constructor. The static create and
 * newInstance let a component build the factory, or an instance, without holding one.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import dagger.internal.Factory;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

import javax.inject.Provider;

public final class AdhanPrayerNotification_Factory implements Factory<AdhanPrayerNotification> {
  private final Provider<AdhanPlayer> adhanPlayerProvider;

  private final Provider<AppSetting2> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public AdhanPrayerNotification_Factory(Provider<AdhanPlayer> adhanPlayerProvider,
      Provider<AppSetting2> preferencesHelperProvider, Provider<Context> contextProvider) {
    this.adhanPlayerProvider = adhanPlayerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Calls each provider on every invocation; whether the same objects come back depends on how the
   * component wrapped those providers, for example with DoubleCheck in DaggerReceiverComponent.
   */
  @Override
  public AdhanPrayerNotification get() {
    return newInstance(adhanPlayerProvider.get(), preferencesHelperProvider.get(), contextProvider.get());
  }

  public static AdhanPrayerNotification_Factory create(
      Provider<AdhanPlayer> adhanPlayerProvider, Provider<AppSetting2> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    return new AdhanPrayerNotification_Factory(adhanPlayerProvider, preferencesHelperProvider, contextProvider);
  }

  public static AdhanPrayerNotification newInstance(AdhanPlayer adhanPlayer,
      AppSetting2 preferencesHelper, Context context) {
    return new AdhanPrayerNotification(adhanPlayer, preferencesHelper, context);
  }
}
