/*
 * Writes one created feeding back out: first the typename under OnCreateItem.FIELDS[0], then, when
 * the fragment holds FeedingData, its fields through FeedingDataMarshaller into the same writer.
 */
package app.feeding2;

import app.fragment.FeedingData;
import app.fragment.FeedingDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class OnCreateItemWriter implements ResponseFieldMarshaller {
    public final OnCreateFeedingSubscription.OnCreateItem onCreateItem;

    public OnCreateItemWriter(OnCreateFeedingSubscription.OnCreateItem onCreateItem) {
        this.onCreateItem = onCreateItem;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter responseWriter = (ResponseWriter) writer;
        responseWriter.writeString(OnCreateFeedingSubscription.OnCreateItem.FIELDS[0], onCreateItem.typename);
        // fragments is non-null because of the OnCreateItem constructor. The FeedingData inside
        // may still be null when an OnCreateFragments was built directly.
        FeedingData feedingData = onCreateItem.fragments.feedingData;
        if (feedingData != null) {
            new FeedingDataMarshaller(feedingData).marshal(responseWriter);
        }
    }
}
