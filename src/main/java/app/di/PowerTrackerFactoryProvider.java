/*
 * Returns a new PowerTrackerFactory on every get() call, built from the held injector's
 * appComponent and self fields plus a null third argument.
 */
package app.di;

import javax.inject.Provider;

public class PowerTrackerFactoryProvider implements Provider<Object> {
    public final AppComponent.PrenatalActivityInjector2 source;

    public PowerTrackerFactoryProvider(AppComponent.PrenatalActivityInjector2 source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new AppComponent.PowerTrackerFactory(source.appComponent, source.self, null);
    }
}
