/*
 * Marshals a TrackerRecord into Apollo input fields in a fixed order: the three required fields
 * first, then each optional field only when its Input is defined. For example, a record built with
 * a profileId, a type, epochValue 5 and setQuantity(2.0) writes exactly four fields: epochValue 5,
 * profileId, type and quantity 2.0. The record is only read, never changed.
 */
package app.health.log;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

public class TrackerRecordWriter implements InputFieldMarshaller {

    public final TrackerRecord record;

    public TrackerRecordWriter(TrackerRecord record) {
        this.record = record;
    }

    @Override
    public void marshal(InputFieldWriter iw) throws IOException {
        iw.writeInt("epochValue", record.epochValue);
        iw.writeString("profileId", record.profileId);
        // name() needs a non-null type; build() guarantees one, but a direct constructor call does
        // not.
        iw.writeString("type", record.type.name());
        Input<String> weekTag = record.weekTag;
        // The defined flag, not the value, decides whether a field is written. A defined null is
        // sent as null, and an absent field is skipped entirely. The same check repeats for every
        // optional field below.
        if (weekTag.defined) {
            iw.writeString("weekTag", weekTag.value);
        }
        Input<Integer> heartRate = record.heartRate;
        if (heartRate.defined) {
            // The boxed value is passed as-is, so a defined null heart rate reaches the writer as
            // null instead of being unboxed.
            iw.writeInt("heartRate", (heartRate.value));
        }
        Input<String> mood = record.mood;
        if (mood.defined) {
            iw.writeString("mood", (mood.value));
        }
        Input<Integer> recordWaterTime = record.recordWaterTime;
        if (recordWaterTime.defined) {
            iw.writeInt("recordWaterTime", (recordWaterTime.value));
        }
        Input<Double> quantity = record.quantity;
        if (quantity.defined) {
            iw.writeDouble("quantity", (quantity.value));
        }
        Input<Double> targetQuantity = record.targetQuantity;
        if (targetQuantity.defined) {
            iw.writeDouble("targetQuantity", (targetQuantity.value));
        }
        Input<Double> kickDuration = record.kickDuration;
        if (kickDuration.defined) {
            iw.writeDouble("kickDuration", (kickDuration.value));
        }
        Input<Integer> kickCount = record.kickCount;
        if (kickCount.defined) {
            iw.writeInt("kickCount", (kickCount.value));
        }
        Input<Integer> recordWeightTime = record.recordWeightTime;
        if (recordWeightTime.defined) {
            iw.writeInt("recordWeightTime", (recordWeightTime.value));
        }
        Input<Double> weight = record.weight;
        if (weight.defined) {
            iw.writeDouble("weight", (weight.value));
        }
        Input<String> imageName = record.imageName;
        if (imageName.defined) {
            iw.writeString("imageName", (imageName.value));
        }
        Input<Boolean> isManual = record.isManual;
        if (isManual.defined) {
            iw.writeBoolean("isManual", (isManual.value));
        }
        Input<String> symptom = record.symptom;
        if (symptom.defined) {
            iw.writeString("symptom", (symptom.value));
        }
        Input<String> medicationName = record.medicationName;
        if (medicationName.defined) {
            iw.writeString("medicationName", (medicationName.value));
        }
        Input<String> note = record.note;
        if (note.defined) {
            iw.writeString("note", (note.value));
        }
        Input<Double> feverCycle = record.feverCycle;
        if (feverCycle.defined) {
            iw.writeDouble("feverCycle", (feverCycle.value));
        }
        Input<String> medicationUnit = record.medicationUnit;
        // Unit and dose are separate fields, each written on its own defined flag; nothing here
        // requires both to be set together.
        if (medicationUnit.defined) {
            iw.writeString("medicationUnit", (medicationUnit.value));
        }
        Input<String> medicationDose = record.medicationDose;
        if (medicationDose.defined) {
            iw.writeString("medicationDose", (medicationDose.value));
        }

    }

}
