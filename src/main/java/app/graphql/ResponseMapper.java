/*
 * Maps the fields read through a FieldReader into a T.
 */
package app.graphql;

public interface ResponseMapper<T> {

    T map(FieldReader reader);
}
