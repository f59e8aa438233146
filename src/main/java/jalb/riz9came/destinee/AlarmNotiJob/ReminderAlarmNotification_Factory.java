/*
 * Builds ReminderAlarmNotification objects for Dagger. It holds a provider for ReminderPlayer and
 * one for Context, resolves both on each get(), and passes them to the constructor through
 * newInstance. The constructor takes the player first and the context second, which is the reverse
 * of the order the other factories here use.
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
public final class ReminderAlarmNotification_Factory implements Factory<ReminderAlarmNotification> {
  private final Provider<ReminderPlayer> reminderPlayerProvider;

  private final Provider<Context> contextProvider;

  public ReminderAlarmNotification_Factory(Provider<ReminderPlayer> reminderPlayerProvider,
      Provider<Context> contextProvider) {
    this.reminderPlayerProvider = reminderPlayerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderAlarmNotification get() {
    // Both providers are asked on every call. The ReminderPlayer only comes out shared if its
    // provider is singleton-scoped.
    return newInstance(reminderPlayerProvider.get(), contextProvider.get());
  }

  public static ReminderAlarmNotification_Factory create(
      Provider<ReminderPlayer> reminderPlayerProvider, Provider<Context> contextProvider) {
    return new ReminderAlarmNotification_Factory(reminderPlayerProvider, contextProvider);
  }

  public static ReminderAlarmNotification newInstance(ReminderPlayer reminderPlayer,
      Context context) {
    return new ReminderAlarmNotification(reminderPlayer, context);
  }
}
