/*
 * Hands out a new AppComponent.FeedsArticlesFragmentInjectorFactory on each get call, taking
 * component and parent from the stored feeds subcomponent plus a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class FeedsArticlesFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.FeedsFragmentSubcomponent parentState;

    public FeedsArticlesFragmentInjectorFactoryProvider(AppComponent.FeedsFragmentSubcomponent feedsFragmentSubcomponent) {
        this.parentState = feedsFragmentSubcomponent;
    }

    /**
     * Each call reads parentState again, so the values are never cached.
     */
    @Override
    public Object get() {
        return new AppComponent.FeedsArticlesFragmentInjectorFactory(this.parentState.component, this.parentState.parent, null);
    }
}
