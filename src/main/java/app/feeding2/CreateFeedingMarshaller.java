/*
 * Writes a CreateFeedingPayload back through a ResponseWriter. It first writes __typename under
 * CreateFeedingPayload.fields[0], then FeedingDataMarshaller writes the FeedingData fragment's
 * fields into the same writer, so they sit beside __typename and are not nested in an object.
 */
package app.feeding2;

import app.fragment.FeedingData;
import app.fragment.FeedingDataMarshaller;
import app.feeding2.AddFeedingMutation.CreateFeedingPayload;
import app.feeding2.AddFeedingMutation.CreateFeedingPayload.Fragments;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class CreateFeedingMarshaller implements ResponseFieldMarshaller {
    public final CreateFeedingPayload payload;

    public CreateFeedingMarshaller(CreateFeedingPayload payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter responseWriter = (ResponseWriter) writer;
        responseWriter.writeString(CreateFeedingPayload.fields[0], payload.typename);

        Fragments fragments = payload.fragments;
        FeedingData feedingData = fragments.feedingData;
        // A Fragments built directly may hold null, and then only __typename is written.
        if (feedingData != null) {
            new FeedingDataMarshaller(feedingData).marshal(responseWriter);
        }

    }
}
