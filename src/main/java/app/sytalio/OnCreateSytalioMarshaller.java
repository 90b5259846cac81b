package app.sytalio;

import app.fragment.SytalioEntry;
import app.fragment.SytalioEntryMarshaller;

public class OnCreateSytalioMarshaller implements n0.n_2 {

  public final OnCreateSytalioSubscription.OnCreateSytalio onCreateSytalio;

  public OnCreateSytalioMarshaller(OnCreateSytalioSubscription.OnCreateSytalio onCreateSytalio) {
    this.onCreateSytalio = onCreateSytalio;
  }

  @Override
  public void a(n0.p_2 writer) {
    w0.b_2 responseWriter = (w0.b_2) writer;
    responseWriter.l(OnCreateSytalioSubscription.OnCreateSytalio.fields[0], onCreateSytalio.typename);

    SytalioEntry sytalioData = onCreateSytalio.fragments.sytalioData;
    // The SytalioData fragment writes its own fields when present.
    if (sytalioData != null) {
      new SytalioEntryMarshaller(sytalioData).a(responseWriter);
    }
  }
}
