package app.sleep;

import adapters.CustomTypeAdapter;
import app.graphql.FieldWriter;
import app.graphql.Marshaller;
import app.graphql.ResponseField;
import writing.ResponseWriter;

public class SleepDataMarshaller implements Marshaller
{
  public final SleepData2 sleepData;

  public SleepDataMarshaller(SleepData2 sleepData)
  {
    this.sleepData = sleepData;
  }

  @Override
  public void marshal(FieldWriter fieldWriter)
  {
    ResponseWriter writer = (ResponseWriter) fieldWriter;
    ResponseField[] fields = SleepData2.FIELDS;

    // __typename
    writer.writeString(fields[0], this.sleepData.typename);

    // profileId
    writer.writeString(fields[1], this.sleepData.profileId);

    // sleepDate
    writer.writeInt(fields[2], this.sleepData.sleepDate);

    // sleepMetaData
    ResponseField.CustomTypeField sleepMetaDataField = (ResponseField.CustomTypeField) fields[3];
    String sleepMetaData = this.sleepData.sleepMetaData;
    CustomTypeAdapter sleepMetaDataAdapter = writer.customTypeAdapters.adapterFor(sleepMetaDataField.scalarType);
    writer.writeCustom(sleepMetaDataField, sleepMetaData != null ? sleepMetaDataAdapter.encode(sleepMetaData) : null);

    // avgBreathRate
    writer.writeString(fields[4], this.sleepData.avgBreathRate);

    // avgHeartRate
    writer.writeString(fields[5], this.sleepData.avgHeartRate);

    // sleepData
    writer.writeString(fields[6], this.sleepData.sleepData);
  }
}
