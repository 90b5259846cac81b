/*
 * Each get() builds a new AppComponent.VerifyEmailFragmentSubcomponentBuilder from the fragment
 * module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class VerifyEmailFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public VerifyEmailFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Passes null last, and two calls give two separate builders.
        return new AppComponent.VerifyEmailFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
