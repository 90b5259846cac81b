/*
 * Returns a new FeedsActivitySubcomponentBuilder on every get(), passing the stored AppComponent's
 * self field as read at that moment, plus null.
 */
package app.di;

import javax.inject.Provider;

public class FeedsActivitySubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent component;

    public FeedsActivitySubcomponentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new AppComponent.FeedsActivitySubcomponentBuilder(this.component.self, null);
    }
}
