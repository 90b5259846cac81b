/*
 * Creates an AppComponent.PlansFragmentSubcomponentBuilder on each get call from the held fragment
 * module's appComponent and self, with a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class PlansFragmentSubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public PlansFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    /**
     * Nothing is reused between calls; each call returns a new builder as Object.
     */
    @Override
    public Object get() {
        return new AppComponent.PlansFragmentSubcomponentBuilder(this.parentState.appComponent, this.parentState.self, null);
    }
}
