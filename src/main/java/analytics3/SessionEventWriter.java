/*
 * Writes a SessionEvent's two fields to an InputFieldWriter as "epochValue" and "userId";
 * SessionEvent has no Input fields, so there is nothing to check for being defined.
 */
package analytics3;

import app.graphql.InputFieldWriter;
import app.graphql.Marshallable;

public class SessionEventWriter implements Marshallable {

    public final SessionEvent event;

    public SessionEventWriter(SessionEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(InputFieldWriter writer) {
        writer.writeInt("epochValue", event.epochValue);
        writer.writeString("userId", event.userId);
    }
}
