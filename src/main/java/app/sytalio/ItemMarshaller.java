package app.sytalio;

import app.fragment.SytalioEntry;
import app.fragment.SytalioEntryMarshaller;

public class ItemMarshaller implements n0.n_2 {

  public final GetNappiesByProfileQuery.Item item;

  public ItemMarshaller(GetNappiesByProfileQuery.Item item) {
    this.item = item;
  }

  @Override
  public void a(n0.p_2 writer) {
    w0.b_2 responseWriter = (w0.b_2) writer;
    responseWriter.l(GetNappiesByProfileQuery.Item.fields[0], item.typename);

    SytalioEntry sytalioData = item.fragments.sytalioData;
    // The SytalioData fragment writes its own fields when present.
    if (sytalioData != null) {
      new SytalioEntryMarshaller(sytalioData).a(responseWriter);
    }
  }
}
