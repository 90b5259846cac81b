/*
 * Builds a KickTrackerInjector per get(), drawing appComponent and self from the
 * PrenatalActivityInjector2 held here.
 */
package app.di;

import javax.inject.Provider;

public class KickTrackerInjectorProvider implements Provider<Object> {
    public final AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2;

    public KickTrackerInjectorProvider(AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2) {
        this.prenatalActivityInjector2 = prenatalActivityInjector2;
    }

    @Override
    public Object get() {
        // Nothing is cached; each call returns a distinct injector with null as its third
        // argument.
        return new AppComponent.KickTrackerInjector(this.prenatalActivityInjector2.appComponent, this.prenatalActivityInjector2.self, null);
    }
}
