/*
 * Writes a ListNorleRaGrowths page back through a ResponseWriter in the same field order the
 * mapper reads it: __typename, then the items list, then nextToken. Each item is written as an
 * object by its own ItemMarshaller, which adds the item's type name and GrowthData fields.
 */
package app.growth2;

import java.util.List;
import java.util.Objects;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class ListMarshaller implements ResponseFieldMarshaller {

    public final GetGrowthForProfileQuery.ListNorleRaGrowths listNorleRaGrowths;

    public ListMarshaller(GetGrowthForProfileQuery.ListNorleRaGrowths listNorleRaGrowths) {
        this.listNorleRaGrowths = listNorleRaGrowths;
    }

    @Override
    public void marshal(ResponseWriter writer1) {
        ResponseField[] fields = GetGrowthForProfileQuery.ListNorleRaGrowths.FIELDS;
        ResponseField responseField = fields[0];
        String typename = listNorleRaGrowths.__typename;
        ResponseWriter writer = (ResponseWriter) writer1;
        writer.writeString(responseField, typename);
        ResponseField responseField2 = fields[1];
        List<GetGrowthForProfileQuery.Item> items = listNorleRaGrowths.items;

        // writeList calls this with the items list; a null element makes requireNonNull throw
        // NullPointerException, which stops the write after the earlier fields and items are
        // already written.
        ResponseWriter.ListWriter listWriter = new ResponseWriter.ListWriter() {

            @Override
            public void write(java.util.List values, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : values) {
                GetGrowthForProfileQuery.Item item = (GetGrowthForProfileQuery.Item) value;
                Objects.requireNonNull(item);

                ItemMarshaller itemMarshaller = new ItemMarshaller(item);
                listItemWriter.writeObject(itemMarshaller);
            }}
        };

        writer.writeList(responseField2, items, listWriter);
        writer.writeString(fields[2], listNorleRaGrowths.nextToken);
    }
}
