/*
 * Writes one parsed list item back out: its type name goes under the item's first field, then,
 * when the fragment holds sleep data, SleepDataMarshaller writes that data's fields on the same
 * writer, beside the type name rather than nested under it.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import app.sleep.SleepData;
import app.sleep.SleepDataMarshaller;

public class SleepDataItemMarshaller implements ResponseFieldMarshaller {
    public final GetSleepDataForProfileByDateQuery.SleepDataItem item;

    public SleepDataItemMarshaller(GetSleepDataForProfileByDateQuery.SleepDataItem item) {
        this.item = item;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetSleepDataForProfileByDateQuery.SleepDataItem.FIELDS[0], item.typename);

        SleepData sleepData = item.fragments.sleepData;
        if (sleepData != null) {
            new SleepDataMarshaller(sleepData).marshal(writer);
        }
    }
}
