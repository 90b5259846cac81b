package app.health.query;

import app.health.BumpData2;
import app.health.BumpDataWriter;
import app.health.KickData2;
import app.health.KickDataWriter;
import app.health.MedicationData;
import app.health.MedicationDataWriter;
import app.health.RooDeviceData2;
import app.health.RooDeviceDataWriter;
import app.health.SmartThermometerData;
import app.health.TrackerDataWriter;
import app.health.WaterData2;
import app.health.WaterDataMarshaller;
import app.health.WeightData2;
import app.health.WeightDataMarshaller;

/**
 * Writes an item's __typename followed by every fragment it carries.
 */
public class ItemMarshaller implements n0.n_2 {
    public final HealthDataForProfileByTypeQuery.Item item;

    public ItemMarshaller(HealthDataForProfileByTypeQuery.Item item) {
        this.item = item;
    }
    @Override
    public void a(n0.p_2 writer) {
        n0.l_2 typenameField = HealthDataForProfileByTypeQuery.Item.FIELDS[0];
        String typename = this.item.typename;
        w0.b_2 responseWriter = (w0.b_2) writer;
        responseWriter.l(typenameField, typename);
        HealthDataForProfileByTypeQuery.Item.Fragments fragments = this.item.fragments;
        WaterData2 waterData = fragments.waterData;
        if (waterData != null) {
            new WaterDataMarshaller(waterData).a(writer);
        }
        KickData2 kickData = fragments.kickData;
        if (kickData != null) {
            new KickDataWriter(kickData).a(writer);
        }
        WeightData2 weightData = fragments.weightData;
        if (weightData != null) {
            new WeightDataMarshaller(weightData).a(writer);
        }
        BumpData2 bumpData = fragments.bumpData;
        if (bumpData != null) {
            new BumpDataWriter(bumpData).a(writer);
        }
        RooDeviceData2 rooDeviceData = fragments.rooDeviceData;
        if (rooDeviceData != null) {
            new RooDeviceDataWriter(rooDeviceData).a(writer);
        }
        MedicationData medicationData = fragments.medicationData;
        if (medicationData != null) {
            new MedicationDataWriter(medicationData).a(writer);
        }
        SmartThermometerData smartThermometerData = fragments.smartThermometerData;
        if (smartThermometerData != null) {
            new TrackerDataWriter(smartThermometerData).a(responseWriter);
        }
    }
}
