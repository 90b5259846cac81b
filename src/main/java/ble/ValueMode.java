package ble;

/**
 * Specifies the mode of how the value should be fetched
 */
public enum ValueMode {
  /**
   * To fetch the value when the service is being discovered
   */
  READ,
  /**
   * To fetch the value when the notification code is being executed
   */
  NOTIFY,
  /**
   * To fetch the value when the indication code is being executed
   */
  INDICATE
}
