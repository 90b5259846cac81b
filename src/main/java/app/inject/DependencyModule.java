package app.inject;

import android.content.Context;

import androidx.work.WorkerParameters;

/** Holds the context and parameters of the one worker that a worker subcomponent makes. */
public final class DependencyModule {
    public final Context context;
    public final WorkerParameters workerParameters;

    public DependencyModule(Context context, WorkerParameters workerParameters) {
        this.context = context;
        this.workerParameters = workerParameters;
    }

    public Context provideContext() {
        return context;
    }

    public WorkerParameters provideWorkerParameters() {
        return workerParameters;
    }
}
