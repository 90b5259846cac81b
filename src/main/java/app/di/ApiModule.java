package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.config.NetworkMonitor;

public final class ApiModule implements Provider {
  /** Only the static provision method is used; an instance provides no value. */
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }

  /**
   * Throws NullPointerException if the module returns null, so callers never receive a null
   * monitor.
   */
  public static NetworkMonitor provideNetworkMonitor(AppModule module) {
    NetworkMonitor monitor = module.provideNetworkMonitor();
    Objects.requireNonNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
    return monitor;
  }
}
