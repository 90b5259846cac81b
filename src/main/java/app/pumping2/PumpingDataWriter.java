/*
 * Writes a delete result's type name under the first of its response fields, then marshals any
 * PumpingData in its fragments onto the same writer through PumpingDataMarshaller.
 */
package app.pumping2;

import app.fragment.PumpingDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a {@link DeletePumping.DeletePumpingResult}.
 */
public class PumpingDataWriter implements ResponseFieldMarshaller {

  public final DeletePumping.DeletePumpingResult target;

  public PumpingDataWriter(DeletePumping.DeletePumpingResult pumpingResult) {
    this.target = pumpingResult;
  }

  @Override public void marshal(ResponseWriter writer) {
    ResponseWriter responseWriter = (ResponseWriter) writer;
    responseWriter.writeString(DeletePumping.DeletePumpingResult.$responseFields[0], target.typename);

    DeletePumping.DeletePumpingResult.DeletePumpingFragments fragments = target.fragments;
    // target and its fragments are dereferenced without checks, so both must be non-null; only
    // pumpingData may be absent, in which case just the type name is written.
    if (fragments.pumpingData != null) {
      new PumpingDataMarshaller(fragments.pumpingData).marshal(responseWriter);
    }
  }
}
