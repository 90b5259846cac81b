/*
 * Each get() returns a new FilterActivitySubcomponentBuilder built from the root AppComponent's
 * self field, with null as the second argument.
 */
package app.di;

import javax.inject.Provider;

public class FilterActivitySubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent module;

    public FilterActivitySubcomponentBuilderProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.FilterActivitySubcomponentBuilder(this.module.self, null);
    }
}
