/*
 * Hands out a new MonitorDetailFragmentFactory per get(), using the fragment subcomponent module's
 * appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class MonitorDetailFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule;

    public MonitorDetailFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.fragmentSubcomponentModule = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        // The result is typed Object, so the consumer casts it; the trailing argument is null.
        return new AppComponent.MonitorDetailFragmentFactory(this.fragmentSubcomponentModule.appComponent, this.fragmentSubcomponentModule.self, null);
    }
}
