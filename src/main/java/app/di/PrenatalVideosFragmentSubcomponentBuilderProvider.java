/*
 * Builds an AppComponent.PrenatalVideosFragmentSubcomponentBuilder on every get call from the held
 * module's appComponent and self, passing null last.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalVideosFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public PrenatalVideosFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    /**
     * A null component surfaces here as a NullPointerException rather than at construction.
     */
    @Override
    public Object get() {
        return new AppComponent.PrenatalVideosFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
