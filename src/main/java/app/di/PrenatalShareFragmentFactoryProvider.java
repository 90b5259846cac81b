/*
 * Creates an AppComponent.PrenatalShareFragmentFactory on each get call from the held module's
 * appComponent and self, passing null last.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalShareFragmentFactoryProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public PrenatalShareFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    /**
     * The caller must cast the Object result to the factory type.
     */
    @Override
    public Object get() {
        return new AppComponent.PrenatalShareFragmentFactory(component.appComponent, component.self, null);
    }
}
