/*
 * Writes one OnDeleteNorleRaSleepData event object into a ResponseWriter. It writes __typename
 * first, using the FIELDS[0] definition, and then passes the writer to SleepDataMarshaller for the
 * fields of the SleepData fragment.
 */
package app.sleep.graphql;

import app.sleep.SleepData;
import app.sleep.SleepDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class DeleteDataMarshaller implements ResponseFieldMarshaller {

    public final DeleteSleepSubscription.OnDeleteNorleRaSleepData data;

    public DeleteDataMarshaller(DeleteSleepSubscription.OnDeleteNorleRaSleepData data) {
        this.data = data;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(DeleteSleepSubscription.OnDeleteNorleRaSleepData.FIELDS[0], data.typename);
        final DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments fragments = data.fragments;
        SleepData sleepData = fragments.sleepData;
        // The constructor check guarantees that fragments is not null. When sleepData is null,
        // only __typename is written.
        if (sleepData != null) {
            new SleepDataMarshaller(sleepData).marshal(writer);
        }
    }
}
