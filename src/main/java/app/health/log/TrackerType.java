/*
 * The kinds of tracker an entry can have; the entry marshaller sends the chosen constant's name()
 * string.
 */
package app.health.log;

public enum TrackerType {
  WEIGHT_TRACKER,
  WATER_TRACKER,
  ROO_DEVICE_TRACKER,
  BUMP_TRACKER,
  KICK_TRACKER,
  SMART_THERMOMETER,
  MEDICATION,
  UNASSIGNED_SMART_THERMOMETER
}
