/*
 * Provides a new TimelineFeverCycleFragmentSubcomponentBuilder on each call, parented on the
 * fragment subcomponent module passed to the constructor.
 */
package app.di;

import javax.inject.Provider;

public class TimelineFeverCycleFragmentSubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule;

    public TimelineFeverCycleFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.fragmentSubcomponentModule = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        // Nothing is cached, so repeated calls yield distinct builders; null fills the third
        // argument.
        return new AppComponent.TimelineFeverCycleFragmentSubcomponentBuilder(this.fragmentSubcomponentModule.appComponent, this.fragmentSubcomponentModule.self, null);
    }
}
