/*
 * Holds a dispatcher and a map of components keyed by name; the map is annotated as guarded by the
 * registry's own lock.
 */
package component.registry;

import android.content.Context;

import androidx.annotation.GuardedBy;
import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

import component.Component;
import dispatch.Dispatcher;

public class ComponentRegistry {

  @GuardedBy("this")
  public final Map<String, Component> components = new HashMap<>();

  public final Dispatcher dispatcher;

  @VisibleForTesting(otherwise = 3)
  public ComponentRegistry(Context ctx, Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

}
