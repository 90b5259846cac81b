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
import app.health.UnAssignedThermometerData;
import app.health.UnAssignedThermometerDataMarshaller;
import app.health.WaterData2;
import app.health.WaterDataMarshaller;
import app.health.WeightData2;
import app.health.WeightDataMarshaller;

public class ItemMarshaller2  implements n0.n_2 {

   public final GetHealthDataForProfileQuery.Item item;

   public ItemMarshaller2(GetHealthDataForProfileQuery.Item item) {
      this.item = item;
   }

   @Override
   public void a(n0.p_2 writer) {
      n0.l_2 field = GetHealthDataForProfileQuery.Item.FIELDS[0];
      String typename = item.typename;
      w0.b_2 responseWriter = (w0.b_2) writer;
      responseWriter.l(field, typename);
      final GetHealthDataForProfileQuery.Item.Fragments fragments = item.fragments;
      WaterData2 waterData = fragments.waterData;
      if (waterData != null) {
         new WaterDataMarshaller(waterData).a(responseWriter);
      }
      KickData2 kickData = fragments.kickData;
      if (kickData != null) {
         new KickDataWriter(kickData).a(responseWriter);
      }
      WeightData2 weightData = fragments.weightData;
      if (weightData != null) {
         new WeightDataMarshaller(weightData).a(responseWriter);
      }
      BumpData2 bumpData = fragments.bumpData;
      if (bumpData != null) {
         new BumpDataWriter(bumpData).a(responseWriter);
      }
      RooDeviceData2 rooDeviceData = fragments.rooDeviceData;
      if (rooDeviceData != null) {
         new RooDeviceDataWriter(rooDeviceData).a(responseWriter);
      }
      MedicationData medicationData = fragments.medicationData;
      if (medicationData != null) {
         new MedicationDataWriter(medicationData).a(responseWriter);
      }
      SmartThermometerData smartThermometerData = fragments.smartThermometerData;
      if (smartThermometerData != null) {
         new TrackerDataWriter(smartThermometerData).a(responseWriter);
      }
      UnAssignedThermometerData unAssignedThermometerData = fragments.unAssignedThermometerData;
      if (unAssignedThermometerData != null) {
         new UnAssignedThermometerDataMarshaller(unAssignedThermometerData).a(responseWriter);
      }
   }
}
