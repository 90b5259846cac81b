package app.feeding2;

import data.FeedingData;
import data.FeedingDataMarshaller;
import app.feeding2.AddFeedingMutation.CreateFeedingPayload;
import app.feeding2.AddFeedingMutation.CreateFeedingPayload.Fragments;

/**
 * Writes a CreateFeedingPayload back in response form: __typename first, then the FeedingData
 * fields.
 */
public class CreateFeedingMarshaller implements n0.n_2 {
    public final CreateFeedingPayload payload;

    public CreateFeedingMarshaller(CreateFeedingPayload payload) {
        this.payload = payload;
    }

    @Override
    public void a(n0.p_2 writer) {
        w0.b_2 responseWriter = (w0.b_2) writer;
        responseWriter.l(CreateFeedingPayload.fields[0], payload.typename);

        // fragments is never null because the payload constructor requires it. feedingData is
        // still guarded, so a null one writes only __typename.
        Fragments fragments = payload.fragments;
        FeedingData feedingData = fragments.feedingData;
        if (feedingData != null) {
            new FeedingDataMarshaller(feedingData).a(responseWriter);
        }

    }
}
