/*
 * Another binding-free Dagger module; listing it in includes adds no bindings.
 */
package app.di;

@dagger.Module
public abstract class EmptyModule2 {}
