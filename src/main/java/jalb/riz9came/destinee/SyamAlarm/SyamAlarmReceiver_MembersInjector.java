/*
 * Assigns an AppSetting2 to the setting2 field of SyamAlarmReceiver. injectMembers takes a value
 * from the Provider on each call, and the static injectSetting2 can set one directly.
 */
package jalb.riz9came.destinee.SyamAlarm;

import dagger.MembersInjector;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;

import javax.inject.Provider;

public final class SyamAlarmReceiver_MembersInjector implements MembersInjector<SyamAlarmReceiver> {

    private final Provider<AppSetting2> setting2Provider;

    public SyamAlarmReceiver_MembersInjector(Provider<AppSetting2> setting2Provider) {
        this.setting2Provider = setting2Provider;
    }

    public static MembersInjector<SyamAlarmReceiver> create(Provider<AppSetting2> setting2Provider){
        return new SyamAlarmReceiver_MembersInjector(setting2Provider);
    }

    @Override
    public void injectMembers(SyamAlarmReceiver instance) {
        injectSetting2(instance, setting2Provider.get());
    }

    /**
     * Writes the field without a null check, so a null setting2 is stored as given.
     */
    public static void injectSetting2(SyamAlarmReceiver instance,
            AppSetting2 setting2) {
        instance.setting2 = setting2;
    }
}
