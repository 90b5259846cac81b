/*
 * Writes named input fields by type. Nested values go through callbacks: ObjectWriter receives a
 * ListWriter, and a ListWriter takes string items or Marshallable objects.
 */
package app.graphql;

public interface InputFieldWriter {
    void writeString(String fieldName, String value);

    void writeInt(String fieldName, Integer value);

    void writeObject(String fieldName, ObjectWriter marshaller);

    void writeDouble(String fieldName, Double value);

    void writeList(String fieldName, Marshallable marshaller);

    void writeBoolean(String fieldName, Boolean value);

    public interface ListWriter {
        void writeObject(Marshallable marshaller);

        void writeString(String item);
    }

    public interface ObjectWriter {
        void writeList(ListWriter writer);
    }
}
