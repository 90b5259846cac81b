/*
 * A one-method callback that accepts a single String value.
 */
package app.util;

public interface StringCallback {
    public void accept(String clickEventName);
}
