/*
 * Holds one TLS protocol list, containing only "TLSv1.2", and an enum of connection modes.
 */
package app.support2;

public class TlsSettings {
    public static final String[] tlsVersions;

    public enum ConnectionMode {
        SETUP,
        MQTT,
        LOGIN,
        STREAMING,
        NEO,
        COMFORT_CLOUD_DELUXE
    }

    static {
        tlsVersions = new String[]{"TLSv1.2"};
    }
}
