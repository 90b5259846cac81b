/*
 * Writes one feeding entry back out: first the typename under Item.FIELDS[0], then, when present,
 * the FeedingData fields through FeedingDataMarshaller into the same writer.
 */
package app.feeding2;

import app.fragment.FeedingData;
import app.fragment.FeedingDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class ItemWriter implements ResponseFieldMarshaller {
    public final GetFeedingForProfileQuery.Item item;

    public ItemWriter(GetFeedingForProfileQuery.Item item) {
        this.item = item;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter responseWriter = (ResponseWriter) writer;
        responseWriter.writeString(GetFeedingForProfileQuery.Item.FIELDS[0], item.typename);
        // fragments is never null here, because the Item constructor rejects null.
        FeedingData feedingData = item.fragments.feedingData;
        if (feedingData != null) {
            new FeedingDataMarshaller(feedingData).marshal(responseWriter);
        }
    }
}
