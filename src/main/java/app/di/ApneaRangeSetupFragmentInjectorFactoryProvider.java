/*
 * Hands out a new ApneaRangeSetupFragmentInjectorFactory per get() call, wired to the appComponent
 * and self held by the given fragment subcomponent module.
 */
package app.di;

import javax.inject.Provider;

public class ApneaRangeSetupFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule;

    public ApneaRangeSetupFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.fragmentSubcomponentModule = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        // The factory is typed Object here, so whoever consumes this provider casts it; the final
        // argument is always null.
        return new AppComponent.ApneaRangeSetupFragmentInjectorFactory(this.fragmentSubcomponentModule.appComponent, this.fragmentSubcomponentModule.self, null);
    }
}
