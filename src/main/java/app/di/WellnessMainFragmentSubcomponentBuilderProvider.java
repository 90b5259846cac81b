/*
 * Each get() returns a new AppComponent.WellnessMainFragmentSubcomponentBuilder from the fragment
 * module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class WellnessMainFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public WellnessMainFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The last argument is always null, and no instance is kept.
        return new AppComponent.WellnessMainFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
