/*
 * Each get() builds a new AppComponent.VideosFragmentInjectorFactory from the web view activity
 * subcomponent's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class VideosFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.WebViewActivitySubcomponent component;

    public VideosFragmentInjectorFactoryProvider(AppComponent.WebViewActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third argument is always null, and nothing is cached.
        return new AppComponent.VideosFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
