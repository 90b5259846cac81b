/*
 * Each get() creates a new AppComponent.RooSettingsFragmentFactory from the fragment module's
 * appComponent and self, with null as the third argument.
 */
package app.di;

import javax.inject.Provider;

public class RooSettingsFragmentFactoryProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public RooSettingsFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The values are read at call time.
        return new AppComponent.RooSettingsFragmentFactory(component.appComponent, component.self, null);
    }
}
