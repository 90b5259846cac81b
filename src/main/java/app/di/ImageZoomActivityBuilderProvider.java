/*
 * Each get() builds a new ImageZoomActivityBuilder from the held AppComponent's self field, read
 * at call time, and null.
 */
package app.di;

import javax.inject.Provider;

public class ImageZoomActivityBuilderProvider implements Provider<Object> {
    public final AppComponent component;

    public ImageZoomActivityBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public Object get() {
        return new AppComponent.ImageZoomActivityBuilder(this.component.self, null);
    }
}
