/*
 * Forwards messages to an optional Logger and drops them when it is absent; log wraps a possibly
 * null throwable in an Optional, and debug uses Log.DEBUG with no throwable.
 */
package client;

import android.util.Log;

import calls.Logger;

import app.graphql.Optional;
import util.Preconditions;

public final class ApolloLogger {
  public final Optional<Logger> logger;

  public ApolloLogger(Optional<Logger> logger) {
    Preconditions.checkNotNull(logger, "logger == null");
    this.logger = logger;
  }

  public void debug(String message, Object... args) {
    log(Log.DEBUG, message, null, args);
  }

  public final void log(
      int priority,
      String message,
      Throwable throwable,
      Object... args
  ) {
    if (logger.isPresent()) {
      logger.get().log(
          priority,
          message,
          Optional.ofNullable(throwable),
          args
      );
    }
  }
}
