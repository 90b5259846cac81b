/*
 * Hands out a new AppComponent.PrenatalFragmentInjector on each get call, wired from the stored
 * prenatal activity injector's appComponent and self plus null.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalFragmentInjectorProvider implements Provider<Object> {
    public final AppComponent.PrenatalActivityInjector2 parentState;

    public PrenatalFragmentInjectorProvider(AppComponent.PrenatalActivityInjector2 prenatalActivityInjector2) {
        this.parentState = prenatalActivityInjector2;
    }

    /**
     * The fields are read at call time, and every call allocates a separate object.
     */
    @Override
    public Object get() {
        return new AppComponent.PrenatalFragmentInjector(this.parentState.appComponent, this.parentState.self, null);
    }
}
