/*
 * javax.inject Provider whose get() returns a new
 * AppComponent.AccountSettingsFragmentInjectorFactory on every call. It is built from the fragment
 * subcomponent module's appComponent and self references.
 */
package app.di;

import javax.inject.Provider;

public class AccountSettingsFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public AccountSettingsFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        return new AppComponent.AccountSettingsFragmentInjectorFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
