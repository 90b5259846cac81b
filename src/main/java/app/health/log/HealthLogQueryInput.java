/*
 * Holds an optional filter for querying health log entries and hands it to
 * HealthLogQueryInputMarshaller. Most fields pair a log attribute with a filter object, and the
 * marshaller writes each of these as a nested object. Four plain-valued fields are written
 * directly. The builder starts every field absent, and build() passes them positionally with no
 * checks, so an untouched builder yields a query whose marshaller writes no fields.
 */
package app.health.log;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


/**
 * Query filter for health log entries. Each field is wrapped in Input and passed on unchanged. Most
 * fields hold filter inputs, while symptom, medicationName, note and feverCycle hold plain values.
 */
public final class HealthLogQueryInput implements InputType {
  /**
   * Filters on epochValue with a ValueRecordInput, a type that declares no fields of its own.
   */
  public final Input<ValueRecordInput> epochValue;

  public final Input<StringFilterInput> profileId;

  /**
   * Filtered as a string. To match entries written with a TrackerType, compare against the
   * constant name, for example equal set to KICK_TRACKER.
   */
  public final Input<StringFilterInput> type;

  public final Input<StringFilterInput> weekTag;

  public final Input<ValueRecordInput> heartRate;

  public final Input<StringFilterInput> mood;

  public final Input<ValueRecordInput> recordWaterTime;

  public final Input<FloatFilterInput> quantity;

  public final Input<FloatFilterInput> targetQuantity;

  /**
   * Takes the tenth constructor position, ahead of kickDuration. The builder and the marshaller
   * both follow this order, so kickCount is written before kickDuration.
   */
  public final Input<ValueRecordInput> kickCount;

  public final Input<FloatFilterInput> kickDuration;

  public final Input<ValueRecordInput> recordWeightTime;

  public final Input<FloatFilterInput> weight;

  public final Input<StringFilterInput> imageName;

  public final Input<BooleanFilterInput> isManual;

  /**
   * A plain value, not a filter object: the marshaller writes it as a bare string under the key
   * symptom.
   */
  public final Input<String> symptom;

  public final Input<String> medicationName;

  public final Input<String> note;

  public final Input<Double> feverCycle;

  /**
   * Stores each argument unchanged. Each must be a non-null Input because the marshaller reads
   * .defined on every field, so use Input.absent() to omit one.
   */
  public HealthLogQueryInput(Input<ValueRecordInput> epochValue,
      Input<StringFilterInput> profileId, Input<StringFilterInput> type,
      Input<StringFilterInput> weekTag, Input<ValueRecordInput> heartRate,
      Input<StringFilterInput> mood, Input<ValueRecordInput> recordWaterTime,
      Input<FloatFilterInput> quantity, Input<FloatFilterInput> targetQuantity,
      Input<ValueRecordInput> kickCount, Input<FloatFilterInput> kickDuration,
      Input<ValueRecordInput> recordWeightTime, Input<FloatFilterInput> weight,
      Input<StringFilterInput> imageName, Input<BooleanFilterInput> isManual,
      Input<String> symptom, Input<String> medicationName, Input<String> note,
      Input<Double> feverCycle) {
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
  public InputFieldMarshaller marshaller() {
    // Returns a fresh marshaller on each call; it reads this instance's fields when it runs.
    return new HealthLogQueryInputMarshaller(this);
  }

  /**
   * Every field starts from Input.absent() and has no setter, so callers assign the public fields before
   * calling build().
   */
  public static final class HealthLogQueryInputBuilder {
    public Input<ValueRecordInput> epochValue = Input.absent();

    public Input<StringFilterInput> profileId = Input.absent();

    public Input<StringFilterInput> type = Input.absent();

    public Input<StringFilterInput> weekTag = Input.absent();

    public Input<ValueRecordInput> heartRate = Input.absent();

    public Input<StringFilterInput> mood = Input.absent();

    public Input<ValueRecordInput> recordWaterTime = Input.absent();

    public Input<FloatFilterInput> quantity = Input.absent();

    public Input<FloatFilterInput> targetQuantity = Input.absent();

    public Input<ValueRecordInput> kickCount = Input.absent();

    public Input<FloatFilterInput> kickDuration = Input.absent();

    public Input<ValueRecordInput> recordWeightTime = Input.absent();

    public Input<FloatFilterInput> weight = Input.absent();

    public Input<StringFilterInput> imageName = Input.absent();

    public Input<BooleanFilterInput> isManual = Input.absent();

    public Input<String> symptom = Input.absent();

    public Input<String> medicationName = Input.absent();

    public Input<String> note = Input.absent();

    public Input<Double> feverCycle = Input.absent();

    public HealthLogQueryInput build() {
      // Arguments are positional. profileId, type, weekTag, mood and imageName all share
      // Input<StringFilterInput>, and symptom, medicationName and note share Input<String>.
      // Swapping any two within a group still compiles but silently changes which field gets
      // filtered.
      return new HealthLogQueryInput(epochValue, profileId, type, weekTag, heartRate, mood, recordWaterTime, quantity, targetQuantity, kickCount, kickDuration, recordWeightTime, weight, imageName, isManual, symptom, medicationName, note, feverCycle);
    }
  }
}
