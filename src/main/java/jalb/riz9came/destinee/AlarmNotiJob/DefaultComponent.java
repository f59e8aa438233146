/*
 * Declares the injector over AppModule that fills the members of AzanAlarmActivity.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import dagger.Component;

import jalb.riz9came.destinee.HeureAdanAlarme.AzanAlarmActivity;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface DefaultComponent {
    public void inject(AzanAlarmActivity mainActivity);

}
