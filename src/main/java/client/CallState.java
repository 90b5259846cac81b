package client;

/**
 * Lifecycle states of a call.
 */
public enum CallState {
  IDLE,

  ACTIVE,

  TERMINATED,

  CANCELED
}
