/*
 * Creates an AppComponent.MemberSubcomponentBuilder on each get call from the held module's
 * appComponent and self, with null last.
 */
package app.di;

import javax.inject.Provider;

public class MemberSubcomponentBuilderProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public MemberSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    /**
     * Nothing is reused; every call allocates a new builder.
     */
    @Override
    public Object get() {
        return new AppComponent.MemberSubcomponentBuilder(component.appComponent, component.self, null);
    }
}
