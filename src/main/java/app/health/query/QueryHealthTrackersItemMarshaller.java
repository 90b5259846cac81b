/*
 * Writes one health tracker item of the profile health query back into a response writer. It
 * writes the typename first, then each fragment the item holds, each through its own marshaller
 * and into the same writer. A null fragment writes nothing, so the output holds only the fragments
 * that were set on the item. The fragments are written in the order of the checks below.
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
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class QueryHealthTrackersItemMarshaller  implements ResponseFieldMarshaller {

   public final GetHealthDataForProfileQuery.Item item;

   public QueryHealthTrackersItemMarshaller(GetHealthDataForProfileQuery.Item item) {
      this.item = item;
   }

   @Override
   public void marshal(ResponseWriter writer) {
      // This relies on index 0 of Item.FIELDS being the field that pairs with typename; reordering
      // FIELDS would put the typename under another field.
      ResponseField field = GetHealthDataForProfileQuery.Item.FIELDS[0];
      String typename = item.typename;
      writer.writeString(field, typename);
      final GetHealthDataForProfileQuery.Item.Fragments fragments = item.fragments;
      // Each fragment marshaller writes into the writer that took the typename, so several
      // non-null fragments all add their fields to the same object.
      WaterData waterData = fragments.waterData;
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
      SmartThermometerData smartThermometerData = fragments.smartThermometerData;
      if (smartThermometerData != null) {
         new TrackerDataWriter(smartThermometerData).marshal(writer);
      }
      UnAssignedThermometerData unAssignedThermometerData = fragments.unAssignedThermometerData;
      if (unAssignedThermometerData != null) {
         new UnAssignedThermometerDataMarshaller(unAssignedThermometerData).marshal(writer);
      }
   }
}
