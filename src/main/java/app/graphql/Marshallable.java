package app.graphql;

/**
 * Writes a value's input fields through an InputFieldWriter.
 */
public interface Marshallable {
    void marshal(InputFieldWriter writer);
}
