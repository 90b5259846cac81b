/*
 * Reads the subscription's root object by passing the nested reader to the SubscriptionItemMapper
 * owned by the SubscriptionDataMapper it was built with.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class SubscriptionDataFieldReader implements ResponseReader.ObjectReader {
    public final OnCreateSleepSubscription.SubscriptionData.SubscriptionDataMapper subscriptionDataMapper;

    public SubscriptionDataFieldReader(OnCreateSleepSubscription.SubscriptionData.SubscriptionDataMapper subscriptionDataMapper) {
        this.subscriptionDataMapper = subscriptionDataMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return subscriptionDataMapper.itemMapper.map(responseReader);
    }
}
