/*
 * Each get() builds a MediaListFragmentInjectorFactory parented on the media-list activity
 * injector's component and self fields.
 */
package app.di;

import javax.inject.Provider;

public class MediaListFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.MediaListActivityInjector mediaListActivityInjector;

    public MediaListFragmentInjectorFactoryProvider(AppComponent.MediaListActivityInjector mediaListActivityInjector) {
        this.mediaListActivityInjector = mediaListActivityInjector;
    }

    @Override
    public Object get() {
        // The fields are read on each call; the third argument is always null.
        return new AppComponent.MediaListFragmentInjectorFactory(this.mediaListActivityInjector.component, this.mediaListActivityInjector.self, null);
    }
}
