/*
 * Supplies values from a DependencyModule through the javax.inject Provider interface, with the id
 * fixed at construction choosing which module method get calls: id 0 yields the context and any
 * other id yields the worker parameters. Either result is null-checked, so a module that returns
 * null makes get throw NullPointerException instead of passing null on.
 */
package app.inject;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.Objects;

import javax.inject.Provider;

public final class DelegatingProvider implements Provider {
    public final int id;
    public final DependencyModule delegate;

    public DelegatingProvider(DependencyModule dependencyModule, int id) {
        this.id = id;
        if (id != 1) {
            this.delegate = dependencyModule;
            return;
        }
        this.delegate = dependencyModule;
    }

    @Override
    public Object get() {
        // 0 provides the context, anything else the worker parameters
        switch (this.id) {
            case 0:
                Context context = this.delegate.provideContext();
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return context;
            default:
                WorkerParameters parameters = this.delegate.provideWorkerParameters();
                Objects.requireNonNull(parameters, "Cannot return null from a non-@Nullable @Provides method");
                return parameters;
        }
    }
}
