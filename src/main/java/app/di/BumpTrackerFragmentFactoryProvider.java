/*
 * Each get() builds a new BumpTrackerFragmentFactory from the appComponent and self of the held
 * FragmentSubcomponentModule, with null as its third argument.
 */
package app.di;

import javax.inject.Provider;

public class BumpTrackerFragmentFactoryProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public BumpTrackerFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BumpTrackerFragmentFactory(component.appComponent, component.self, null);
    }
}
