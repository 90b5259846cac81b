package app.health.log;

import app.graphql.InputFieldMarshaller;
import app.graphql.InputType;

/**
 * Input type with no fields. Its marshaller is NullPayloadWriter.
 */
public final class NullPayload implements InputType {
    @Override
    public InputFieldMarshaller marshaller() {
        return new NullPayloadWriter(this);
    }
}
