/*
 * Serializes a SessionEvent by writing both of its fields to the given InputFieldWriter. There are
 * no optional fields to check first.
 */
package analytics3;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public class SessionEventWriter implements InputFieldMarshaller {

    public final SessionEvent event;

    public SessionEventWriter(SessionEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("epochValue", event.epochValue);
        writer.writeString("userId", event.userId);
    }
}
