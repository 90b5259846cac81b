/*
 * Writes a HealthLogEntryInput to an InputFieldWriter as named fields, in the order the statements
 * appear. epochValue and profileId go out first. Each Input-wrapped field follows only when it is
 * defined, so absent fields are omitted, while a defined null is passed to the writer as null. The
 * TrackerType is sent as its constant name, not as an object.
 */
package app.health.log;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;


public class HealthLogEntryInputMarshaller implements InputFieldMarshaller {
  /**
   * The entry whose fields marshal writes; HealthLogEntryInput.marshaller() creates a new one of
   * these on each call.
   */
  public final HealthLogEntryInput input;

  public HealthLogEntryInputMarshaller(HealthLogEntryInput input) {
    this.input = input;
  }

  @Override
  public void marshal(final InputFieldWriter writer) throws IOException {
    // These two are written unconditionally, with no defined check.
    writer.writeInt("epochValue", input.epochValue);
    writer.writeString("profileId", input.profileId);
    Input<TrackerType> type = input.type;
    // Absent fields are skipped entirely. A builder with only profileId and setQuantity(2.5)
    // produces epochValue 0, profileId and quantity 2.5, and nothing else.
    if (type.defined) {
      // The enum goes out as its constant name, so TrackerType.KICK_TRACKER is written as the
      // string KICK_TRACKER. A defined null is passed through as null.
      writer.writeString("type", type.value != null ? type.value.name() : null);
    }
    Input<String> weekTag = input.weekTag;
    if (weekTag.defined) {
      writer.writeString("weekTag", weekTag.value);
    }
    Input<Integer> heartRate = input.heartRate;
    if (heartRate.defined) {
      // The value is passed boxed, so a defined null reaches the writer as null instead of being
      // unboxed.
      writer.writeInt("heartRate", heartRate.value);
    }
    Input<String> mood = input.mood;
    if (mood.defined) {
      writer.writeString("mood", mood.value);
    }
    Input<Integer> recordWaterTime = input.recordWaterTime;
    if (recordWaterTime.defined) {
      writer.writeInt("recordWaterTime", recordWaterTime.value);
    }
    Input<Double> quantity = input.quantity;
    if (quantity.defined) {
      writer.writeDouble("quantity", quantity.value);
    }
    Input<Double> targetQuantity = input.targetQuantity;
    if (targetQuantity.defined) {
      writer.writeDouble("targetQuantity", targetQuantity.value);
    }
    Input<Double> kickDuration = input.kickDuration;
    if (kickDuration.defined) {
      writer.writeDouble("kickDuration", kickDuration.value);
    }
    Input<Integer> kickCount = input.kickCount;
    if (kickCount.defined) {
      writer.writeInt("kickCount", kickCount.value);
    }
    Input<Integer> recordWeightTime = input.recordWeightTime;
    if (recordWeightTime.defined) {
      writer.writeInt("recordWeightTime", recordWeightTime.value);
    }
    Input<Double> weight = input.weight;
    if (weight.defined) {
      writer.writeDouble("weight", weight.value);
    }
    Input<String> imageName = input.imageName;
    if (imageName.defined) {
      writer.writeString("imageName", imageName.value);
    }
    Input<Boolean> isManual = input.isManual;
    if (isManual.defined) {
      // Uses the same defined check as the fields above: isManual false is still written, and only
      // absence omits the field.
      writer.writeBoolean("isManual", isManual.value);
    }
    Input<String> symptom = input.symptom;
    if (symptom.defined) {
      writer.writeString("symptom", symptom.value);
    }
    Input<String> medicationName = input.medicationName;
    if (medicationName.defined) {
      writer.writeString("medicationName", medicationName.value);
    }
    Input<String> note = input.note;
    if (note.defined) {
      writer.writeString("note", note.value);
    }
    Input<Double> feverCycle = input.feverCycle;
    if (feverCycle.defined) {
      writer.writeDouble("feverCycle", feverCycle.value);
    }
    Input<String> medicationUnit = input.medicationUnit;
    if (medicationUnit.defined) {
      writer.writeString("medicationUnit", medicationUnit.value);
    }
    Input<String> medicationDose = input.medicationDose;
    if (medicationDose.defined) {
      // The last field written. Keys come out in this method's order, which does not depend on the
      // order of the constructor arguments.
      writer.writeString("medicationDose", medicationDose.value);
    }
  }
}
