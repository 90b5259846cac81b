package app.sleep.graphql;

public class SubscriptionDataFieldReader implements n0.o_2.d_2 {
    public final OnCreateSleepSubscription.SubscriptionData.SubscriptionDataMapper subscriptionDataMapper;

    public SubscriptionDataFieldReader(OnCreateSleepSubscription.SubscriptionData.SubscriptionDataMapper subscriptionDataMapper) {
        this.subscriptionDataMapper = subscriptionDataMapper;
    }

    @Override
    public Object a(n0.o_2 responseReader) {
        return subscriptionDataMapper.itemMapper.a(responseReader);
    }
}
