/*
 * Writes a GrowthData back to a ResponseWriter, the reverse of GrowthData.Mapper, using the same
 * FIELDS descriptors.
 */
package growth;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes the fields of a {@link GrowthData} to a response writer.
 */
public class GrowthDataMarshaller implements ResponseFieldMarshaller {
  public final GrowthData growthData;

  public GrowthDataMarshaller(GrowthData growthData) {
    this.growthData = growthData;
  }

  /**
   * Each value goes out under the FIELDS entry at the index Mapper reads it from; nullable Doubles
   * and notes are passed as they are.
   */
  @Override public void marshal(ResponseWriter responseWriter) {
    responseWriter.writeString(GrowthData.FIELDS[0], growthData.typename);
    responseWriter.writeInt(GrowthData.FIELDS[1], growthData.epochValue);
    responseWriter.writeString(GrowthData.FIELDS[2], growthData.profileId);
    responseWriter.writeDouble(GrowthData.FIELDS[3], growthData.height);
    responseWriter.writeDouble(GrowthData.FIELDS[4], growthData.weight);
    responseWriter.writeDouble(GrowthData.FIELDS[5], growthData.headSize);
    responseWriter.writeString(GrowthData.FIELDS[6], growthData.notes);
  }
}
