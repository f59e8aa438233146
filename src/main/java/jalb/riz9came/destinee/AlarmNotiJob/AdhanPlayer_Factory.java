/*
 * Supplies AdhanPlayer instances for Dagger. get() pulls a settings helper and a context from the
 * two providers on each call and passes them to the constructor through newInstance.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import dagger.internal.Factory;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

import javax.inject.Provider;

public final class AdhanPlayer_Factory implements Factory<AdhanPlayer> {
  private final Provider<AppSetting2> preferencesHelperProvider;

  private final Provider<Context> contextProvider;

  public AdhanPlayer_Factory(Provider<AppSetting2> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdhanPlayer get() {
    return newInstance(preferencesHelperProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static AdhanPlayer_Factory create(Provider<AppSetting2> preferencesHelperProvider,
      Provider<Context> contextProvider) {
    return new AdhanPlayer_Factory(preferencesHelperProvider, contextProvider);
  }

  public static AdhanPlayer newInstance(AppSetting2 preferencesHelper, Context context) {
    return new AdhanPlayer(preferencesHelper, context);
  }
}
