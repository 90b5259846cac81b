package evrivo;

/**
 * Smart zone state of the sensor settings screen, published to its binding: whether the zone is
 * offered and switched on, and whether enter and exit detection are offered and switched on.
 */
public class MotionSettings {
    public boolean evriVoAvailable;
    public boolean detectionSupported;
    public boolean zoneEnabled;
    public boolean enterDetectionEnabled;
    public boolean exitDetectionEnabled;
}
