/*
 * Returns a new WeightTrackerInjector on every call, built from the PrenatalActivityInjector2's
 * appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class WeightTrackerInjectorProvider implements Provider<Object> {
    public final AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2;

    public WeightTrackerInjectorProvider(AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2) {
        this.prenatalActivityInjector2 = prenatalActivityInjector2;
    }

    @Override
    public Object get() {
        // There is no caching, so repeated calls give distinct injectors; null is passed third.
        return new AppComponent.WeightTrackerInjector(this.prenatalActivityInjector2.appComponent, this.prenatalActivityInjector2.self, null);
    }
}
