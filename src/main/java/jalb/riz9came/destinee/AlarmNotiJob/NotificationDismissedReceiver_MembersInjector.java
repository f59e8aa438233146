/*
 * Supplies the adhanPlayer and reminderPlayer fields of a NotificationDismissedReceiver for Dagger
 * members injection. create wraps the two providers. injectMembers asks each provider for an
 * instance with get() and passes it to the matching static setter, the adhan player first and then
 * the reminder player. The static setters write the receiver's fields directly, so they can also
 * be called alone with an instance already in hand.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDismissedReceiver_MembersInjector implements MembersInjector<NotificationDismissedReceiver> {
  private final Provider<AdhanPlayer> adhanPlayerProvider;

  private final Provider<ReminderPlayer> reminderPlayerProvider;

  public NotificationDismissedReceiver_MembersInjector(Provider<AdhanPlayer> adhanPlayerProvider,
      Provider<ReminderPlayer> reminderPlayerProvider) {
    this.adhanPlayerProvider = adhanPlayerProvider;
    this.reminderPlayerProvider = reminderPlayerProvider;
  }

  public static MembersInjector<NotificationDismissedReceiver> create(
      Provider<AdhanPlayer> adhanPlayerProvider, Provider<ReminderPlayer> reminderPlayerProvider) {
    return new NotificationDismissedReceiver_MembersInjector(adhanPlayerProvider, reminderPlayerProvider);
  }

  @Override
  public void injectMembers(NotificationDismissedReceiver instance) {
    injectAdhanPlayer(instance, adhanPlayerProvider.get());
    injectReminderPlayer(instance, reminderPlayerProvider.get());
  }

  public static void injectAdhanPlayer(NotificationDismissedReceiver instance,
      AdhanPlayer adhanPlayer) {
    instance.adhanPlayer = adhanPlayer;
  }

  public static void injectReminderPlayer(NotificationDismissedReceiver instance,
      ReminderPlayer reminderPlayer) {
    instance.reminderPlayer = reminderPlayer;
  }
}
