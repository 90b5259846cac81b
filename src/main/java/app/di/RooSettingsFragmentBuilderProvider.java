/*
 * Each get() creates a new AppComponent.RooSettingsFragmentBuilder from the settings activity
 * injector's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class RooSettingsFragmentBuilderProvider implements Provider<Object> {

    public final AppComponent.RooSettingsActivityInjector component;

    public RooSettingsFragmentBuilderProvider(AppComponent.RooSettingsActivityInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Passes null as the third argument on every call.
        return new AppComponent.RooSettingsFragmentBuilder(component.appComponent, component.self, null);
    }
}
