/*
 * Each get() returns a fresh BumpVideoInjector built from the appComponent and self of the held
 * PrenatalActivityInjector2, with null as the third argument.
 */
package app.di;

import javax.inject.Provider;

public class BumpVideoInjectorProvider implements Provider<Object> {

    public final AppComponent.PrenatalActivityInjector2 component;

    public BumpVideoInjectorProvider(AppComponent.PrenatalActivityInjector2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BumpVideoInjector(component.appComponent, component.self, null);
    }
}
