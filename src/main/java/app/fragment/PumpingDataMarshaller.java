/*
 * Writes a PumpingData out field by field through the same FIELDS entries and indices that
 * PumpingDataMapper reads.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes the fields of a {@link PumpingData} to a response writer.
 */
public class PumpingDataMarshaller implements ResponseFieldMarshaller {
  public final PumpingData pumpingData;

  public PumpingDataMarshaller(PumpingData pumpingData) {
    this.pumpingData = pumpingData;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(PumpingData.FIELDS[0], pumpingData.typename);
    writer.writeInt(PumpingData.FIELDS[1], pumpingData.epochValue);
    writer.writeString(PumpingData.FIELDS[2], pumpingData.userId);
    writer.writeString(PumpingData.FIELDS[3], pumpingData.notes);
    // The amounts are passed as Double, so a missing side reaches the writer as null rather than
    // 0.0.
    writer.writeDouble(PumpingData.FIELDS[4], pumpingData.leftQuantity);
    writer.writeDouble(PumpingData.FIELDS[5], pumpingData.rightQuantity);
    writer.writeInt(PumpingData.FIELDS[6], pumpingData.totalTime);
  }
}
