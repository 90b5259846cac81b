/*
 * Each get call returns a new AppComponent.TrackerContentVideoSubcomponentBuilder made from the
 * held AppComponent's self reference, so each caller gets its own builder.
 */
package app.di;

import javax.inject.Provider;

public class TrackerContentVideoSubcomponentBuilderProvider implements Provider<Object> {
    public final AppComponent module;

    public TrackerContentVideoSubcomponentBuilderProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.TrackerContentVideoSubcomponentBuilder(module.self, null);
    }
}
