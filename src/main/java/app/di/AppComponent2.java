/*
 * Dagger component over AppModule2 that declares no methods, so it exposes no bindings to callers.
 */
package app.di;

import dagger.Component;

@Component(modules = AppModule2.class)
public interface AppComponent2 {}
