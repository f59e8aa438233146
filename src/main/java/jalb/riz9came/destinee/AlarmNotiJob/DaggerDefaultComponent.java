/*
 * Supplies AzanAlarmActivity with its AdhanPlayer and AppSetting2. initialize chains cached
 * providers so the context feeds the settings and both feed the player; inject then sets the two
 * members on the given activity. Each component instance holds its own single copies, so
 * activities injected by the same instance share one player.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2_Factory;
import jalb.riz9came.destinee.HeureAdanAlarme.AzanAlarmActivity;
import jalb.riz9came.destinee.HeureAdanAlarme.AzanAlarmActivity_MembersInjector;

import javax.inject.Provider;

public final class DaggerDefaultComponent implements DefaultComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AppSetting2> appSetting2Provider;

  private Provider<AdhanPlayer> adhanPlayerProvider;

  private DaggerDefaultComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider wraps the one before it, so reordering would pass a still-null
   * field into a factory.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    this.appSetting2Provider = DoubleCheck.provider(AppSetting2_Factory.create(provideApplicationContextProvider));
    this.adhanPlayerProvider = DoubleCheck.provider(AdhanPlayer_Factory.create(appSetting2Provider, provideApplicationContextProvider));
  }

  @Override
  public void inject(AzanAlarmActivity mainActivity) {
    injectAzanAlarmActivity(mainActivity);
  }

  /**
   * get() on the cached providers returns the same player and settings to every activity this
   * component injects.
   */
  private AzanAlarmActivity injectAzanAlarmActivity(AzanAlarmActivity instance) {
    AzanAlarmActivity_MembersInjector.injectAdhanPlayer(instance, adhanPlayerProvider.get());
    AzanAlarmActivity_MembersInjector.injectSetting2(instance, appSetting2Provider.get());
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
    public DefaultComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerDefaultComponent(appModule);
    }
  }
}
