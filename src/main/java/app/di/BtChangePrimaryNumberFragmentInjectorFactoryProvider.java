/*
 * Each get() builds a new BtChangePrimaryNumberFragmentInjectorFactory from the appComponent and
 * self of the held StartActivitySubcomponent, passing null as the third constructor argument.
 */
package app.di;

import javax.inject.Provider;

public class BtChangePrimaryNumberFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.StartActivitySubcomponent component;

    public BtChangePrimaryNumberFragmentInjectorFactoryProvider(AppComponent.StartActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BtChangePrimaryNumberFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
