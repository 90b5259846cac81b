package app.sleep.graphql;

import app.sleep.SleepData2;
import app.sleep.SleepDataMarshaller;

public class SubscriptionItemMarshaller implements n0.n_2 {
    public final OnCreateSleepSubscription.SubscriptionItem item;

    public SubscriptionItemMarshaller(OnCreateSleepSubscription.SubscriptionItem item) {
        this.item = item;
    }

    @Override
    public void a(n0.p_2 writer) {
        n0.l_2[] fields = OnCreateSleepSubscription.SubscriptionItem.FIELDS;
        ((w0.b_2) writer).l(fields[0], item.typename);
        SleepData2 sleepData = item.fragments.sleepData;
        if (sleepData != null) {
            new SleepDataMarshaller(sleepData).a((w0.b_2) writer);
        }
    }
}
