/*
 * Operation subtype for mutations; it adds no members to Operation.
 */
package app.graphql;

public interface Mutation<D extends Operation.OperationData, T, V extends Operation.DefaultVariables> extends Operation<D, T, V> {
}
