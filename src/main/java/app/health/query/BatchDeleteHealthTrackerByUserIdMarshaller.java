/*
 * Writes one element of the batch-delete result back through a response writer. It writes
 * __typename first, then the UnAssignedThermometerData fragment when that fragment was read.
 */
package app.health.query;

import app.health.UnAssignedThermometerDataMarshaller;
import app.health.query.DeleteListUnAssignedDataMutation.BatchDeleteHealthTrackerByUserId;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class BatchDeleteHealthTrackerByUserIdMarshaller implements ResponseFieldMarshaller {
    public final BatchDeleteHealthTrackerByUserId batchDeleteHealthTrackerByUserId;

    public BatchDeleteHealthTrackerByUserIdMarshaller(BatchDeleteHealthTrackerByUserId batchDeleteHealthTrackerByUserId) {
        this.batchDeleteHealthTrackerByUserId = batchDeleteHealthTrackerByUserId;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // RESPONSE_FIELDS[0] is the __typename string field. The fragment marshaller below gets
        // the same writer, so what it writes lands in the same object beside __typename.
        writer.writeString(BatchDeleteHealthTrackerByUserId.RESPONSE_FIELDS[0], batchDeleteHealthTrackerByUserId.__typename);
        BatchDeleteHealthTrackerByUserId.Fragments fragments = batchDeleteHealthTrackerByUserId.fragments;
        // The fragment is null when the item's typename was not in the fragment's type set at read
        // time, and then only __typename is written.
        if (fragments.unAssignedThermometerData != null) {
            new UnAssignedThermometerDataMarshaller(fragments.unAssignedThermometerData).marshal(writer);
        }
    }
}
