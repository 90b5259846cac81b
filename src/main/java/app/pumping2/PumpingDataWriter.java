package app.pumping2;

import app.fragment.PumpingDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a {@link PumpingOperation.PumpingResult}.
 */
public class PumpingDataWriter implements ResponseFieldMarshaller {

  public final PumpingOperation.PumpingResult target;

  public PumpingDataWriter(PumpingOperation.PumpingResult pumpingResult) {
    this.target = pumpingResult;
  }

  @Override public void marshal(ResponseWriter writer) {
    ResponseWriter responseWriter = (ResponseWriter) writer;
    responseWriter.writeString(PumpingOperation.PumpingResult.$responseFields[0], target.__typename);

    PumpingOperation.PumpingResult.Fragments fragments = target.fragments;
    if (fragments.pumpingData != null) {
      new PumpingDataMarshaller(fragments.pumpingData).marshal(responseWriter);
    }
  }
}
