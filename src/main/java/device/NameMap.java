/*
 * Integer-keyed HashMap that also carries a separate public list of names.
 */
package device;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * name map
 */
public class NameMap<T> extends HashMap<Integer, T> {
  public ArrayList<String> names = new ArrayList<>();

}
