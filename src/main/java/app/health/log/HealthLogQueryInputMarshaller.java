/*
 * Writes a HealthLogQueryInput as named fields and skips any whose Input is absent. Each
 * filter-valued field is wrapped in the matching marshaller (string, float, boolean or
 * value-record) and passed to writeObject, so it is written as a nested object. symptom,
 * medicationName, note and feverCycle are written as plain values. The order of the statements
 * fixes the key order, with kickCount written before kickDuration.
 */
package app.health.log;

import java.io.IOException;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;


public class HealthLogQueryInputMarshaller implements InputFieldMarshaller {
  /**
   * The query being written; HealthLogQueryInput.marshaller() creates a new one of these on each
   * call.
   */
  public final HealthLogQueryInput input;

  public HealthLogQueryInputMarshaller(HealthLogQueryInput input) {
    this.input = input;
  }

  @Override
  public void marshal(final InputFieldWriter writer) throws IOException {
    Input<ValueRecordInput> epochValue = input.epochValue;
    // Absent filters are omitted. A defined null is written as a null object because no nested
    // marshaller is created for it.
    if (epochValue.defined) {
      writer.writeObject("epochValue", epochValue.value != null ? new ValueRecordInputMarshaller(epochValue.value) : null);
    }
    Input<StringFilterInput> profileId = input.profileId;
    if (profileId.defined) {
      // Written as a nested object through StringFilterInputMarshaller: a profileId filter built
      // with setEqual("p1") becomes a profileId object that contains eq "p1".
      writer.writeObject("profileId", profileId.value != null ? new StringFilterInputMarshaller(profileId.value) : null);
    }
    Input<StringFilterInput> type = input.type;
    if (type.defined) {
      writer.writeObject("type", type.value != null ? new StringFilterInputMarshaller(type.value) : null);
    }
    Input<StringFilterInput> weekTag = input.weekTag;
    if (weekTag.defined) {
      writer.writeObject("weekTag", weekTag.value != null ? new StringFilterInputMarshaller(weekTag.value) : null);
    }
    Input<ValueRecordInput> heartRate = input.heartRate;
    if (heartRate.defined) {
      writer.writeObject("heartRate", heartRate.value != null ? new ValueRecordInputMarshaller(heartRate.value) : null);
    }
    Input<StringFilterInput> mood = input.mood;
    if (mood.defined) {
      writer.writeObject("mood", mood.value != null ? new StringFilterInputMarshaller(mood.value) : null);
    }
    Input<ValueRecordInput> recordWaterTime = input.recordWaterTime;
    if (recordWaterTime.defined) {
      writer.writeObject("recordWaterTime", recordWaterTime.value != null ? new ValueRecordInputMarshaller(recordWaterTime.value) : null);
    }
    Input<FloatFilterInput> quantity = input.quantity;
    if (quantity.defined) {
      // Float filters use FloatFilterInputMarshaller. A new wrapper is created on each marshal
      // call and holds the filter by reference.
      writer.writeObject("quantity", quantity.value != null ? new FloatFilterInputMarshaller(quantity.value) : null);
    }
    Input<FloatFilterInput> targetQuantity = input.targetQuantity;
    if (targetQuantity.defined) {
      writer.writeObject("targetQuantity", targetQuantity.value != null ? new FloatFilterInputMarshaller(targetQuantity.value) : null);
    }
    Input<ValueRecordInput> kickCount = input.kickCount;
    if (kickCount.defined) {
      writer.writeObject("kickCount", kickCount.value != null ? new ValueRecordInputMarshaller(kickCount.value) : null);
    }
    Input<FloatFilterInput> kickDuration = input.kickDuration;
    if (kickDuration.defined) {
      writer.writeObject("kickDuration", kickDuration.value != null ? new FloatFilterInputMarshaller(kickDuration.value) : null);
    }
    Input<ValueRecordInput> recordWeightTime = input.recordWeightTime;
    if (recordWeightTime.defined) {
      writer.writeObject("recordWeightTime", recordWeightTime.value != null ? new ValueRecordInputMarshaller(recordWeightTime.value) : null);
    }
    Input<FloatFilterInput> weight = input.weight;
    if (weight.defined) {
      writer.writeObject("weight", weight.value != null ? new FloatFilterInputMarshaller(weight.value) : null);
    }
    Input<StringFilterInput> imageName = input.imageName;
    if (imageName.defined) {
      writer.writeObject("imageName", imageName.value != null ? new StringFilterInputMarshaller(imageName.value) : null);
    }
    Input<BooleanFilterInput> isManual = input.isManual;
    if (isManual.defined) {
      // Written as a filter object through BooleanFilterInputMarshaller, unlike the entry
      // marshaller, which writes isManual as a bare boolean.
      writer.writeObject("isManual", isManual.value != null ? new BooleanFilterInputMarshaller(isManual.value) : null);
    }
    Input<String> symptom = input.symptom;
    if (symptom.defined) {
      // From here on, values are written directly instead of as nested objects, matching the plain
      // types these four fields hold.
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
      // The Double is written as it is; a defined null reaches the writer as null.
      writer.writeDouble("feverCycle", feverCycle.value);
    }
  }
}
