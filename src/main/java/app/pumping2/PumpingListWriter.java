/*
 * Writes a PumpingList page in the order PumpingListMapper reads it: type name, then the item
 * list, then nextToken.
 */
package app.pumping2;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class PumpingListWriter implements ResponseFieldMarshaller {

  public final GetPumpingForUserQuery.PumpingList pumpingList;

  public PumpingListWriter(GetPumpingForUserQuery.PumpingList pumpingList) {
    this.pumpingList = pumpingList;
  }

  @Override
  public void marshal(ResponseWriter $writer) {
    ResponseWriter responseWriter = (ResponseWriter) $writer;

    responseWriter.writeString(GetPumpingForUserQuery.PumpingList.$responseFields[0], pumpingList.__typename);

    // The list writer walks the values and writes each through a new PumpingItemWriter; an element
    // that is not a PumpingItem fails the cast.
    responseWriter.writeList(GetPumpingForUserQuery.PumpingList.$responseFields[1], pumpingList.items,
            new ResponseWriter.ListWriter() {
    @Override
    public void write(java.util.List values, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : values) {
        listItemWriter.writeObject(new PumpingItemWriter((GetPumpingForUserQuery.PumpingItem) value));
    }}
  });

    // nextToken goes to the writer even when null, under the third response field.
    responseWriter.writeString(GetPumpingForUserQuery.PumpingList.$responseFields[2], pumpingList.nextToken);
  }

}
