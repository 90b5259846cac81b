/*
 * Each get() builds a new BtPrimaryNumberVerificationFragmentInjectorFactory from the appComponent
 * and self of the held StartActivitySubcomponent, passing null as the third argument.
 */
package app.di;

import javax.inject.Provider;

public class BtPrimaryNumberVerificationFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.StartActivitySubcomponent component;

    public BtPrimaryNumberVerificationFragmentInjectorFactoryProvider(AppComponent.StartActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BtPrimaryNumberVerificationFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
