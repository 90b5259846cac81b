/*
 * Each get() returns a new AppComponent.VerifyPhoneNumberFragmentSubcomponentBuilder from the
 * fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class VerifyPhoneNumberFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public VerifyPhoneNumberFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The last argument is always null, and each call yields its own builder.
        return new AppComponent.VerifyPhoneNumberFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
