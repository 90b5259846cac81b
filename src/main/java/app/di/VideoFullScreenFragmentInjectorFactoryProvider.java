/*
 * Each get() creates a new AppComponent.VideoFullScreenFragmentInjectorFactory from the fragment
 * module's appComponent and self, plus null.
 */
package app.di;

import javax.inject.Provider;

public class VideoFullScreenFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * The module passed to the constructor, set once and read on every get().
     */
    public final AppComponent.FragmentSubcomponentModule parentState;

    public VideoFullScreenFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        return new AppComponent.VideoFullScreenFragmentInjectorFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
