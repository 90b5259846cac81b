package app.pumping2;

import fragment.PumpingDataMarshaller;

/**
 * Writes a {@link PumpingOperation.PumpingResult}.
 */
public class PumpingDataWriter implements n0.n_2 {

  public final PumpingOperation.PumpingResult target;

  public PumpingDataWriter(PumpingOperation.PumpingResult pumpingResult) {
    this.target = pumpingResult;
  }

  @Override public void a(n0.p_2 writer) {
    w0.b_2 responseWriter = (w0.b_2) writer;
    responseWriter.l(PumpingOperation.PumpingResult.$responseFields[0], target.__typename);

    PumpingOperation.PumpingResult.Fragments fragments = target.fragments;
    if (fragments.pumpingData != null) {
      new PumpingDataMarshaller(fragments.pumpingData).a(responseWriter);
    }
  }
}
