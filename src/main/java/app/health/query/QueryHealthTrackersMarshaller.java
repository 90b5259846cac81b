/*
 * Writes one QueryHealthTrackers object back into an Apollo response, in the order of the type's
 * FIELDS array: the typename, the items list, then nextToken. Each list item is handed to its own
 * item marshaller.
 */
package app.health.query;

import java.util.Objects;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class QueryHealthTrackersMarshaller
  implements ResponseFieldMarshaller
{
  public final GetHealthDataForProfileQuery.QueryHealthTrackers trackers;

  public QueryHealthTrackersMarshaller(GetHealthDataForProfileQuery.QueryHealthTrackers trackers)
  {
    this.trackers = trackers;
  }

  public void marshal(ResponseWriter writer)
  {
    writer.writeString(GetHealthDataForProfileQuery.QueryHealthTrackers.FIELDS[0], this.trackers.typename);
    writer.writeList(GetHealthDataForProfileQuery.QueryHealthTrackers.FIELDS[1], this.trackers.items, new ResponseWriter.ListWriter()
    {
      public void write(java.util.List values, ResponseWriter.ListItemWriter listItemWriter)
      { for (Object value : values) {
        // Each entry is cast to Item, so the list must hold only Item values, and a null entry
        // throws here instead of being written.
        listItemWriter.writeObject(new QueryHealthTrackersItemMarshaller(Objects.requireNonNull((GetHealthDataForProfileQuery.Item)value)));
      }}
    });
    writer.writeString(GetHealthDataForProfileQuery.QueryHealthTrackers.FIELDS[2], this.trackers.nextToken);
  }
}
