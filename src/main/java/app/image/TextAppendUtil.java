/*
 * Appends str from start up to end, exclusive, then tagName to builder.
 */
package app.image;

public final class TextAppendUtil {
    public static void appendSubstring(String str, int start, int end, StringBuilder builder, String tagName) {
        builder.append(str.substring(start, end));
        builder.append(tagName);
    }
}
