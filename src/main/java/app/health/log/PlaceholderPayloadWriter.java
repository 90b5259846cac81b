/*
 * Marshaller created by PlaceholderPayload.marshaller() that keeps the payload it was made for;
 * marshal begins by checking that this stored reference is non-null.
 */
package app.health.log;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.util.Objects;

public class PlaceholderPayloadWriter implements InputFieldMarshaller {
    public final PlaceholderPayload payload;

    public PlaceholderPayloadWriter(PlaceholderPayload payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(InputFieldWriter iw) {
        Objects.requireNonNull(this.payload);
        throw null;
    }
}
