package app.health.log;

import app.graphql.InputFieldMarshaller;
import app.graphql.InputType;

/**
 * Input type with no fields. Its marshaller is PlaceholderPayloadWriter.
 */
public final class PlaceholderPayload implements InputType {
    @Override
    public InputFieldMarshaller marshaller() {
        return new PlaceholderPayloadWriter(this);
    }
}
