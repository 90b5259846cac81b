/*
 * Produces a new AppComponent.FeedsVideosFragmentBuilderFromSleepTrackerSubcomponent per get call
 * from the held source's parentComponent and self, passing null last.
 */
package app.di;

import javax.inject.Provider;

public class FeedsVideosFragmentBuilderFromSleepTrackerSubcomponentProvider implements Provider<Object> {
    public final AppComponent.SleepTrackerActivityInjector source;

    public FeedsVideosFragmentBuilderFromSleepTrackerSubcomponentProvider(AppComponent.SleepTrackerActivityInjector source) {
        this.source = source;
    }

    /**
     * The source fields are read at call time, not at construction.
     */
    @Override
    public Object get() {
        return new AppComponent.FeedsVideosFragmentBuilderFromSleepTrackerSubcomponent(source.parentComponent, source.self, null);
    }
}
