/*
 * Builds a WaterTrackerInjector per get(), using the appComponent and self references of the
 * PrenatalActivityInjector2 it holds.
 */
package app.di;

import javax.inject.Provider;

public class WaterTrackerInjectorProvider implements Provider<Object> {
    public final AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2;

    public WaterTrackerInjectorProvider(AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2) {
        this.prenatalActivityInjector2 = prenatalActivityInjector2;
    }

    @Override
    public Object get() {
        // A new injector is created on each call, with null as the third argument.
        return new AppComponent.WaterTrackerInjector(this.prenatalActivityInjector2.appComponent, this.prenatalActivityInjector2.self, null);
    }
}
