/*
 * Writes one query list element back out. It writes __typename under SleepItem.FIELDS[0]; when the
 * fragment holds sleep data, SleepDataMarshaller then writes that data with the same writer, and
 * no nested object is opened for the fragment.
 */
package app.sleep.graphql;

import app.sleep.SleepData;
import app.sleep.SleepDataMarshaller;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class SleepItemMarshaller implements ResponseFieldMarshaller {
    public final GetSleepDataForProfileQuery.SleepItem item;

    public SleepItemMarshaller(GetSleepDataForProfileQuery.SleepItem item) {
        this.item = item;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = GetSleepDataForProfileQuery.SleepItem.FIELDS;
        writer.writeString(fields[0], item.typename);
        SleepData sleepData = item.fragments.sleepData;
        if (sleepData != null) {
            new SleepDataMarshaller(sleepData).marshal(writer);
        }
    }
}
