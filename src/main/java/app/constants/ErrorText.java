/*
 * Appends an exception's string form to an error text.
 */
package app.constants;

public final class ErrorText {

    public static String formatError(String error, Exception ex){
        return error + ex;
    }
}
