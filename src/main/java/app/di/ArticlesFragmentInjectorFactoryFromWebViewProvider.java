/*
 * javax.inject Provider returning a new AppComponent.ArticlesFragmentInjectorFactory on every
 * get(). It is built from the web view activity subcomponent's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ArticlesFragmentInjectorFactoryFromWebViewProvider implements Provider<Object> {

    public final AppComponent.WebViewActivitySubcomponent component;

    public ArticlesFragmentInjectorFactoryFromWebViewProvider(AppComponent.WebViewActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.ArticlesFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
