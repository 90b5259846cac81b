package app.pelrerex;

import java.io.IOException;

/**
 * Formats IOException errors with a contextual prefix.
 */
public final class IoErrorFormatter {

    /**
     * Builds an error message string combining a prefix with exception details.
     *
     * @param prefix the context prefix
     * @param exception the IOException to describe
     * @return combined error message
     */
    public static String buildErrorMessage(String prefix, IOException exception) {
        // This relies on the exception's toString, so the class name and message follow the prefix
        // with no separator.
        return prefix + exception;
    }
}
