/*
 * Each get() builds a separate AppComponent.SleepAppWidgetProviderX4Builder from the held
 * component's self and a null second argument, typed as Object.
 */
package app.di;

import javax.inject.Provider;

public class SleepAppWidgetProviderX4BuilderProvider implements Provider<Object> {

    public final AppComponent component;

    public SleepAppWidgetProviderX4BuilderProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.SleepAppWidgetProviderX4Builder(component.self, null);
    }
}
