package app.health.log;

import app.graphql.c_2;
import app.graphql.d_2;
import app.graphql.e_2;

/**
 * Writes a HealthLogQueryInput field by field in declaration order, under the key strings shown
 * rather than the Java names.
 */
public class HealthLogQueryInputMarshaller implements d_2 {
  public final HealthLogQueryInput input;

  public HealthLogQueryInputMarshaller(HealthLogQueryInput input) {
    this.input = input;
  }

  /**
   * Each field is written only when its c flag is set. A set flag whose value a is null writes an
   * explicit null instead of a nested object, so "not written" and "written as null" remain
   * separate cases.
   */
  @Override
  public void a(final e_2 writer) {
    c_2<ValueRecordInput> epochValue = input.epochValue;
    if (epochValue.c) {
      // A new nested marshaller is built around the held value on every write.
      writer.e("epochValue", epochValue.a != null ? new ValueRecordInputMarshaller(epochValue.a) : null);
    }
    c_2<StringFilterInput> profileId = input.profileId;
    if (profileId.c) {
      writer.e("profileId", profileId.a != null ? new StringFilterInputMarshaller(profileId.a) : null);
    }
    c_2<StringFilterInput> type = input.type;
    if (type.c) {
      writer.e("type", type.a != null ? new StringFilterInputMarshaller(type.a) : null);
    }
    c_2<StringFilterInput> weekTag = input.weekTag;
    if (weekTag.c) {
      writer.e("weekTag", weekTag.a != null ? new StringFilterInputMarshaller(weekTag.a) : null);
    }
    c_2<ValueRecordInput> heartRate = input.heartRate;
    if (heartRate.c) {
      writer.e("heartRate", heartRate.a != null ? new ValueRecordInputMarshaller(heartRate.a) : null);
    }
    c_2<StringFilterInput> mood = input.mood;
    if (mood.c) {
      writer.e("mood", mood.a != null ? new StringFilterInputMarshaller(mood.a) : null);
    }
    c_2<ValueRecordInput> recordWaterTime = input.recordWaterTime;
    if (recordWaterTime.c) {
      writer.e("recordWaterTime", recordWaterTime.a != null ? new ValueRecordInputMarshaller(recordWaterTime.a) : null);
    }
    c_2<FloatFilterInput> quantity = input.quantity;
    if (quantity.c) {
      writer.e("quantity", quantity.a != null ? new FloatFilterInputMarshaller(quantity.a) : null);
    }
    c_2<FloatFilterInput> targetQuantity = input.targetQuantity;
    if (targetQuantity.c) {
      writer.e("targetQuantity", targetQuantity.a != null ? new FloatFilterInputMarshaller(targetQuantity.a) : null);
    }
    c_2<ValueRecordInput> kickCount = input.kickCount;
    if (kickCount.c) {
      writer.e("kickCount", kickCount.a != null ? new ValueRecordInputMarshaller(kickCount.a) : null);
    }
    c_2<FloatFilterInput> kickDuration = input.kickDuration;
    if (kickDuration.c) {
      writer.e("kickDuration", kickDuration.a != null ? new FloatFilterInputMarshaller(kickDuration.a) : null);
    }
    c_2<ValueRecordInput> recordWeightTime = input.recordWeightTime;
    if (recordWeightTime.c) {
      writer.e("recordWeightTime", recordWeightTime.a != null ? new ValueRecordInputMarshaller(recordWeightTime.a) : null);
    }
    c_2<FloatFilterInput> weight = input.weight;
    if (weight.c) {
      writer.e("weight", weight.a != null ? new FloatFilterInputMarshaller(weight.a) : null);
    }
    c_2<StringFilterInput> imageName = input.imageName;
    if (imageName.c) {
      writer.e("imageName", imageName.a != null ? new StringFilterInputMarshaller(imageName.a) : null);
    }
    c_2<BooleanFilterInput> isManual = input.isManual;
    if (isManual.c) {
      writer.e("isManual", isManual.a != null ? new BooleanFilterInputMarshaller(isManual.a) : null);
    }
    // The last four fields are plain values: strings go through writer.a and feverCycle through
    // writer.d, with no nested marshaller.
    c_2<String> symptom = input.symptom;
    if (symptom.c) {
      writer.a("symptom", symptom.a);
    }
    c_2<String> medicationName = input.medicationName;
    if (medicationName.c) {
      writer.a("medicationName", medicationName.a);
    }
    c_2<String> note = input.note;
    if (note.c) {
      writer.a("note", note.a);
    }
    c_2<Double> feverCycle = input.feverCycle;
    if (feverCycle.c) {
      writer.d("feverCycle", feverCycle.a);
    }
  }
}
