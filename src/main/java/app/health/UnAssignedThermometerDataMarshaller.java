package app.health;

import app.graphql.Marshaller;
import app.graphql.FieldWriter;
import com.apollographql.apollo.api.ResponseField;

public class UnAssignedThermometerDataMarshaller implements Marshaller {
  public final UnAssignedThermometerData data;

  public UnAssignedThermometerDataMarshaller(UnAssignedThermometerData data) {
    this.data = data;
  }

  @Override
  public void marshal(FieldWriter writer) {
    final ResponseField[] $fields = UnAssignedThermometerData.FIELDS;
    writer.writeString($fields[0], data.typename);
    writer.writeInt($fields[1], data.epochValue);
    writer.writeString($fields[2], data.profileId);
    writer.writeString($fields[3], data.type.name());
    writer.writeDouble($fields[4], data.quantity);
  }
}
