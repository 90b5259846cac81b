package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

public class SleepDataListMarshaller implements ResponseFieldMarshaller {
    public final GetSleepDataForProfileByDateQuery.SleepDataList2 list;

    public SleepDataListMarshaller(GetSleepDataForProfileByDateQuery.SleepDataList2 list) {
        this.list = list;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(GetSleepDataForProfileByDateQuery.SleepDataList2.FIELDS[0], list.typename);

        writer.writeList(GetSleepDataForProfileByDateQuery.SleepDataList2.FIELDS[1], list.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (Object list : items) {
                    listItemWriter.writeObject(new SleepDataItemMarshaller((GetSleepDataForProfileByDateQuery.SleepDataItem) list));
                }
            }
        });

        writer.writeString(GetSleepDataForProfileByDateQuery.SleepDataList2.FIELDS[2], list.nextToken);
    }
}
