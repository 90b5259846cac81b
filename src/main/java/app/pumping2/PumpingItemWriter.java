package app.pumping2;

import fragment.PumpingDataMarshaller;

public class PumpingItemWriter implements n0.n_2 {

  public final GetPumpingForUserQuery.PumpingItem target;

  public PumpingItemWriter(GetPumpingForUserQuery.PumpingItem pumpingItem) {
    this.target = pumpingItem;
  }

  @Override
  public void a(n0.p_2 writer) {
    w0.b_2 responseWriter = (w0.b_2) writer;
    responseWriter.l(GetPumpingForUserQuery.PumpingItem.$responseFields[0], target.__typename);

    GetPumpingForUserQuery.PumpingItem.Fragments fragments = target.fragments;
    if (fragments.pumpingData != null) {
      new PumpingDataMarshaller(fragments.pumpingData).a(responseWriter);
    }
  }

}
