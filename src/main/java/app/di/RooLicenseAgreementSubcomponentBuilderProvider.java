/*
 * Supplies a new AppComponent.RooLicenseAgreementSubcomponentBuilder on each get(), from the
 * fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class RooLicenseAgreementSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public RooLicenseAgreementSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // No instance is kept, and the last argument is always null.
        return new AppComponent.RooLicenseAgreementSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
