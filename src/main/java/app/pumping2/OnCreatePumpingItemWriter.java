package app.pumping2;

import fragment.PumpingDataMarshaller;

public class OnCreatePumpingItemWriter implements n0.n_2 {

  public final OnCreatePumpingSubscription.OnCreatePumpingItem target;

  public OnCreatePumpingItemWriter(OnCreatePumpingSubscription.OnCreatePumpingItem pumpingItem) {
    this.target = pumpingItem;
  }

  @Override
  public void a(n0.p_2 writer) {
    w0.b_2 responseWriter = (w0.b_2) writer;
    responseWriter.l(OnCreatePumpingSubscription.OnCreatePumpingItem.$responseFields[0], target.__typename);

    OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments fragments = target.fragments;
    if (fragments.pumpingData != null) {
      new PumpingDataMarshaller(fragments.pumpingData).a(responseWriter);
    }
  }

}
