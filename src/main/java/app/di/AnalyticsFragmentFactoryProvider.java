/*
 * javax.inject Provider returning a new AppComponent.AnalyticsFragmentFactory on every get(). It
 * is built from the stored PrenatalActivityInjector2's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class AnalyticsFragmentFactoryProvider implements Provider<Object> {

    public final AppComponent.PrenatalActivityInjector2 component;

    public AnalyticsFragmentFactoryProvider(AppComponent.PrenatalActivityInjector2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.AnalyticsFragmentFactory(component.appComponent, component.self, null);
    }
}
