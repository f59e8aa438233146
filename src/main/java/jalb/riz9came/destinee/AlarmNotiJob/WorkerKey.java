package jalb.riz9came.destinee.AlarmNotiJob;

import androidx.work.ListenableWorker;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A @MapKey for a Class that extends {@link ListenableWorker}.
 *
 */
@MapKey
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WorkerKey {

  /**
   * The worker class of the annotated binding becomes its map key. Dagger rejects a class bound
   * twice.
   */
  Class<? extends ListenableWorker> value();
}
