/*
 * Each get() builds a new BreathingExerciseFactory from the appComponent and self of the held
 * PrenatalActivityInjector2, with null as the third argument.
 */
package app.di;

import javax.inject.Provider;

public class BreathingExerciseFactoryProvider implements Provider<Object> {

    public final AppComponent.PrenatalActivityInjector2 component;

    public BreathingExerciseFactoryProvider(AppComponent.PrenatalActivityInjector2 component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.BreathingExerciseFactory(component.appComponent, component.self, null);
    }
}
