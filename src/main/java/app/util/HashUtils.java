package app.util;

/** The multiply-and-add step of generated hashCode methods. */
public final class HashUtils {

    private HashUtils() {
    }

    /** (a + b) * factor + c: one step of a 31-based hash, e.g. combine(hash, 31, 31, actionId). */
    public static int combine(int a, int b, int factor, int c) {
        return (a + b) * factor + c;
    }
}
