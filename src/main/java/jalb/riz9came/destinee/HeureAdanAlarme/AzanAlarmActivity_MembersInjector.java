/*
 * Implements MembersInjector for AzanAlarmActivity. It takes an AdhanPlayer and an AppSetting2
 * from two providers and stores them in that activity's package-private fields. injectMembers sets
 * both fields, and the static helpers set one field each.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import dagger.MembersInjector;

import jalb.riz9came.destinee.AlarmNotiJob.AdhanPlayer;

import javax.inject.Provider;

public final class AzanAlarmActivity_MembersInjector implements MembersInjector<AzanAlarmActivity> {
  private final Provider<AdhanPlayer> adhanPlayerProvider;

  private final Provider<AppSetting2> setting2Provider;

  public AzanAlarmActivity_MembersInjector(Provider<AdhanPlayer> adhanPlayerProvider,
      Provider<AppSetting2> setting2Provider) {
    this.adhanPlayerProvider = adhanPlayerProvider;
    this.setting2Provider = setting2Provider;
  }

  public static MembersInjector<AzanAlarmActivity> create(
      Provider<AdhanPlayer> adhanPlayerProvider, Provider<AppSetting2> setting2Provider) {
    return new AzanAlarmActivity_MembersInjector(adhanPlayerProvider, setting2Provider);
  }

  @Override
  public void injectMembers(AzanAlarmActivity instance) {
    // Both providers are read fresh on each call, player first and then settings.
    injectAdhanPlayer(instance, adhanPlayerProvider.get());
    injectSetting2(instance, setting2Provider.get());
  }

  public static void injectAdhanPlayer(AzanAlarmActivity instance, AdhanPlayer adhanPlayer) {
    instance.adhanPlayer = adhanPlayer;
  }

  public static void injectSetting2(AzanAlarmActivity instance, AppSetting2 setting2) {
    // Assigns the field directly, so setting2 must stay visible within the package.
    instance.setting2 = setting2;
  }
}
