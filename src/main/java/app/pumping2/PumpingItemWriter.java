/*
 * Writes one query list item, its type name and then the PumpingData fragment fields, mirroring
 * what ItemMapper reads.
 */
package app.pumping2;

import app.fragment.PumpingDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class PumpingItemWriter implements ResponseFieldMarshaller {

  public final GetPumpingForUserQuery.PumpingItem target;

  public PumpingItemWriter(GetPumpingForUserQuery.PumpingItem pumpingItem) {
    this.target = pumpingItem;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseWriter responseWriter = (ResponseWriter) writer;
    responseWriter.writeString(GetPumpingForUserQuery.PumpingItem.$responseFields[0], target.__typename);

    GetPumpingForUserQuery.PumpingItem.Fragments fragments = target.fragments;
    // Items built by ItemMapper always have fragment data; a null pumpingData from other
    // construction leaves only the type name written.
    if (fragments.pumpingData != null) {
      new PumpingDataMarshaller(fragments.pumpingData).marshal(responseWriter);
    }
  }

}
