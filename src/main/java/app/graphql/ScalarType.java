/*
 * Gives a scalar type's name and a Java Class for it.
 */
package app.graphql;

public interface ScalarType {
    Class javaType();

    String typeName();
}
