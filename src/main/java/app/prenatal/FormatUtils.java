/*
 * Appends a String.format result, in the default locale, to a builder, followed by a fixed suffix.
 */
package app.prenatal;

public final class FormatUtils {
    public static void appendFormatted(String pattern, Object[] args, StringBuilder output, String suffix) {
        output.append(String.format(pattern, args));
        output.append(suffix);
    }
}
