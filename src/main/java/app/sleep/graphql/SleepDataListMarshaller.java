/*
 * Writes a ListNorleRaSleepDataWithDate page back through a response writer in the order the list
 * mapper reads it: type name, items, then next token. Each item is cast to SleepDataItem and
 * written as a nested object through SleepDataItemMarshaller. The field descriptors come from the
 * page class's FIELDS array by index, so that array's order must not change.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

public class SleepDataListMarshaller implements ResponseFieldMarshaller {
    public final GetSleepDataForProfileByDateQuery.ListNorleRaSleepDataWithDate list;

    public SleepDataListMarshaller(GetSleepDataForProfileByDateQuery.ListNorleRaSleepDataWithDate list) {
        this.list = list;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetSleepDataForProfileByDateQuery.ListNorleRaSleepDataWithDate.FIELDS[0], list.typename);

        writer.writeList(GetSleepDataForProfileByDateQuery.ListNorleRaSleepDataWithDate.FIELDS[1], list.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object list : items) {
                    listItemWriter.writeObject(new SleepDataItemMarshaller((GetSleepDataForProfileByDateQuery.SleepDataItem) list));
                }
            }
        });

        writer.writeString(GetSleepDataForProfileByDateQuery.ListNorleRaSleepDataWithDate.FIELDS[2], list.nextToken);
    }
}
