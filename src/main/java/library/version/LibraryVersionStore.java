/*
 * Holds a set of library versions in a HashSet, plus a volatile static instance slot.
 */
package library.version;

import java.util.HashSet;
import java.util.Set;

public class LibraryVersionStore {

  public final Set<LibraryVersionInfo> libraries;


  public LibraryVersionStore() {
    this.libraries = new HashSet<>();
  }


  public static volatile LibraryVersionStore instance;

}
