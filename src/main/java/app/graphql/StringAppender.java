/*
 * Appends a value, one delimiter character and a following string, in that order, to the builder.
 */
package app.graphql;

public final class StringAppender {
    public static void appendDelimited(StringBuilder stringBuilder, String value, char delimiter, String delimited) {
        stringBuilder.append(value).append(delimiter).append(delimited);
    }
}
