/*
 * Writes a WaterData into Apollo response form by pairing each value with the WaterData.FIELDS
 * entry at indexes 0 to 7. The index each write uses must match that value's position in FIELDS.
 * type is written through name().
 */
package app.health;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseField;

public class WaterDataMarshaller implements ResponseFieldMarshaller {
  public final WaterData data;

  public WaterDataMarshaller(WaterData data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    final ResponseField[] $fields = WaterData.FIELDS;
    writer.writeString($fields[0], data.typename);
    writer.writeInt($fields[1], data.epochValue);
    writer.writeString($fields[2], data.profileId);
    writer.writeString($fields[3], data.type.name());
    writer.writeString($fields[4], data.weekTag);
    writer.writeInt($fields[5], data.recordWaterTime);
    writer.writeDouble($fields[6], data.quantity);
    writer.writeDouble($fields[7], data.targetQuantity);
  }
}
