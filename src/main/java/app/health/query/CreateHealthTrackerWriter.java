/*
 * Writes a CreateHealthTracker back out through an Apollo ResponseWriter; Data's marshaller uses
 * it for a non-null createHealthTracker. It writes __typename first. Then, for each fragment that
 * is set, it hands the same writer to that fragment's writer in a fixed order: water, kick,
 * weight, bump, device, medication, smart thermometer, unassigned. Fragments left null are
 * skipped, so only the parts that were read are written.
 */
package app.health.query;

import app.health.BumpData;
import app.health.BumpDataWriter;
import app.health.KickData;
import app.health.KickDataWriter;
import app.health.MedicationData;
import app.health.MedicationDataWriter;
import app.health.RooDeviceData;
import app.health.RooDeviceDataWriter;
import app.health.SmartThermometerData;
import app.health.TrackerDataWriter;
import app.health.UnAssignedThermometerData;
import app.health.UnAssignedThermometerDataMarshaller;
import app.health.WaterData;
import app.health.WaterDataMarshaller;
import app.health.WeightData;
import app.health.WeightDataMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class CreateHealthTrackerWriter implements ResponseFieldMarshaller {

    public final AddHealthDataMutation.CreateHealthTracker createHealthTracker;

    /**
     * createHealthTracker must be non-null, since marshal dereferences it. Data only creates this
     * writer for a non-null value.
     */
    public CreateHealthTrackerWriter(AddHealthDataMutation.CreateHealthTracker createHealthTracker) {
        this.createHealthTracker = createHealthTracker;
    }

    @Override
    public void marshal(ResponseWriter fieldWriter) {
        // Uses the same FIELDS[0] descriptor that CreateHealthTrackerMapper reads, so the type
        // name is written under the key it was read from.
        fieldWriter.writeString(AddHealthDataMutation.CreateHealthTracker.FIELDS[0], createHealthTracker.typename);

        // Never null, since the CreateHealthTracker constructor rejects a null fragments value.
        final AddHealthDataMutation.CreateHealthTracker.Fragments createHealthTrackerFragments = createHealthTracker.fragments;

        final WaterData waterData2Fragment = createHealthTrackerFragments.waterData;

        // Each fragment writer is passed the writer that already received __typename, and a null
        // fragment adds nothing to the output.
        if (waterData2Fragment != null) {
            new WaterDataMarshaller(waterData2Fragment).marshal(fieldWriter);
        }

        final KickData kickData2Fragment = createHealthTrackerFragments.kickData;

        if (kickData2Fragment != null) {
            new KickDataWriter(kickData2Fragment).marshal(fieldWriter);
        }

        final WeightData weightData =  createHealthTrackerFragments.weightData;

        if (weightData != null) {
            new WeightDataMarshaller(weightData).marshal(fieldWriter);
        }

        final BumpData bumpData2 = createHealthTrackerFragments.bumpData;

        if (bumpData2 != null) {
            new BumpDataWriter(bumpData2).marshal(fieldWriter);
        }

        final RooDeviceData rooDeviceData2 = createHealthTrackerFragments.rooDeviceData;

        if (rooDeviceData2 != null) {
            new RooDeviceDataWriter(rooDeviceData2).marshal(fieldWriter);
        }

        final MedicationData medicationData = createHealthTrackerFragments.medicationData;

        if (medicationData != null) {
            new MedicationDataWriter(medicationData).marshal(fieldWriter);
        }

        final SmartThermometerData smartThermometerData = createHealthTrackerFragments.smartThermometerData;

        if (smartThermometerData != null) {
            new TrackerDataWriter(smartThermometerData).marshal(fieldWriter);
        }

        final UnAssignedThermometerData unAssignedThermometerData = createHealthTrackerFragments.unAssignedThermometerData;

        if (unAssignedThermometerData != null) {
            new UnAssignedThermometerDataMarshaller(unAssignedThermometerData).marshal(fieldWriter);
        }
    }
}
