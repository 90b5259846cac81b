/*
 * Dagger module with no bindings; including it, as AppModule2 does, adds nothing.
 */
package app.di;

import dagger.Module;

@Module
public abstract class EmptyModule3 {}
