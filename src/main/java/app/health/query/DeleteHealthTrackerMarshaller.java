/*
 * Writes one deleted tracker entry into a ResponseWriter in the shape the mutation's reader
 * expects: the __typename string first, then the fields of each fragment that is present. Each
 * non-null fragment is handed to its own writer class, and all of them write into the same writer,
 * so the fragment fields end up alongside __typename in one object.
 */
package app.health.query;

import app.health.BumpDataWriter;
import app.health.KickDataWriter;
import app.health.MedicationDataWriter;
import app.health.RooDeviceDataWriter;
import app.health.TrackerDataWriter;
import app.health.UnAssignedThermometerDataMarshaller;
import app.health.WaterDataMarshaller;
import app.health.WeightDataMarshaller;
import app.health.query.DeleteHealthDataMutation.DeleteHealthTracker;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes a DeleteHealthTracker back out. The entry must be non-null, which Data's marshaller
 * checks before creating this.
 */
public class DeleteHealthTrackerMarshaller implements ResponseFieldMarshaller {
    public final DeleteHealthTracker deleteHealthTracker;

    public DeleteHealthTrackerMarshaller(DeleteHealthTracker deleteHealthTracker) {
        this.deleteHealthTracker = deleteHealthTracker;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        // Uses the same ResponseField that DeleteHealthTrackerMapper reads, so the written key
        // matches the one read back.
        writer.writeString(DeleteHealthTracker.RESPONSE_FIELDS[0], deleteHealthTracker.__typename);
        final DeleteHealthTracker.Fragments fragments = deleteHealthTracker.fragments;
        // Null fragments are skipped, so with every fragment null only __typename is written.
        if (fragments.waterData != null) {
            new WaterDataMarshaller(fragments.waterData).marshal(writer);
        }
        if (fragments.kickData != null) {
            new KickDataWriter(fragments.kickData).marshal(writer);
        }
        if (fragments.weightData != null) {
            new WeightDataMarshaller(fragments.weightData).marshal(writer);
        }
        if (fragments.bumpData != null) {
            new BumpDataWriter(fragments.bumpData).marshal(writer);
        }
        if (fragments.rooDeviceData != null) {
            new RooDeviceDataWriter(fragments.rooDeviceData).marshal(writer);
        }
        if (fragments.medicationData != null) {
            new MedicationDataWriter(fragments.medicationData).marshal(writer);
        }
        if (fragments.smartThermometerData != null) {
            new TrackerDataWriter(fragments.smartThermometerData).marshal(writer);
        }
        if (fragments.unAssignedThermometerData != null) {
            new UnAssignedThermometerDataMarshaller(fragments.unAssignedThermometerData).marshal(writer);
        }
    }
}
