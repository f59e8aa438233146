/*
 * Wires the graph for WorkManager workers. initialize builds cached providers for the context, the
 * settings and PrayerAlarmScheduler, then per-worker Factory providers that share that one
 * scheduler. workerProviderFactory gives a WorkerProviderFactory a map from worker class to its
 * ChildWorkerFactory provider, so a worker is created by looking up its class. The Builder must
 * receive an AppModule before build.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2;
import jalb.riz9came.destinee.HeureAdanAlarme.AppSetting2_Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<PrayerAlarmScheduler> prayerAlarmSchedulerProvider;

  private Provider<AppSetting2> appSetting2Provider;

  private Provider<PrayerUpdater.Factory> factoryProvider;

  private Provider<InstantPrayerScheduler.Factory> factoryProvider2;

  private DaggerApplicationComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>
      mapOfClassOfAndProviderOfChildWorkerFactory() {
    // Immutable map with two entries, PrayerUpdater and InstantPrayerScheduler; the raw casts
    // widen each typed provider to Provider<ChildWorkerFactory>.
    return ImmutableMap.<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>of(PrayerUpdater.class, (Provider) factoryProvider, InstantPrayerScheduler.class, (Provider) factoryProvider2);
  }

  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModuleParam));
    // DoubleCheck caches the first value, so one component holds a single context, AppSetting2 and
    // scheduler. appSetting2Provider is assigned inside the argument list, before the scheduler
    // factory captures it.
    this.prayerAlarmSchedulerProvider = DoubleCheck.provider(PrayerAlarmScheduler_Factory.create(provideApplicationContextProvider, appSetting2Provider = DoubleCheck.provider(AppSetting2_Factory.create(provideApplicationContextProvider))));
    // These Factory providers are not cached, so each get() returns a new Factory, but all of
    // those reach the same scheduler.
    this.factoryProvider = PrayerUpdater_Factory_Factory.create(prayerAlarmSchedulerProvider);
    this.factoryProvider2 = InstantPrayerScheduler_Factory_Factory.create(prayerAlarmSchedulerProvider);
  }

  @Override
  public WorkerProviderFactory workerProviderFactory() {
    // Each call returns a new WorkerProviderFactory, and all of them are backed by the same
    // providers.
    return new WorkerProviderFactory(mapOfClassOfAndProviderOfChildWorkerFactory());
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
     * Throws IllegalStateException when appModule was never set; appModule(null) has already
     * failed with a NullPointerException.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerApplicationComponent(appModule);
    }
  }
}
