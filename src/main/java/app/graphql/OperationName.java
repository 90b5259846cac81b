/*
 * Supplies an operation's name as a plain string.
 */
package app.graphql;

public interface OperationName {
    String name();
}
