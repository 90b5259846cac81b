package app.inject;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

/**
 * Makes each worker through a worker subcomponent: the subcomponent is built for the worker's
 * context and parameters, and its provider for the worker's class name makes the worker with its
 * dependencies. A class with no provider gets null, so WorkManager falls back to its default
 * factory.
 */
public final class InjectingWorkerFactory extends WorkerFactory {

    /** Builds a worker subcomponent: the worker providers by class name, for one module. */
    public interface SubcomponentFactory {
        Map<String, Provider<? extends ListenableWorker>> create(DependencyModule module);
    }

    public final SubcomponentFactory subcomponentFactory;

    public InjectingWorkerFactory(SubcomponentFactory subcomponentFactory) {
        this.subcomponentFactory = subcomponentFactory;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName,
                                         WorkerParameters workerParameters) {
        Map<String, Provider<? extends ListenableWorker>> providers =
                subcomponentFactory.create(new DependencyModule(appContext, workerParameters));
        Provider<? extends ListenableWorker> provider = providers.get(workerClassName);
        return provider == null ? null : provider.get();
    }
}
