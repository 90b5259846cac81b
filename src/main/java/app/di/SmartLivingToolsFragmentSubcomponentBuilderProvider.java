/*
 * Each get() supplies a new AppComponent.SmartLivingToolsFragmentSubcomponentBuilder from the
 * fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class SmartLivingToolsFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public SmartLivingToolsFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The last argument is always null, and the fields are read per call.
        return new AppComponent.SmartLivingToolsFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
