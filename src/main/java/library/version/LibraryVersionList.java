/*
 * Builds a space-separated list of name/version entries. The set given at construction is
 * formatted once and kept in versions. describe appends whatever is currently in the shared store.
 */
package library.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class LibraryVersionList implements ArgsConstructorMarker {

  public final String versions;
  public final LibraryVersionStore store;

  public LibraryVersionList(Set<LibraryVersionInfo> versions, LibraryVersionStore store) {
    this.versions = formatVersions(versions);
    this.store = store;
  }

  /**
   * Each entry becomes name/version with a single space only between entries; for a and version 1
   * plus b and version 2 the result is "a/1 b/2" in set iteration order, and an empty set gives
   * "".
   */
  public static String formatVersions(Set<LibraryVersionInfo> library) {
    StringBuilder sb = new StringBuilder();
    Iterator<LibraryVersionInfo> iterator = library.iterator();

    while(iterator.hasNext()) {
      LibraryVersionInfo version = iterator.next();
      sb.append(version.getLibraryName());
      sb.append('/');
      sb.append(version.getVersion());
      if (iterator.hasNext()) {
        sb.append(' ');
      }
    }

    return sb.toString();
  }


  @Override
  public String describe() {
    Set<LibraryVersionInfo> registered;
    synchronized (this.store.libraries) {
      registered = Collections.unmodifiableSet(this.store.libraries);
    }
    // With an empty store the construction-time string is returned as is, so no trailing space is
    // added.
    if (registered.isEmpty()) {
      return versions;
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append(this.versions);
      sb.append(' ');
      Set<LibraryVersionInfo> current;
      synchronized (this.store.libraries) {
        current = Collections.unmodifiableSet(this.store.libraries);
      }
      sb.append(formatVersions(current));
      return sb.toString();
    }
  }
}
