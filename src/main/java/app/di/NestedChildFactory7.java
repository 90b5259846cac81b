/*
 * Returns a new AppComponent.MediaListFragmentInjectorFactory from every get() call, passing the
 * parent MediaListActivityInjector's component and self fields, read at call time, plus a trailing
 * null.
 */
package app.di;

import javax.inject.Provider;

public class NestedChildFactory7 implements Provider<Object> {
    public final AppComponent.MediaListActivityInjector parentState;

    public NestedChildFactory7(AppComponent.MediaListActivityInjector mediaListActivityInjector) {
        this.parentState = mediaListActivityInjector;
    }

    @Override
    public Object get() {
        return new AppComponent.MediaListFragmentInjectorFactory(this.parentState.component, this.parentState.self, null);
    }
}
