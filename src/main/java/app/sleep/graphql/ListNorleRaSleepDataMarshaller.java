/*
 * Writes one page of sleep records back out in GraphQL response form. marshal writes the three
 * entries of ListNorleRaSleepData.FIELDS in index order: the type name, then the item list, then
 * the paging token. Each list item is handed to SleepItemMarshaller.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class ListNorleRaSleepDataMarshaller implements ResponseFieldMarshaller {
    public final GetSleepDataForProfileQuery.ListNorleRaSleepData sleepDataList;

    public ListNorleRaSleepDataMarshaller(GetSleepDataForProfileQuery.ListNorleRaSleepData sleepDataList) {
        this.sleepDataList = sleepDataList;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField[] fields = GetSleepDataForProfileQuery.ListNorleRaSleepData.FIELDS;
        writer.writeString(fields[0], sleepDataList.typename);
        writer.writeList(fields[1], sleepDataList.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List values, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : values) {
                listItemWriter.writeObject(new SleepItemMarshaller((GetSleepDataForProfileQuery.SleepItem) value));
            }}
        });
        writer.writeString(fields[2], sleepDataList.nextToken);
    }
}
