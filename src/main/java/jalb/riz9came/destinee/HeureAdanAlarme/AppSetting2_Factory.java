/*
 * Dagger factory for AppSetting2: get fetches a Context from the provider on every call and passes
 * it to newInstance, which calls the constructor; create just wraps the provider.
 */
package jalb.riz9came.destinee.HeureAdanAlarme;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSetting2_Factory implements Factory<AppSetting2> {
  private final Provider<Context> contextProvider;

  public AppSetting2_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSetting2 get() {
    return newInstance(contextProvider.get());
  }

  public static AppSetting2_Factory create(Provider<Context> contextProvider) {
    return new AppSetting2_Factory(contextProvider);
  }

  public static AppSetting2 newInstance(Context context) {
    return new AppSetting2(context);
  }
}
