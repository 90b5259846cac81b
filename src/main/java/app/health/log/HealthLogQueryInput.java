package app.health.log;

import app.graphql.c_2;
import app.graphql.d_2;
import app.graphql.f_2;

/**
 * Query filter for health log entries. Each field is wrapped in c_2 and passed on unchanged. Most
 * fields hold filter inputs, while symptom, medicationName, note and feverCycle hold plain values.
 */
public final class HealthLogQueryInput implements f_2 {
  public final c_2<ValueRecordInput> epochValue;

  public final c_2<StringFilterInput> profileId;

  public final c_2<StringFilterInput> type;

  public final c_2<StringFilterInput> weekTag;

  public final c_2<ValueRecordInput> heartRate;

  public final c_2<StringFilterInput> mood;

  public final c_2<ValueRecordInput> recordWaterTime;

  public final c_2<FloatFilterInput> quantity;

  public final c_2<FloatFilterInput> targetQuantity;

  public final c_2<ValueRecordInput> kickCount;

  public final c_2<FloatFilterInput> kickDuration;

  public final c_2<ValueRecordInput> recordWeightTime;

  public final c_2<FloatFilterInput> weight;

  public final c_2<StringFilterInput> imageName;

  public final c_2<BooleanFilterInput> isManual;

  /**
   * From here on the fields are plain values, not filter inputs, so the marshaller writes them as
   * scalars instead of nested objects.
   */
  public final c_2<String> symptom;

  public final c_2<String> medicationName;

  public final c_2<String> note;

  public final c_2<Double> feverCycle;

  public HealthLogQueryInput(c_2<ValueRecordInput> epochValue,
      c_2<StringFilterInput> profileId, c_2<StringFilterInput> type,
      c_2<StringFilterInput> weekTag, c_2<ValueRecordInput> heartRate,
      c_2<StringFilterInput> mood, c_2<ValueRecordInput> recordWaterTime,
      c_2<FloatFilterInput> quantity, c_2<FloatFilterInput> targetQuantity,
      c_2<ValueRecordInput> kickCount, c_2<FloatFilterInput> kickDuration,
      c_2<ValueRecordInput> recordWeightTime, c_2<FloatFilterInput> weight,
      c_2<StringFilterInput> imageName, c_2<BooleanFilterInput> isManual,
      c_2<String> symptom, c_2<String> medicationName, c_2<String> note,
      c_2<Double> feverCycle) {
    this.epochValue = epochValue;
    this.profileId = profileId;
    this.type = type;
    this.weekTag = weekTag;
    this.heartRate = heartRate;
    this.mood = mood;
    this.recordWaterTime = recordWaterTime;
    this.quantity = quantity;
    this.targetQuantity = targetQuantity;
    this.kickCount = kickCount;
    this.kickDuration = kickDuration;
    this.recordWeightTime = recordWeightTime;
    this.weight = weight;
    this.imageName = imageName;
    this.isManual = isManual;
    this.symptom = symptom;
    this.medicationName = medicationName;
    this.note = note;
    this.feverCycle = feverCycle;
  }

  @Override
  public d_2 a() {
    // The fields are final, so the marshaller sees this instance as it was constructed.
    return new HealthLogQueryInputMarshaller(this);
  }

  /**
   * Every field starts from c_2.a() and has no setter, so callers assign the public fields before
   * calling build().
   */
  public static final class HealthLogQueryInputBuilder {
    public c_2<ValueRecordInput> epochValue = c_2.a();

    public c_2<StringFilterInput> profileId = c_2.a();

    public c_2<StringFilterInput> type = c_2.a();

    public c_2<StringFilterInput> weekTag = c_2.a();

    public c_2<ValueRecordInput> heartRate = c_2.a();

    public c_2<StringFilterInput> mood = c_2.a();

    public c_2<ValueRecordInput> recordWaterTime = c_2.a();

    public c_2<FloatFilterInput> quantity = c_2.a();

    public c_2<FloatFilterInput> targetQuantity = c_2.a();

    public c_2<ValueRecordInput> kickCount = c_2.a();

    public c_2<FloatFilterInput> kickDuration = c_2.a();

    public c_2<ValueRecordInput> recordWeightTime = c_2.a();

    public c_2<FloatFilterInput> weight = c_2.a();

    public c_2<StringFilterInput> imageName = c_2.a();

    public c_2<BooleanFilterInput> isManual = c_2.a();

    public c_2<String> symptom = c_2.a();

    public c_2<String> medicationName = c_2.a();

    public c_2<String> note = c_2.a();

    public c_2<Double> feverCycle = c_2.a();

    public HealthLogQueryInput build() {
      // Arguments are positional, and several neighbours share a type (quantity and
      // targetQuantity; symptom, medicationName and note). Reordering them here or in the
      // constructor swaps fields without a compile error.
      return new HealthLogQueryInput(epochValue, profileId, type, weekTag, heartRate, mood, recordWaterTime, quantity, targetQuantity, kickCount, kickDuration, recordWeightTime, weight, imageName, isManual, symptom, medicationName, note, feverCycle);
    }
  }
}
