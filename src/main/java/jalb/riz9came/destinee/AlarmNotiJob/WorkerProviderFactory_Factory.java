/*
 * Dagger factory that builds a WorkerProviderFactory from the map of per-worker child factories,
 * such as those bound in WorkerBindingModule.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WorkerProviderFactory_Factory implements Factory<WorkerProviderFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workersFactoriesProvider;

  public WorkerProviderFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workersFactoriesProvider) {
    this.workersFactoriesProvider = workersFactoriesProvider;
  }

  @Override
  public WorkerProviderFactory get() {
    // Resolves the map provider on each call, so every get creates a new WorkerProviderFactory.
    return newInstance(workersFactoriesProvider.get());
  }

  public static WorkerProviderFactory_Factory create(Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workersFactoriesProvider) {
    return new WorkerProviderFactory_Factory(workersFactoriesProvider);
  }

  // Builds the object directly from an already-resolved map, without going through a provider.
  public static WorkerProviderFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workersFactories) {
    return new WorkerProviderFactory(workersFactories);
  }
}
