/*
 * An empty abstract Dagger module that declares no bindings of its own.
 */
package app.di;

import dagger.Module;

@Module
public abstract class ViewModule {}
