/*
 * Serializes a ListNorleRaFeedings page in the field order of its FIELDS: the typename, then the
 * items list, then nextToken.
 */
package app.feeding2;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class ListNorleRaFeedingsWriter implements ResponseFieldMarshaller {
    public final GetFeedingForProfileQuery.ListNorleRaFeedings listNorleRaFeedings;

    public ListNorleRaFeedingsWriter(GetFeedingForProfileQuery.ListNorleRaFeedings listNorleRaFeedings) {
        this.listNorleRaFeedings = listNorleRaFeedings;
    }

    /**
     * Relies on the page's non-null typename, which the ListNorleRaFeedings constructor enforces.
     */
    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter responseWriter = (ResponseWriter) writer;
        responseWriter.writeString(GetFeedingForProfileQuery.ListNorleRaFeedings.FIELDS[0], listNorleRaFeedings.typename);
        // Each element is cast to Item and wrapped in an ItemWriter. An element of any other type
        // throws ClassCastException.
        responseWriter.writeList(GetFeedingForProfileQuery.ListNorleRaFeedings.FIELDS[1], listNorleRaFeedings.items, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List values, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : values) {
                listItemWriter.writeObject(new ItemWriter((GetFeedingForProfileQuery.Item) value));
            }}
        });
        responseWriter.writeString(GetFeedingForProfileQuery.ListNorleRaFeedings.FIELDS[2], listNorleRaFeedings.nextToken);
    }
}
