/*
 * Writes one AddListTemperatureMutation.BatchAddHealthTracker back into a response: the typename
 * under the first entry of its FIELDS array, then the smartThermometerData fragment through
 * TrackerDataWriter on the same writer.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import app.health.TrackerDataWriter;

public class UnassignedDataItemMarshaller implements ResponseFieldMarshaller {

  public final  AddListTemperatureMutation.BatchAddHealthTracker item;

  public UnassignedDataItemMarshaller(
    AddListTemperatureMutation.BatchAddHealthTracker item) {
    this.item = item;
  }

  @Override
  public void marshal(ResponseWriter writer) {

    // The item type comes from AddListTemperatureMutation, not from AddListUnAssignedDataMutation.
    AddListTemperatureMutation.BatchAddHealthTracker.Fragments fragments
      = item.fragments;

    final ResponseField[] fields =
            AddListTemperatureMutation.BatchAddHealthTracker.FIELDS;
    writer.writeString(fields[0], item.typename);
    // The fragment is only written when the response carried it.
    if (fragments.smartThermometerData != null) {
      new TrackerDataWriter(fragments.smartThermometerData).marshal(writer);
    }
  }
}
