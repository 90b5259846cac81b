/*
 * Returns a new BtChangePrimaryNumberFragmentInjectorFactory from each get(), built from the
 * stored StartActivitySubcomponent's appComponent and self fields plus a null third argument.
 */
package app.di;

import javax.inject.Provider;

public class ComponentBoundProviderE implements Provider<Object> {

    public final AppComponent.StartActivitySubcomponent component;

    public ComponentBoundProviderE(AppComponent.StartActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BtChangePrimaryNumberFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
