/*
 * Writes a SleepData object field by field into an Apollo response writer, using the field
 * definitions in SleepData.FIELDS.
 */
package app.sleep;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseWriter;

public class SleepDataMarshaller implements ResponseFieldMarshaller
{
  public final SleepData sleepData;

  public SleepDataMarshaller(SleepData sleepData)
  {
    this.sleepData = sleepData;
  }

  @Override
  public void marshal(ResponseWriter writer)
  {
    // Indexes 0 to 6 must follow the order of SleepData.FIELDS; reordering that array without
    // updating them writes values under the wrong fields.
    ResponseField[] fields = SleepData.FIELDS;

    // __typename
    writer.writeString(fields[0], this.sleepData.typename);

    // profileId
    writer.writeString(fields[1], this.sleepData.profileId);

    // sleepDate
    writer.writeInt(fields[2], this.sleepData.sleepDate);

    // sleepMetaData
    ResponseField.CustomTypeField sleepMetaDataField = (ResponseField.CustomTypeField) fields[3];
    // The cast above throws unless fields[3] is a CustomTypeField, and this string goes through
    // the writer's custom-type handling.
    String sleepMetaData = this.sleepData.sleepMetaData;
    writer.writeCustom(sleepMetaDataField, sleepMetaData);

    // avgBreathRate
    writer.writeString(fields[4], this.sleepData.avgBreathRate);

    // avgHeartRate
    writer.writeString(fields[5], this.sleepData.avgHeartRate);

    // sleepData
    writer.writeString(fields[6], this.sleepData.sleepData);
  }
}
