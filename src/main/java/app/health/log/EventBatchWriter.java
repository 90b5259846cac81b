package app.health.log;

import app.graphql.InputFieldMarshaller;
import app.graphql.InputFieldWriter;

/**
 * Writes a TrackerEventBatch as GraphQL input: the items under "data", then the type's enum name
 * under "type".
 */
public class EventBatchWriter implements InputFieldMarshaller {

    public final TrackerEventBatch batch;

    public EventBatchWriter(TrackerEventBatch batch) {
        this.batch = batch;
    }

    @Override
    public void marshal(InputFieldWriter inputFieldWriter) {
        inputFieldWriter.writeList("data", new EventListWriter(this));
        inputFieldWriter.writeString("type", batch.type.name());
    }
}
