package app.health.log;

import app.graphql.c_2;
import app.graphql.d_2;
import app.graphql.e_2;

public class HealthLogEntryInputMarshaller implements d_2 {
  public final HealthLogEntryInput input;

  public HealthLogEntryInputMarshaller(HealthLogEntryInput input) {
    this.input = input;
  }

  @Override
  public void a(final e_2 writer) {
    // These two are written unconditionally, with no c flag check.
    writer.b("epochValue", input.epochValue);
    writer.a("profileId", input.profileId);
    c_2<TrackerType> type = input.type;
    if (type.c) {
      // The enum goes out as its name() string. A set type with a null value writes null.
      writer.a("type", type.a != null ? type.a.name() : null);
    }
    c_2<String> weekTag = input.weekTag;
    if (weekTag.c) {
      writer.a("weekTag", weekTag.a);
    }
    c_2<Integer> heartRate = input.heartRate;
    if (heartRate.c) {
      // Integer fields use writer.b, Double fields writer.d, Boolean writer.f and String writer.a.
      // If a field's type changes, it must switch to the matching writer method.
      writer.b("heartRate", heartRate.a);
    }
    c_2<String> mood = input.mood;
    if (mood.c) {
      writer.a("mood", mood.a);
    }
    c_2<Integer> recordWaterTime = input.recordWaterTime;
    if (recordWaterTime.c) {
      writer.b("recordWaterTime", recordWaterTime.a);
    }
    c_2<Double> quantity = input.quantity;
    if (quantity.c) {
      writer.d("quantity", quantity.a);
    }
    c_2<Double> targetQuantity = input.targetQuantity;
    if (targetQuantity.c) {
      writer.d("targetQuantity", targetQuantity.a);
    }
    c_2<Double> kickDuration = input.kickDuration;
    if (kickDuration.c) {
      writer.d("kickDuration", kickDuration.a);
    }
    c_2<Integer> kickCount = input.kickCount;
    if (kickCount.c) {
      writer.b("kickCount", kickCount.a);
    }
    c_2<Integer> recordWeightTime = input.recordWeightTime;
    if (recordWeightTime.c) {
      writer.b("recordWeightTime", recordWeightTime.a);
    }
    c_2<Double> weight = input.weight;
    if (weight.c) {
      writer.d("weight", weight.a);
    }
    c_2<String> imageName = input.imageName;
    if (imageName.c) {
      writer.a("imageName", imageName.a);
    }
    c_2<Boolean> isManual = input.isManual;
    if (isManual.c) {
      writer.f("isManual", isManual.a);
    }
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
    // medicationUnit and medicationDose exist only on the entry input; HealthLogQueryInput has no
    // field for them.
    c_2<String> medicationUnit = input.medicationUnit;
    if (medicationUnit.c) {
      writer.a("medicationUnit", medicationUnit.a);
    }
    c_2<String> medicationDose = input.medicationDose;
    if (medicationDose.c) {
      writer.a("medicationDose", medicationDose.a);
    }
  }
}
