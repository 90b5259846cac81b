package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new NorleRaLaunchFragmentBuilder from the
 * NorleRaLaunchActivitySubcomponent's component and self fields. The result is typed Object.
 */
public class NorleRaLaunchFragmentBuilderProvider implements Provider<Object> {
    public final AppComponent.NorleRaLaunchActivitySubcomponent norleRaLaunchActivitySubcomponent;

    public NorleRaLaunchFragmentBuilderProvider(AppComponent.NorleRaLaunchActivitySubcomponent norleRaLaunchActivitySubcomponent) {
        this.norleRaLaunchActivitySubcomponent = norleRaLaunchActivitySubcomponent;
    }

    @Override
    public Object get() {
        return new AppComponent.NorleRaLaunchFragmentBuilder(this.norleRaLaunchActivitySubcomponent.component, this.norleRaLaunchActivitySubcomponent.self, null);
    }
}
