/*
 * On each get(), returns a new SleepGraphActivitySubcomponentBuilder built from the held
 * AppComponent's self field, read at call time, and null.
 */
package app.di;

import javax.inject.Provider;

public class SleepGraphActivitySubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent component;

    public SleepGraphActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new AppComponent.SleepGraphActivitySubcomponentBuilder(this.component.self, null);
    }
}
