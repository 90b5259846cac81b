/*
 * Every get() creates a new FeedsVideosFragmentInjectorFactory from the stored subcomponent's
 * component and parent fields, read at call time, with null as the last argument, so no instance
 * is reused.
 */
package app.di;

import javax.inject.Provider;

public class FeedsVideosFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.FeedsFragmentSubcomponent parentState;

    public FeedsVideosFragmentInjectorFactoryProvider(AppComponent.FeedsFragmentSubcomponent feedsFragmentSubcomponent) {
        this.parentState = feedsFragmentSubcomponent;
    }

    @Override
    public Object get() {
        return new AppComponent.FeedsVideosFragmentInjectorFactory(this.parentState.component, this.parentState.parent, null);
    }
}
