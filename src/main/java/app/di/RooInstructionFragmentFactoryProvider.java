/*
 * Each get() returns a new AppComponent.RooInstructionFragmentFactory made from the fragment
 * module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class RooInstructionFragmentFactoryProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public RooInstructionFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third constructor argument is always null here.
        return new AppComponent.RooInstructionFragmentFactory(component.appComponent, component.self, null);
    }
}
