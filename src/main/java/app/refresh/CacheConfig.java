package app.refresh;

import javax.inject.Inject;

import app.database.AppComponent;

import app.di.AppComponent2;
import app.di.AppComponent2Impl;
import app.di.AppModule2;

public class CacheConfig {

    /**
     * The field is injected after the constructor runs, so the constructor cannot read cache.
     */
    @Inject
    public AppComponent cache;

    public AppComponent2 store;

    @Inject
    public CacheConfig() {
        new AppComponent2Impl.Builder(null);
        store = new AppComponent2Impl(new AppModule2(), null);
    }
}
