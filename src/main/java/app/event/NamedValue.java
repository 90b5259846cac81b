/*
 * Holds a key and value pair whose toString gives only the value, not the key.
 */
package app.event;

public class NamedValue {
    public String value;
    public String key;

    public NamedValue(String key, String value) {
        this.value = value;
        this.key = key;
    }

    @Override
    public String toString() {
        return value;
    }
}
