/*
 * Supplies AdanSalaatAlarmReceiver with an AdhanPrayerNotification built from a cached graph:
 * context, then settings, then player, then the notification. Each provider wraps the earlier
 * ones. Because every provider is cached, the notification and the player inside it stay the same
 * across all receivers one component instance injects. Another component instance builds its own
 * copies.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver;
import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver_MembersInjector;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2_Factory;

import javax.inject.Provider;

public final class DaggerReceiverComponent implements ReceiverComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AppSetting2> appSetting2Provider;

  private Provider<AdhanPlayer> adhanPlayerProvider;

  private Provider<AdhanPrayerNotification> adhanPrayerNotificationProvider;

  private DaggerReceiverComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    this.appSetting2Provider = DoubleCheck.provider(AppSetting2_Factory.create(provideApplicationContextProvider));
    this.adhanPlayerProvider = DoubleCheck.provider(AdhanPlayer_Factory.create(appSetting2Provider, provideApplicationContextProvider));
    // Takes the same player and settings providers, so the notification's AdhanPlayer is the same
    // object that adhanPlayerProvider returns.
    this.adhanPrayerNotificationProvider = DoubleCheck.provider(AdhanPrayerNotification_Factory.create(adhanPlayerProvider, appSetting2Provider, provideApplicationContextProvider));
  }

  @Override
  public void inject(AdanSalaatAlarmReceiver notifierReceiver) {
    injectAdanSalaatAlarmReceiver(notifierReceiver);
  }

  /**
   * Only the notification is injected; the receiver reaches the player through it.
   */
  private AdanSalaatAlarmReceiver injectAdanSalaatAlarmReceiver(AdanSalaatAlarmReceiver instance) {
    AdanSalaatAlarmReceiver_MembersInjector.injectAdhanPrayerNotification(instance, adhanPrayerNotificationProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Fails with IllegalStateException unless appModule was set.
     */
    public ReceiverComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerReceiverComponent(appModule);
    }
  }
}
