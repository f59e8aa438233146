/*
 * Registers the PrayerUpdater and InstantPrayerScheduler factories in a Dagger map keyed by worker
 * class, so a worker can be built by looking up its class.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public interface WorkerBindingModule {

    @Binds
    @IntoMap
    @WorkerKey(PrayerUpdater.class)
    ChildWorkerFactory bindPrayerUpdaterWorker(PrayerUpdater.Factory prayerUpdaterFactory);

   @Binds
    @IntoMap
    @WorkerKey(InstantPrayerScheduler.class)
    ChildWorkerFactory bindInstantPrayerSchedulerWorker(InstantPrayerScheduler.Factory instantPrayerSchedulerFactory);




}
