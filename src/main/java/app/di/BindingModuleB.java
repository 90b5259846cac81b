/*
 * Declares a Dagger module with no bindings, so including it adds nothing to a graph.
 */
package app.di;

@dagger.Module
public abstract class BindingModuleB {}
