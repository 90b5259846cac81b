/*
 * Supplies a Marshallable through its one marshaller() method.
 */
package app.graphql;

public interface FieldWriterFactory {
    Marshallable marshaller();
}
