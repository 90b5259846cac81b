/*
 * Operation subtype for queries, adding no members to Operation.
 */
package app.graphql;

public interface Query<D extends Operation.OperationData, T, V extends Operation.DefaultVariables> extends Operation<D, T, V> {
}
