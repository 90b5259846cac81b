/*
 * Writes a DeleteFeedingPayload back through a ResponseWriter. It first writes __typename under
 * DeleteFeedingPayload.fields[0], then FeedingDataMarshaller writes the fragment's fields into
 * that same writer, so they sit beside __typename and are not nested in an object.
 */
package app.feeding2;

import app.fragment.FeedingData;
import app.fragment.FeedingDataMarshaller;
import app.feeding2.DeleteFeedingMutation.DeleteFeedingPayload;
import app.feeding2.DeleteFeedingMutation.DeleteFeedingPayload.Fragments;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class DeleteFeedingMarshaller implements ResponseFieldMarshaller {
    public final DeleteFeedingPayload payload;

    public DeleteFeedingMarshaller(DeleteFeedingPayload payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter responseWriter = (ResponseWriter) writer;
        responseWriter.writeString(DeleteFeedingPayload.fields[0], payload.typename);

        Fragments fragments = payload.fragments;
        FeedingData feedingData = fragments.feedingData;
        // A Fragments constructed by hand may hold null; in that case the output carries only
        // __typename.
        if (feedingData != null) {
            new FeedingDataMarshaller(feedingData).marshal(responseWriter);
        }

    }
}
