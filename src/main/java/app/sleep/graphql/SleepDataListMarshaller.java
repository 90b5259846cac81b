package app.sleep.graphql;

import app.graphql.FieldWriter;
import app.graphql.Marshaller;

public class SleepDataListMarshaller implements Marshaller {
    public final GetSleepDataForProfileByDateQuery.SleepDataList2 list;

    public SleepDataListMarshaller(GetSleepDataForProfileByDateQuery.SleepDataList2 list) {
        this.list = list;
    }

    @Override
    public void marshal(FieldWriter writer) {
        writer.writeString(GetSleepDataForProfileByDateQuery.SleepDataList2.FIELDS[0], list.typename);

        writer.writeList(GetSleepDataForProfileByDateQuery.SleepDataList2.FIELDS[1], list.items, new FieldWriter.ListWriter() {
            @Override
            public void write(Object list, FieldWriter.ListItemWriter listItemWriter) {
                listItemWriter.writeObject(new SleepDataItemMarshaller((GetSleepDataForProfileByDateQuery.SleepDataItem) list));
            }
        });

        writer.writeString(GetSleepDataForProfileByDateQuery.SleepDataList2.FIELDS[2], list.nextToken);
    }
}
