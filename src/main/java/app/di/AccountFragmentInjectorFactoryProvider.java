/*
 * javax.inject Provider whose get() builds a new AppComponent.AccountFragmentInjectorFactory on
 * every call. It uses the component and self references of the start activity subcomponent it was
 * given; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class AccountFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.StartActivitySubcomponent parentState;

    public AccountFragmentInjectorFactoryProvider(AppComponent.StartActivitySubcomponent startActivitySubcomponent) {
        this.parentState = startActivitySubcomponent;
    }

    @Override
    public Object get() {
        return new AppComponent.AccountFragmentInjectorFactory(this.parentState.component, this.parentState.self, null);
    }
}
