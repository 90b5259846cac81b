package app.feeding2;

import app.fragment.FeedingData;
import app.fragment.FeedingDataMarshaller;

public class OnCreateItemWriter implements n0.n_2 {
    public final OnCreateFeedingSubscription.OnCreateItem onCreateItem;

    public OnCreateItemWriter(OnCreateFeedingSubscription.OnCreateItem onCreateItem) {
        this.onCreateItem = onCreateItem;
    }

    @Override
    public void a(n0.p_2 writer) {
        w0.b_2 responseWriter = (w0.b_2) writer;
        responseWriter.l(OnCreateFeedingSubscription.OnCreateItem.FIELDS[0], onCreateItem.typename);
        FeedingData feedingData = onCreateItem.fragments.feedingData;
        if (feedingData != null) {
            new FeedingDataMarshaller(feedingData).a(responseWriter);
        }
    }
}
