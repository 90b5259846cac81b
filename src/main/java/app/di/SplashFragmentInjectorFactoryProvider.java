/*
 * Each get() builds a new AppComponent.SplashFragmentInjectorFactory from the start activity
 * subcomponent's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class SplashFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.StartActivitySubcomponent component;

    public SplashFragmentInjectorFactoryProvider(AppComponent.StartActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third argument is always null, and nothing is cached.
        return new AppComponent.SplashFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
