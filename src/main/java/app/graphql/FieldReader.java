/*
 * Callback types for reading nested data: object, list-item and type-conditioned readers, each
 * returning a T. Record declares no members.
 */
package app.graphql;

public interface FieldReader {

    public interface ConditionalTypeReader<T> {

        T read(String conditionalType, FieldReader reader);
    }

    public interface ListReader<T> {

        T read(Record listItemReader);
    }

    public interface ObjectReader<T> {
        T read(FieldReader reader);
    }

    public interface Record {
    }
}
