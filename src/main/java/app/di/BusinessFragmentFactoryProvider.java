/*
 * Each get() builds a new BusinessFragmentFactory from the appComponent and self of the held
 * PrenatalActivityInjector2, passing null as the third argument.
 */
package app.di;

import javax.inject.Provider;

public class BusinessFragmentFactoryProvider implements Provider<Object> {

    public final AppComponent.PrenatalActivityInjector2 component;

    public BusinessFragmentFactoryProvider(AppComponent.PrenatalActivityInjector2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BusinessFragmentFactory(component.appComponent, component.self, null);
    }
}
