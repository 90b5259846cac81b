package app.di;

import javax.inject.Provider;

/**
 * Each get() returns a new NorleRaLaunchActivityBuilder built on module.self. Nothing is
 * cached between calls.
 */
public class NorleRaLaunchActivityBuilderProvider implements Provider<Object> {
    public final AppComponent module;

    public NorleRaLaunchActivityBuilderProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.NorleRaLaunchActivityBuilder(this.module.self, null);
    }
}
