/*
 * Each get() builds a new BabyWellnessFragmentSubcomponentBuilder from the appComponent and self
 * of the FragmentSubcomponentModule given at construction, with null as its third argument.
 */
package app.di;

import javax.inject.Provider;

public class BabyWellnessFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public BabyWellnessFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BabyWellnessFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
