/*
 * Writes a ListNorleRaNappies through a ResponseWriter in the order the mapper reads it
 * (__typename, items, then nextToken), using the indexes of ListNorleRaNappies.fields.
 */
package app.sytalio;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class ListNorleRaNappiesMarshaller implements ResponseFieldMarshaller {

  public final GetNappiesByProfileQuery.ListNorleRaNappies listNorleRaNappies;

  public ListNorleRaNappiesMarshaller(GetNappiesByProfileQuery.ListNorleRaNappies listNorleRaNappies) {
    this.listNorleRaNappies = listNorleRaNappies;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseWriter responseWriter = (ResponseWriter) writer;
    responseWriter.writeString(GetNappiesByProfileQuery.ListNorleRaNappies.fields[0], listNorleRaNappies.typename);
    // The list writer walks the values in order and writes each one as an object through its own
    // ItemMarshaller; the cast expects every element to be an Item.
    responseWriter.writeList(GetNappiesByProfileQuery.ListNorleRaNappies.fields[1], listNorleRaNappies.items, new ResponseWriter.ListWriter() {
      @Override
      public void write(java.util.List values,
          ResponseWriter.ListItemWriter listItemWriter) { for (Object value : values) {
        ItemMarshaller itemMarshaller = new ItemMarshaller((GetNappiesByProfileQuery.Item) value);
        listItemWriter.writeObject(itemMarshaller);
      }}
    });
    responseWriter.writeString(GetNappiesByProfileQuery.ListNorleRaNappies.fields[2], listNorleRaNappies.nextToken);
  }
}
