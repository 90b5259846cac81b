/*
 * Receives the clickText attached to a span when that span is tapped.
 */
package app.util;

public interface SpanClickCallback {
    void onSpanTextClick(String clickEventName);
}
