/*
 * Apollo input that groups a list of TrackerEpoch items under one tracker type. EventBatchWriter
 * emits the items as "data" and the type as "type". The nested builder only holds the same two
 * values as public fields.
 */
package app.health.log;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

import java.util.List;

public final class TrackerEventBatch implements InputType {

    public final List<TrackerEpoch> items;
    public final TrackerType type;

    public TrackerEventBatch(List<TrackerEpoch> items, TrackerType type) {
        this.items = items;
        this.type = type;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new EventBatchWriter(this);
    }

    public static final class EventBatchBuilder {
        public List<TrackerEpoch> items;
        public TrackerType type;
    }
}
