/*
 * javax.inject Provider returning a new AppComponent.AlexaInstructionFragmentFactory on every
 * get(). It is built from the fragment subcomponent module's appComponent and self; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class AlexaInstructionFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public AlexaInstructionFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        return new AppComponent.AlexaInstructionFragmentFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
