package app.health.query;

import fragment.BumpDataMarshaller;
import fragment.KickDataMarshaller;
import fragment.MedicationDataMarshaller;
import fragment.RooDeviceDataMarshaller;
import fragment.SmartThermometerDataMarshaller;
import app.health.UnAssignedThermometerDataMarshaller;
import app.health.WaterDataMarshaller;
import app.health.WeightDataMarshaller;

/**
 * Writes __typename and then each non-null fragment, in the slot order of
 * UpdateHealthTracker.Fragments.
 */
public class UpdateHealthTrackerMarshaller implements n0.n_2 {
    public final UpdateHealthDataMutation.UpdateHealthTracker updateHealthTracker;

    public UpdateHealthTrackerMarshaller(UpdateHealthDataMutation.UpdateHealthTracker updateHealthTracker) {
        this.updateHealthTracker = updateHealthTracker;
    }

    @Override
    public void a(n0.p_2 fieldWriter) {
        w0.b_2 writer = (w0.b_2) fieldWriter;
        // The tracker must be non-null. UpdateHealthMutationData builds this marshaller only for a
        // non-null tracker. The constructor check on fragments lets the next line dereference it.
        writer.l(UpdateHealthDataMutation.UpdateHealthTracker.FIELDS[0], updateHealthTracker.typename);
        final UpdateHealthDataMutation.UpdateHealthTracker.Fragments fragments_var = updateHealthTracker.fragments;
        // Null slots are skipped, so only the fragments filled during reading are written back.
        if (fragments_var.waterData != null) {
            new WaterDataMarshaller(fragments_var.waterData).a(writer);
        }
        if (fragments_var.kickData != null) {
            new KickDataMarshaller(fragments_var.kickData).a(writer);
        }
        if (fragments_var.weightData != null) {
            new WeightDataMarshaller(fragments_var.weightData).a(writer);
        }
        if (fragments_var.bumpData != null) {
            new BumpDataMarshaller(fragments_var.bumpData).a(writer);
        }
        if (fragments_var.rooDeviceData != null) {
            new RooDeviceDataMarshaller(fragments_var.rooDeviceData).a(writer);
        }
        if (fragments_var.medicationData != null) {
            new MedicationDataMarshaller(fragments_var.medicationData).a(writer);
        }
        if (fragments_var.smartThermometerData != null) {
            new SmartThermometerDataMarshaller(fragments_var.smartThermometerData).a(writer);
        }
        if (fragments_var.unAssignedThermometerData != null) {
            new UnAssignedThermometerDataMarshaller(fragments_var.unAssignedThermometerData).a(writer);
        }
    }
}
