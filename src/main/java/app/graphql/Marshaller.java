/*
 * Writes an object's fields into the FieldWriter it is given.
 */
package app.graphql;

public interface Marshaller {
    void marshal(FieldWriter writer);
}
