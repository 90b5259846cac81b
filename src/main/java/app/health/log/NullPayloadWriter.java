/*
 * Marshaller created by NullPayload.marshaller() that keeps the payload it was made for; marshal
 * first checks that this reference is non-null.
 */
package app.health.log;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.util.Objects;

public class NullPayloadWriter implements InputFieldMarshaller {
    public final NullPayload payload;

    public NullPayloadWriter(NullPayload payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(InputFieldWriter iw) {
        Objects.requireNonNull(this.payload);
        throw null;
    }
}
