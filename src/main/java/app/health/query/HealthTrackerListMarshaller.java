/*
 * Writes a HealthTrackerList back through an Apollo ResponseWriter, using the same FIELDS indexes
 * its mapper reads: __typename, then items, then nextToken. Each element of items is written by
 * its own ItemMarshaller, which adds that element's __typename and fragment fields.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a listHealthTrackers object together with its items.
 */
public class HealthTrackerListMarshaller implements ResponseFieldMarshaller {

    public final HealthDataForProfileByTypeQuery.HealthTrackerList list;

    public HealthTrackerListMarshaller(HealthDataForProfileByTypeQuery.HealthTrackerList list) {
        this.list = list;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(HealthDataForProfileByTypeQuery.HealthTrackerList.FIELDS[0], list.typename);
        writer.writeList(HealthDataForProfileByTypeQuery.HealthTrackerList.FIELDS[1], list.items,
                new ResponseWriter.ListWriter() {
                    @Override
                    public void write(java.util.List values, ResponseWriter.ListItemWriter writer1) { for (Object value : values) {
                        // Every element must be an Item; any other object fails this cast.
                        HealthDataForProfileByTypeQuery.Item v = (HealthDataForProfileByTypeQuery.Item) value;
                        ItemMarshaller im = new ItemMarshaller(v);
                        writer1.writeObject(im);
                    }}
                });
        writer.writeString(HealthDataForProfileByTypeQuery.HealthTrackerList.FIELDS[2], list.nextToken);
    }
}
