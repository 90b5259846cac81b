/*
 * Supplies a new AppComponent.DailySummaryFragmentInjectorFactory on every get() call, built from
 * the held FragmentSubcomponentModule's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class DailySummaryFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public DailySummaryFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each call returns a distinct factory; null is always passed as the
        // third argument.
        return new AppComponent.DailySummaryFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
