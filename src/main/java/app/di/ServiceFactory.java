/*
 * Supplies one dependency from an AppModule chosen by caseId: 0 yields the crash key reporter, any
 * other value the remote config reader, and a null result throws NullPointerException.
 */
package app.di;

import java.util.Objects;

import javax.inject.Provider;

import app.config.CrashKeyReporter;
import app.config.RemoteConfigReader;

public final class ServiceFactory implements Provider {
  public final AppModule module;

  public final int caseId;

  public ServiceFactory(AppModule module, int caseId) {
    this.caseId = caseId;
    // Both branches store the same module, so caseId only matters in get().
    if (caseId != 1) {
      this.module = module;
      return;
    }
    this.module = module;
  }

  @Override
  public Object get() {
    switch (caseId) {
      case 0: {
        CrashKeyReporter reporter = module.provideCrashKeyReporter();
        Objects.requireNonNull(reporter, "Cannot return null from a non-@Nullable @Provides method");
        return reporter;
      }
      // Any caseId besides 0 lands here, for example 1 or 7.
      default: {
        RemoteConfigReader reader = module.provideRemoteConfigReader();
        Objects.requireNonNull(reader, "Cannot return null from a non-@Nullable @Provides method");
        return reader;
      }
    }
  }
}
