/*
 * Singleton-scoped Dagger component over AppModule, whose inject method fills an
 * AdanSalaatAlarmReceiver's injected members.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import dagger.Component;

import jalb.riz9came.destinee.HeureAdanAlarme.AdanSalaatAlarmReceiver;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = AppModule.class
)
public interface ReceiverComponent {
  void inject(AdanSalaatAlarmReceiver receiver);
}
