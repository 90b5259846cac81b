/*
 * Marshals a TrackerEventBatch into Apollo input fields. The items go out as the "data" list
 * through EventListWriter, which reads them back through this writer's batch. The type goes out as
 * the string from name(), so it must be non-null.
 */
package app.health.log;

import java.io.IOException;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

public class EventBatchWriter implements InputFieldMarshaller {

    public final TrackerEventBatch batch;

    public EventBatchWriter(TrackerEventBatch batch) {
        this.batch = batch;
    }

    @Override
    public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
        inputFieldWriter.writeList("data", new EventListWriter(this));
        inputFieldWriter.writeString("type", batch.type.name());
    }
}
