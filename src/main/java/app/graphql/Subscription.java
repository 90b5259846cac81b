/*
 * Operation subtype for subscriptions, adding no members to Operation.
 */
package app.graphql;

public interface Subscription<D extends Operation.OperationData, T, V extends Operation.DefaultVariables> extends Operation<D, T, V> {
}
