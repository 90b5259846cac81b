/*
 * Writes one BatchAddItem back into a response: its __typename under the first entry of
 * BatchAddItem.RESPONSE_FIELDS, then the UnAssignedThermometerData fields into the same writer
 * through UnAssignedThermometerDataMarshaller.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import app.health.UnAssignedThermometerDataMarshaller;

public class BatchAddItemMarshaller implements ResponseFieldMarshaller {

  public final AddListUnAssignedDataMutation.BatchAddItem item;

  public BatchAddItemMarshaller(AddListUnAssignedDataMutation.BatchAddItem item) {
    this.item = item;
  }

  @Override
  public void marshal(ResponseWriter writer) {

    // Fragments itself cannot be null, because BatchAddItem's constructor checks it, so only its
    // inner value needs a test.
    final AddListUnAssignedDataMutation.BatchAddItem.Fragments fragments = item.fragments;

    final ResponseField[] fields =
            AddListUnAssignedDataMutation.BatchAddItem.RESPONSE_FIELDS;
    writer.writeString(fields[0], item.typename);
    // The fragment is only written when the response carried it.
    if (fragments.unAssignedThermometerData != null) {
      new UnAssignedThermometerDataMarshaller(fragments.unAssignedThermometerData).marshal(writer);
    }
  }
}
