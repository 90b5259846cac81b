/*
 * Writes an UpdateHealthTracker back through an Apollo ResponseWriter. It first writes the
 * __typename under UpdateHealthTracker.FIELDS[0], then writes each non-null fragment through that
 * fragment's own writer, in a fixed order from water data through unassigned thermometer data.
 * UpdateHealthMutationData's marshaller creates one only for a non-null tracker.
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
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class UpdateHealthTrackerMarshaller implements ResponseFieldMarshaller {
    /**
     * Must be non-null, because marshal dereferences it without a check.
     */
    public final UpdateHealthDataMutation.UpdateHealthTracker updateHealthTracker;

    public UpdateHealthTrackerMarshaller(UpdateHealthDataMutation.UpdateHealthTracker updateHealthTracker) {
        this.updateHealthTracker = updateHealthTracker;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        writer.writeString(UpdateHealthDataMutation.UpdateHealthTracker.FIELDS[0], updateHealthTracker.typename);
        // fragments is never null, since the UpdateHealthTracker constructor rejects null, so only
        // its slots need checks; slots the mapper left null are skipped, so a tracker read for one
        // type writes only that type's fields.
        final UpdateHealthDataMutation.UpdateHealthTracker.Fragments fragments_var = updateHealthTracker.fragments;
        if (fragments_var.waterData != null) {
            new WaterDataMarshaller(fragments_var.waterData).marshal(writer);
        }
        if (fragments_var.kickData != null) {
            new KickDataWriter(fragments_var.kickData).marshal(writer);
        }
        if (fragments_var.weightData != null) {
            new WeightDataMarshaller(fragments_var.weightData).marshal(writer);
        }
        if (fragments_var.bumpData != null) {
            new BumpDataWriter(fragments_var.bumpData).marshal(writer);
        }
        if (fragments_var.rooDeviceData != null) {
            new RooDeviceDataWriter(fragments_var.rooDeviceData).marshal(writer);
        }
        if (fragments_var.medicationData != null) {
            new MedicationDataWriter(fragments_var.medicationData).marshal(writer);
        }
        if (fragments_var.smartThermometerData != null) {
            new TrackerDataWriter(fragments_var.smartThermometerData).marshal(writer);
        }
        if (fragments_var.unAssignedThermometerData != null) {
            new UnAssignedThermometerDataMarshaller(fragments_var.unAssignedThermometerData).marshal(writer);
        }
    }
}
