package app.feeding2;

import app.fragment.FeedingData;
import app.fragment.FeedingDataMarshaller;

public class ItemWriter implements n0.n_2 {
    public final GetFeedingForProfileQuery.Item item;

    public ItemWriter(GetFeedingForProfileQuery.Item item) {
        this.item = item;
    }

    @Override
    public void a(n0.p_2 writer) {
        w0.b_2 responseWriter = (w0.b_2) writer;
        responseWriter.l(GetFeedingForProfileQuery.Item.FIELDS[0], item.typename);
        FeedingData feedingData = item.fragments.feedingData;
        if (feedingData != null) {
            new FeedingDataMarshaller(feedingData).a(responseWriter);
        }
    }
}
