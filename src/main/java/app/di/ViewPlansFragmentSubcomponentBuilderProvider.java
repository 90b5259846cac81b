/*
 * Each get() returns a new AppComponent.ViewPlansFragmentSubcomponentBuilder from the fragment
 * module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ViewPlansFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public ViewPlansFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Passes null last, and the fields are read per call.
        return new AppComponent.ViewPlansFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
