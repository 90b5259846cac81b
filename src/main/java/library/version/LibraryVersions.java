package library.version;

import android.content.Context;

import app.tasks.Component;
import app.tasks.Dependency;

public class LibraryVersions {


  public interface ContextProvider<T> {
  }

  private LibraryVersions() {
  }

  public static Component<?> libraryVersion(String name, String legacyVersion) {
    return Component.of(new LibraryVersion(name, legacyVersion), LibraryVersionInfo.class);
  }

  public static Component<?> libraryVersionWithContext(String name, ContextProvider<Context> contextProvider) {
    Component.Builder builder = Component.builder(LibraryVersionInfo.class);
    builder.type = 1;
    builder.add(new Dependency(Context.class, 1, 0));
    builder.factory(new ComponentFactory(name, contextProvider));
    return builder.build();
  }

}
