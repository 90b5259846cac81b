/*
 * Writes each epoch of the batch as one list object in the list's order, using TrackerEpochWriter
 * for its fields. A null items list or a null element throws NullPointerException and stops the
 * write.
 */
package app.health.log;

import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;
import java.util.Objects;

public class EventListWriter implements InputFieldWriter.ListWriter {

    public final EventBatchWriter writer;

    public EventListWriter(EventBatchWriter writer) {
        this.writer = writer;
    }

    @Override
    public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
        for (final TrackerEpoch $item : writer.batch.items) {
            Objects.requireNonNull($item);
            listItemWriter.writeObject(new TrackerEpochWriter($item));

        }
    }

}
