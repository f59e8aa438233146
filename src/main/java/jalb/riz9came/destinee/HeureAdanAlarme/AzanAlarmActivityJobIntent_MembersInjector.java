/*
 * Implements MembersInjector for AzanAlarmActivityJobIntent. It holds one provider for AdhanPlayer
 * and one for AppSetting2, and injectMembers takes a value from each and writes it into the
 * activity's package-private fields. The static inject methods let either field be set on its own.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import dagger.MembersInjector;

import jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer;

import javax.inject.Provider;

public final class AzanAlarmActivityJobIntent_MembersInjector implements MembersInjector<AzanAlarmActivityJobIntent> {
  private final Provider<AdhanPlayer> adhanPlayerProvider;

  private final Provider<AppSetting2> setting2Provider;

  public AzanAlarmActivityJobIntent_MembersInjector(Provider<AdhanPlayer> adhanPlayerProvider,
      Provider<AppSetting2> setting2Provider) {
    this.adhanPlayerProvider = adhanPlayerProvider;
    this.setting2Provider = setting2Provider;
  }

  public static MembersInjector<AzanAlarmActivityJobIntent> create(
      Provider<AdhanPlayer> adhanPlayerProvider, Provider<AppSetting2> setting2Provider) {
    return new AzanAlarmActivityJobIntent_MembersInjector(adhanPlayerProvider, setting2Provider);
  }

  @Override
  public void injectMembers(AzanAlarmActivityJobIntent instance) {
    // The player is set before the settings, and each provider is asked again on every
    // injectMembers call.
    injectAdhanPlayer(instance, adhanPlayerProvider.get());
    injectSetting2(instance, setting2Provider.get());
  }

  public static void injectAdhanPlayer(AzanAlarmActivityJobIntent instance,
      AdhanPlayer adhanPlayer) {
    // Writes the field directly, which is why adhanPlayer cannot be private in the activity.
    instance.adhanPlayer = adhanPlayer;
  }

  public static void injectSetting2(AzanAlarmActivityJobIntent instance, AppSetting2 setting2) {
    instance.setting2 = setting2;
  }
}
