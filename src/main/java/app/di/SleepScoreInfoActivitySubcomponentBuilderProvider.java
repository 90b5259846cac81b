/*
 * Each get() creates a new AppComponent.SleepScoreInfoActivitySubcomponentBuilder from the app
 * component's self field and null.
 */
package app.di;

import javax.inject.Provider;

public class SleepScoreInfoActivitySubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent component;

    public SleepScoreInfoActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        // Only self is read from the component.
        return new AppComponent.SleepScoreInfoActivitySubcomponentBuilder(this.component.self, null);
    }
}
