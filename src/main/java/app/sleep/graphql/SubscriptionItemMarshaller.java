/*
 * Writes one subscription record back out. It writes __typename under SubscriptionItem.FIELDS[0];
 * when the fragment holds sleep data, SleepDataMarshaller then writes that data with the same
 * writer, without opening a nested object for the fragment.
 */
package app.sleep.graphql;

import app.sleep.SleepData;
import app.sleep.SleepDataMarshaller;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class SubscriptionItemMarshaller implements ResponseFieldMarshaller {
    public final OnCreateSleepSubscription.SubscriptionItem item;

    public SubscriptionItemMarshaller(OnCreateSleepSubscription.SubscriptionItem item) {
        this.item = item;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = OnCreateSleepSubscription.SubscriptionItem.FIELDS;
        writer.writeString(fields[0], item.typename);
        SleepData sleepData = item.fragments.sleepData;
        if (sleepData != null) {
            new SleepDataMarshaller(sleepData).marshal(writer);
        }
    }
}
