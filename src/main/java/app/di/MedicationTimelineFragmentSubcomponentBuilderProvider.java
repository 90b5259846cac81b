/*
 * Supplies a new AppComponent.MedicationTimelineFragmentSubcomponentBuilder per get call, taking
 * appComponent and self from the stored module plus a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class MedicationTimelineFragmentSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public MedicationTimelineFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    /**
     * The result must be cast by the caller, since it is typed as Object.
     */
    @Override
    public Object get() {
        return new AppComponent.MedicationTimelineFragmentSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
