/*
 * Constructs a BumpTrackerInjector on every get(), drawing the root component and self reference
 * from the PrenatalActivityInjector2 it wraps.
 */
package app.di;

import javax.inject.Provider;

public class BumpTrackerInjectorProvider implements Provider<Object> {
    public final AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2;

    public BumpTrackerInjectorProvider(AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2) {
        this.prenatalActivityInjector2 = prenatalActivityInjector2;
    }

    @Override
    public Object get() {
        // Unlike the start-activity providers, this parent names its root reference appComponent.
        return new AppComponent.BumpTrackerInjector(this.prenatalActivityInjector2.appComponent, this.prenatalActivityInjector2.self, null);
    }
}
