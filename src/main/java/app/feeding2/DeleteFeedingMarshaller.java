package app.feeding2;

import data.FeedingData;
import data.FeedingDataMarshaller;
import app.feeding2.DeleteFeedingMutation.DeleteFeedingPayload;
import app.feeding2.DeleteFeedingMutation.DeleteFeedingPayload.Fragments;

/**
 * Writes a DeleteFeedingPayload in response form: __typename first, then the FeedingData fields.
 */
public class DeleteFeedingMarshaller implements n0.n_2 {
    public final DeleteFeedingPayload payload;

    public DeleteFeedingMarshaller(DeleteFeedingPayload payload) {
        this.payload = payload;
    }

    @Override
    public void a(n0.p_2 writer) {
        w0.b_2 responseWriter = (w0.b_2) writer;
        responseWriter.l(DeleteFeedingPayload.fields[0], payload.typename);

        // fragments cannot be null because the payload constructor requires it. A null feedingData
        // writes only __typename.
        Fragments fragments = payload.fragments;
        FeedingData feedingData = fragments.feedingData;
        if (feedingData != null) {
            new FeedingDataMarshaller(feedingData).a(responseWriter);
        }

    }
}
