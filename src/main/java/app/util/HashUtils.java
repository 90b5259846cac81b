package app.util;

/** The multiply-and-add step of generated hashCode methods and offset computations. */
public final class HashUtils {

    private HashUtils() {
    }

    /** (a + b) * factor + c: one step of a 31-based hash, e.g. combine(hash, 31, 31, actionId). */
    public static int combine(int a, int b, int factor, int c) {
        return (a + b) * factor + c;
    }

    /** (count + delta) * scale + base, e.g. the start of the last of count 60-unit slots after base. */
    public static int scaledOffset(int count, int delta, int scale, int base) {
        return (count + delta) * scale + base;
    }
}
