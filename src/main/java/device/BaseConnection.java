/*
 * Abstract base for a named device connection: it holds a ConnectionState, starting at DISCONNECT,
 * and forwards state changes and incoming data to listeners kept through SoftReferences in a
 * public list. setState and notifyData both lock the instance, so they never interleave on one
 * connection. Equality and hashing rest only on name, which defaults to the concrete class's
 * simple name.
 */
package device;

import bf.Constants;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import ye.Command;
import ye.ConnectionListener;
import ye.DataListener2;

/**
 * BaseConnection
 */
public abstract class BaseConnection implements Command {

  public enum ConnectionType {
    BLE, TCP
  }

  /**
   * Static, so one cached thread pool is shared by every connection of every subclass.
   */
  public static ExecutorService executor = Executors.newCachedThreadPool();
    /** address */
  public String address;
    /** name  */
  public String name = getClass().getSimpleName();
    /** listener list */
  public final ArrayList<SoftReference<ConnectionListener>> listeners = new ArrayList<SoftReference<ConnectionListener>>();
    /** connectionState */
  public ConnectionState state;

  public BaseConnection() {
    ConnectionType typer = ConnectionType.BLE;
    state = ConnectionState.DISCONNECT;
  }

  /**
   * set state.
   */
  public synchronized void setState(ConnectionState state) {
    Objects.toString(this.state);
    Objects.toString(state);
    listeners.size();
    int logLevel = Constants.logLevel;
    this.state = state;
    if (listeners.size() > 0) {
      // Cleared references are skipped here but stay in the list; only notifyData removes them.
      for (final SoftReference<ConnectionListener> closure : listeners) {
        if (closure.get() != null) {
          closure.get().onConnectionStateChanged(this, state);
        }
      }
    }
  }

  /**
   * notify data
   */
  public synchronized void notifyData(final CallbackData data) {
    if (listeners.size() > 0) {

      // An explicit iterator lets cleared references be removed mid-walk without a
      // ConcurrentModificationException.
      Iterator<SoftReference<ConnectionListener>> iterator = listeners.iterator();

      while (iterator.hasNext()) {
        // Every live listener must also implement DataListener2, or the cast throws
        // ClassCastException.
        ConnectionListener listener = iterator.next().get();
        if (listener == null) {
          iterator.remove();
        } else {
          ((DataListener2) listener).onDataCallback(data);
        }
      }

    }
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    BaseConnection that = (BaseConnection) o;

    // Two instances of the same subclass that keep their default names compare equal.
    return name != null ? name.equals(that.name) : that.name == null;
  }

  @Override public int hashCode() {
    return name != null ? name.hashCode() : 0;
  }

  @Override public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append(name);
    sb.append(" connS:");
    sb.append(state);
    return sb.toString();
  }
}
