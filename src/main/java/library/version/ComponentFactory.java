/*
 * Creates a component instance in one of two ways, chosen by which constructor built the factory.
 * Kind 0 pulls a Context from the container and wraps the provider's extracted string in a
 * LibraryVersion under the stored name. Kind 1 delegates to another component's factory inside a
 * trace section named after the stored name.
 */
package library.version;

import android.content.Context;
import android.os.Trace;

import app.tasks.Component;
import app.tasks.ComponentContainer;
import app.tasks.Factory;

public final class ComponentFactory implements Factory {

    /**
     * 0 means payload is a ContextProvider and 1 means it is a Component; create casts payload on
     * that basis.
     */
    public final int kind;
    public final String name;
    public final Object payload;

    public ComponentFactory(String name2, LibraryVersions.ContextProvider contextProvider) {
    this.kind = 0;
    this.name = name2;
    this.payload = contextProvider;
  }
  public ComponentFactory(String name2, Component component) {
    this.kind = 1;
    this.name = name2;
    this.payload = component;
  }


  @Override
  public final Object create(ComponentContainer container) {
    switch (this.kind) {
      case 0:
      {
        final String legacyString = this.name;
        final LibraryVersions.ContextProvider contextProvider = (LibraryVersions.ContextProvider) this.payload;
        final Context context = container.get(Context.class);
        // The provider selects which property of the app is reported as the version.
        String version = contextProvider.extract(context);
        return new LibraryVersion(legacyString, version);
      }
      default:
      {
        String str = this.name;
        Component lv = ((Component) this.payload);
        try {
          Trace.beginSection(str);
          return lv.factory.create(container);
        } finally {
          Trace.endSection();
        }
      }
    }
  }
}
