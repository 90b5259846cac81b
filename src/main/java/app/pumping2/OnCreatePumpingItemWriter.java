/*
 * Writes a subscription item back out: its type name under the item's first response field, then
 * the PumpingData fragment fields through PumpingDataMarshaller when present.
 */
package app.pumping2;

import app.fragment.PumpingDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class OnCreatePumpingItemWriter implements ResponseFieldMarshaller {

  public final OnCreatePumpingSubscription.OnCreatePumpingItem target;

  public OnCreatePumpingItemWriter(OnCreatePumpingSubscription.OnCreatePumpingItem pumpingItem) {
    this.target = pumpingItem;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseWriter responseWriter = (ResponseWriter) writer;
    responseWriter.writeString(OnCreatePumpingSubscription.OnCreatePumpingItem.$responseFields[0], target.__typename);

    OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments fragments = target.fragments;
    // A null fragment means only the type name is written; fragments itself is dereferenced
    // directly, which the item constructor's non-null check permits.
    if (fragments.pumpingData != null) {
      new PumpingDataMarshaller(fragments.pumpingData).marshal(responseWriter);
    }
  }

}
