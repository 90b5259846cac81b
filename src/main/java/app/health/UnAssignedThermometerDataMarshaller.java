/*
 * Writes an UnAssignedThermometerData back into Apollo response form, with one writer call per
 * FIELDS entry in index order. type goes out as its constant name, which is the form the mapper's
 * valueOf reads back.
 */
package app.health;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseField;

public class UnAssignedThermometerDataMarshaller implements ResponseFieldMarshaller {
  public final UnAssignedThermometerData data;

  public UnAssignedThermometerDataMarshaller(UnAssignedThermometerData data) {
    this.data = data;
  }

  @Override
  public void marshal(ResponseWriter writer) {
    final ResponseField[] $fields = UnAssignedThermometerData.FIELDS;
    writer.writeString($fields[0], data.typename);
    writer.writeInt($fields[1], data.epochValue);
    writer.writeString($fields[2], data.profileId);
    writer.writeString($fields[3], data.type.name());
    writer.writeDouble($fields[4], data.quantity);
  }
}
