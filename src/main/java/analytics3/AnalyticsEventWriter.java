/*
 * Writes an AnalyticsEvent to Apollo's InputFieldWriter, using each field's name as its key.
 * epochValue and userId are always written. The four optional fields are written only when their
 * Input is defined.
 */
package analytics3;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

public class AnalyticsEventWriter implements InputFieldMarshaller {

    public final AnalyticsEvent event;

    public AnalyticsEventWriter(AnalyticsEvent event) {
        this.event = event;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("epochValue", event.epochValue);
        writer.writeString("userId", event.userId);
        // An absent Input writes nothing, so its key is missing from the output. A defined Input
        // whose value is null is still passed on to the writer.
        if (event.notes.defined) {
            writer.writeString("notes", event.notes.value);
        }
        if (event.leftQuantity.defined) {
            writer.writeDouble("leftQuantity", event.leftQuantity.value);
        }
        if (event.rightQuantity.defined) {
            writer.writeDouble("rightQuantity", event.rightQuantity.value);
        }
        if (event.totalTime.defined) {
            writer.writeInt("totalTime", event.totalTime.value);
        }
    }
}
