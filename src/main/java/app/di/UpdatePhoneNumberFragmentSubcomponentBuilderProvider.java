/*
 * Each get() returns a new AppComponent.UpdatePhoneNumberFragmentSubcomponentBuilder from the
 * fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class UpdatePhoneNumberFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public UpdatePhoneNumberFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third argument is null, and each call makes a new builder without keeping one.
        return new AppComponent.UpdatePhoneNumberFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
