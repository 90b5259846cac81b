/*
 * Each get() creates a new AppComponent.WeightTrackerFragmentFactory from the fragment module's
 * appComponent and self, plus null.
 */
package app.di;

import javax.inject.Provider;

public class WeightTrackerFragmentFactoryProvider implements Provider<Object> {
    /**
     * The module from the constructor, whose appComponent and self are read on each get().
     */
    public final AppComponent.FragmentSubcomponentModule parentState;

    public WeightTrackerFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        return new AppComponent.WeightTrackerFragmentFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
