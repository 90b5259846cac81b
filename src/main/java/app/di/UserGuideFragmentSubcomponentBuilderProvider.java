/*
 * Each get() builds a new AppComponent.UserGuideFragmentSubcomponentBuilder from the fragment
 * module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class UserGuideFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public UserGuideFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third argument is always null, and the fields are read per call.
        return new AppComponent.UserGuideFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
