/*
 * Declares an injector over AppModule and WorkerBindingModule whose only product is a
 * WorkerProviderFactory.
 */
package jalb.riz9came.destinee.AlarmNotiJob;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, WorkerBindingModule.class})
public interface ApplicationComponent {
    WorkerProviderFactory workerProviderFactory();
}
