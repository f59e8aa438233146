/*
 * Contract for creating one worker type from a context and WorkManager parameters;
 * DaggerApplicationComponent keys these by worker class.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface ChildWorkerFactory {
    ListenableWorker create(
            Context context,
            WorkerParameters workerParams
    );
}
