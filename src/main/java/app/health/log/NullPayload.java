/*
 * Apollo input type with no fields; its marshaller is a NullPayloadWriter bound to this instance.
 */
package app.health.log;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

public final class NullPayload implements InputType {
    @Override
    public InputFieldMarshaller marshaller() {
        return new NullPayloadWriter(this);
    }
}
