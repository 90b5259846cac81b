/*
 * Supplies a new AppComponent.PrenatalMainFragmentFactory per get call, taking appComponent and
 * self from the stored fragment module plus null.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalMainFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public PrenatalMainFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    /**
     * Nothing is cached; each call returns a distinct factory typed as Object.
     */
    @Override
    public Object get() {
        return new AppComponent.PrenatalMainFragmentFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
