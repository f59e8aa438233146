/*
 * Receives from Dagger a map from worker classes to providers of ChildWorkerFactory. When
 * WorkManager asks for a worker by class name, it walks the map, compares each key's fully
 * qualified name and lets the matching factory build the worker with the given context and
 * parameters.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Hands WorkManager the workers of the Dagger map, looked up by worker class name.
 */
public class WorkerProviderFactory extends WorkerFactory {
    private final Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workersFactories;

    @Inject
    public WorkerProviderFactory(Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workersFactories) {
        this.workersFactories = workersFactories;
    }

    @Override
    public ListenableWorker createWorker(@NonNull Context appContext, @NonNull String workerClassName, @NonNull WorkerParameters workerParameters) {
        for (Map.Entry<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> entry : workersFactories.entrySet()) {
            if (entry.getKey().getName().equals(workerClassName)) {
                return entry.getValue().get().create(appContext, workerParameters);
            }
        }
        // No matching class gives null, which makes WorkManager build the worker in its default
        // way.
        return null;
    }
}
