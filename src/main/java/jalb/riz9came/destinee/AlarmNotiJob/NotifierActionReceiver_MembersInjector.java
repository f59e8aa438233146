/*
 * Supplies the adhanPlayer and appSetting2 fields of a NotifierActionReceiver for Dagger members
 * injection. create wraps the two providers. injectMembers takes one instance from each provider
 * with get() and hands it to the matching static setter, adhan player first and then settings. The
 * static setters assign the receiver's fields directly and can also be used on their own with
 * ready-made values.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import dagger.MembersInjector;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

import javax.inject.Provider;

public final class NotifierActionReceiver_MembersInjector implements MembersInjector<NotifierActionReceiver> {
  private final Provider<AdhanPlayer> adhanPlayerProvider;

  private final Provider<AppSetting2> appSetting2Provider;

  public NotifierActionReceiver_MembersInjector(Provider<AdhanPlayer> adhanPlayerProvider,
      Provider<AppSetting2> appSetting2Provider) {
    this.adhanPlayerProvider = adhanPlayerProvider;
    this.appSetting2Provider = appSetting2Provider;
  }

  public static MembersInjector<NotifierActionReceiver> create(
      Provider<AdhanPlayer> adhanPlayerProvider, Provider<AppSetting2> appSetting2Provider) {
    return new NotifierActionReceiver_MembersInjector(adhanPlayerProvider, appSetting2Provider);
  }

  @Override
  public void injectMembers(NotifierActionReceiver instance) {
    injectAdhanPlayer(instance, adhanPlayerProvider.get());
    injectAppSetting2(instance, appSetting2Provider.get());
  }

  public static void injectAdhanPlayer(NotifierActionReceiver instance, AdhanPlayer adhanPlayer) {
    instance.adhanPlayer = adhanPlayer;
  }

  public static void injectAppSetting2(NotifierActionReceiver instance, AppSetting2 appSetting2) {
    instance.appSetting2 = appSetting2;
  }
}
