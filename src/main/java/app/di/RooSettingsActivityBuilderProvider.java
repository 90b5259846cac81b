/*
 * Each get() returns a new RooSettingsActivityBuilder, made from the stored AppComponent's self
 * field at call time, and null.
 */
package app.di;

import javax.inject.Provider;

public class RooSettingsActivityBuilderProvider implements Provider<Object> {
    public final AppComponent component;

    public RooSettingsActivityBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new AppComponent.RooSettingsActivityBuilder(this.component.self, null);
    }
}
