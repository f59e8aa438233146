package jalb.riz9came.destinee;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncTaskExecutorService2<Params, Progress, Result> {
  private Handler handler;
  
  /**
   * A single daemon thread runs tasks one at a time in submit order and never keeps the process
   * alive on its own; it ends once idle and is started again for the next task.
   */
  private ExecutorService executor = newExecutor();
  
  private static ExecutorService newExecutor() {
    ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS,
        new LinkedBlockingQueue<>(), runnable -> {
          Thread thread = new Thread(runnable);
          thread.setDaemon(true);
          return thread;
        });
    pool.allowCoreThreadTimeOut(true);
    return pool;
  }
  
  protected AsyncTaskExecutorService2() {}
  
  protected void onPreExecute() {}
  
  protected abstract Result doInBackground(Params params);
  
  protected void onProgressUpdate(Progress value) {}
  
  protected abstract void onPostExecute(Result result);
  
  public ExecutorService getExecutor() {
    return this.executor;
  }
  
  public Handler getHandler() {
    if (this.handler == null)
      synchronized (AsyncTaskExecutorService2.class) {
        this.handler = new Handler(Looper.getMainLooper());
      }  
    return this.handler;
  }
  
  public void publishProgress(Progress value) {
    getHandler().post(() -> onProgressUpdate(value));
  }
  
  public void execute() {
    execute(null);
  }
  
  // onPreExecute and onPostExecute run on the main thread, doInBackground on the executor thread.
  public void execute(Params params) {
    // Posting first puts onPreExecute on the main thread even when execute is called elsewhere;
    // the background task is queued only after it returns.
    getHandler().post(() -> {
      onPreExecute();
      this.executor.execute(() -> {
        Result result = doInBackground(params);
        getHandler().post(() -> onPostExecute(result));
      });
    });
  }
  
  /**
   * Interrupts any running doInBackground; a shut-down executor cannot be restarted, so this
   * object runs no further tasks.
   */
  public void shutDown() {
    if (this.executor != null)
      this.executor.shutdownNow(); 
  }
  
  public boolean isCancelled() {
    return (this.executor == null || this.executor.isTerminated() || this.executor.isShutdown());
  }
}
