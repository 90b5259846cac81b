/*
 * Returns a fresh AppComponent.PlansSummaryFragmentInjectorFactory2 on every get call, taking
 * component and self from the stored start activity subcomponent plus null.
 */
package app.di;

import javax.inject.Provider;

public class PlansSummaryFragmentInjectorFactory2Provider implements Provider<Object> {
    public final AppComponent.StartActivitySubcomponent parentState;

    public PlansSummaryFragmentInjectorFactory2Provider(AppComponent.StartActivitySubcomponent startActivitySubcomponent) {
        this.parentState = startActivitySubcomponent;
    }

    /**
     * parentState is read on each call, so a null subcomponent fails only here.
     */
    @Override
    public Object get() {
        return new AppComponent.PlansSummaryFragmentInjectorFactory2(this.parentState.component, this.parentState.self, null);
    }
}
