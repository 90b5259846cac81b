/*
 * Each get() returns a new AppComponent.UpdateEmailFragmentSubcomponentBuilder from the fragment
 * module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class UpdateEmailFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public UpdateEmailFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third argument is always null, and nothing is cached.
        return new AppComponent.UpdateEmailFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
