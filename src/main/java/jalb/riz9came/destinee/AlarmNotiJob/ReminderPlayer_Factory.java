/*
 * Builds ReminderPlayer objects for Dagger from a single Context provider. get() resolves the
 * context and calls the constructor through newInstance.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderPlayer_Factory implements Factory<ReminderPlayer> {
  private final Provider<Context> contextProvider;

  public ReminderPlayer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderPlayer get() {
    // A new ReminderPlayer is created on each call, because this factory holds no instance of its
    // own.
    return newInstance(contextProvider.get());
  }

  public static ReminderPlayer_Factory create(Provider<Context> contextProvider) {
    return new ReminderPlayer_Factory(contextProvider);
  }

  public static ReminderPlayer newInstance(Context context) {
    return new ReminderPlayer(context);
  }
}
