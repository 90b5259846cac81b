/*
 * Writes one Item back through a ResponseWriter: first its __typename under Item.FIELDS[0], then
 * each non-null fragment through that fragment type's own marshaller. All the fragment marshallers
 * write into the same writer, so their fields end up flat in the item's object beside __typename
 * rather than in nested objects.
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
import app.health.WaterData;
import app.health.WaterDataMarshaller;
import app.health.WeightData;
import app.health.WeightDataMarshaller;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes an item's __typename followed by every fragment it carries.
 */
public class ItemMarshaller implements ResponseFieldMarshaller {
    public final HealthDataForProfileByTypeQuery.Item item;

    public ItemMarshaller(HealthDataForProfileByTypeQuery.Item item) {
        this.item = item;
    }
    @Override
    public void marshal(ResponseWriter writer) {
        ResponseField typenameField = HealthDataForProfileByTypeQuery.Item.FIELDS[0];
        String typename = this.item.typename;
        writer.writeString(typenameField, typename);
        // fragments is never null because the Item constructor rejects null, so no guard is needed
        // here.
        HealthDataForProfileByTypeQuery.Item.Fragments fragments = this.item.fragments;
        WaterData waterData = fragments.waterData;
        // Null fragments are skipped; for an item read by ItemMapper, only the fragments whose
        // type set held the item's type are non-null, so only their writers run.
        if (waterData != null) {
            new WaterDataMarshaller(waterData).marshal(writer);
        }
        KickData kickData = fragments.kickData;
        if (kickData != null) {
            new KickDataWriter(kickData).marshal(writer);
        }
        WeightData weightData = fragments.weightData;
        if (weightData != null) {
            new WeightDataMarshaller(weightData).marshal(writer);
        }
        BumpData bumpData = fragments.bumpData;
        if (bumpData != null) {
            new BumpDataWriter(bumpData).marshal(writer);
        }
        RooDeviceData rooDeviceData = fragments.rooDeviceData;
        if (rooDeviceData != null) {
            new RooDeviceDataWriter(rooDeviceData).marshal(writer);
        }
        MedicationData medicationData = fragments.medicationData;
        if (medicationData != null) {
            new MedicationDataWriter(medicationData).marshal(writer);
        }
        // The smart thermometer fragment is written by TrackerDataWriter, last, in the same order
        // the query document spreads the fragments.
        SmartThermometerData smartThermometerData = fragments.smartThermometerData;
        if (smartThermometerData != null) {
            new TrackerDataWriter(smartThermometerData).marshal(writer);
        }
    }
}
