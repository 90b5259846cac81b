/*
 * Writes a WeightData into Apollo response form by pairing each value with the WeightData.FIELDS
 * entry at indexes 0 to 6. Each index must match that value's position in FIELDS. type is written
 * as its constant name.
 */
package app.health;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseField;

public class WeightDataMarshaller implements ResponseFieldMarshaller {
  public final WeightData data;

  public WeightDataMarshaller(WeightData data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    final ResponseField[] $fields = WeightData.FIELDS;
    writer.writeString($fields[0], data.typename);
    writer.writeInt($fields[1], data.epochValue);
    writer.writeString($fields[2], data.profileId);
    writer.writeString($fields[3], data.type.name());
    writer.writeString($fields[4], data.weekTag);
    writer.writeInt($fields[5], data.recordWeightTime);
    writer.writeDouble($fields[6], data.weight);
  }
}
