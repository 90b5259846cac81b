/*
 * Apollo input type with no fields; its marshaller is a PlaceholderPayloadWriter bound to this
 * particular instance.
 */
package app.health.log;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

public final class PlaceholderPayload implements InputType {
    @Override
    public InputFieldMarshaller marshaller() {
        return new PlaceholderPayloadWriter(this);
    }
}
