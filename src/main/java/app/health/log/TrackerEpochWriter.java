/*
 * Writes one TrackerEpoch as two input fields, both for TrackerEpoch.marshaller() and for each
 * list item in EventListWriter. profileId is passed as-is, so an epoch built with the constructor
 * may pass null.
 */
package app.health.log;

import java.io.IOException;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

public class TrackerEpochWriter implements InputFieldMarshaller {

    public final TrackerEpoch epoch;

    public TrackerEpochWriter(TrackerEpoch epoch) {
        this.epoch = epoch;
    }

    @Override
    public void marshal(InputFieldWriter iw) throws IOException {
        iw.writeInt("epochValue", this.epoch.epochValue);
        iw.writeString("profileId", this.epoch.profileId);
    }
}
