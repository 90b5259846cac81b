/*
 * Writes one Item through a ResponseWriter: first its __typename under Item.fields[0], then its
 * SytalioData fragment fields at the same object level through SytalioEntryMarshaller.
 */
package app.sytalio;

import app.fragment.SytalioEntry;
import app.fragment.SytalioEntryMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class ItemMarshaller implements ResponseFieldMarshaller {

  public final GetNappiesByProfileQuery.Item item;

  public ItemMarshaller(GetNappiesByProfileQuery.Item item) {
    this.item = item;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    ResponseWriter responseWriter = (ResponseWriter) writer;
    responseWriter.writeString(GetNappiesByProfileQuery.Item.fields[0], item.typename);

    // item.fragments is non-null because of Item's constructor, so only sytalioData needs a check.
    SytalioEntry sytalioData = item.fragments.sytalioData;
    // The SytalioData fragment writes its own fields when present.
    if (sytalioData != null) {
      new SytalioEntryMarshaller(sytalioData).marshal(responseWriter);
    }
  }
}
