/*
 * Holds the values for one health log entry and hands them to HealthLogEntryInputMarshaller, which
 * turns them into named fields. Callers fill the nested builder's public fields or use its two
 * setters, then build() checks profileId and passes every field positionally to the constructor.
 * The instance only keeps references. marshaller() creates a fresh marshaller that reads those
 * fields when marshal is called, so an entry can be written any number of times.
 */
package app.health.log;

import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

/**
 * One health log entry to write. epochValue and profileId are plain fields and are always written.
 * Every other field is wrapped in Input and written only when its c flag is set.
 */
public final class HealthLogEntryInput implements InputType {
  /**
   * Primitive, so it cannot be absent: when the caller never sets it, the builder's default of 0
   * is written.
   */
  public final int epochValue;

  /**
   * Required. build() rejects null through Utils.checkNotNull, but the constructor itself does not
   * check it.
   */
  public final String profileId;

  public final Input<TrackerType> type;

  public final Input<String> weekTag;

  public final Input<Integer> heartRate;

  public final Input<String> mood;

  public final Input<Integer> recordWaterTime;

  public final Input<Double> quantity;

  public final Input<Double> targetQuantity;

  public final Input<Double> kickDuration;

  public final Input<Integer> kickCount;

  public final Input<Integer> recordWeightTime;

  public final Input<Double> weight;

  public final Input<String> imageName;

  public final Input<Boolean> isManual;

  public final Input<String> symptom;

  public final Input<String> medicationName;

  public final Input<String> note;

  public final Input<Double> feverCycle;

  public final Input<String> medicationUnit;

  public final Input<String> medicationDose;

  /**
   * Stores each argument by reference without checks. Every Input must be non-null because the
   * marshaller reads .defined on each one, so pass Input.absent() to leave a field out.
   */
  public HealthLogEntryInput(int epochValue, String profileId, Input<TrackerType> type,
      Input<String> weekTag, Input<Integer> heartRate, Input<String> mood,
      Input<Integer> recordWaterTime, Input<Double> quantity, Input<Double> targetQuantity,
      Input<Double> kickDuration, Input<Integer> kickCount,
      Input<Integer> recordWeightTime, Input<Double> weight, Input<String> imageName,
      Input<Boolean> isManual, Input<String> symptom, Input<String> medicationName,
      Input<String> note, Input<Double> feverCycle, Input<String> medicationUnit,
      Input<String> medicationDose) {
    this.epochValue = epochValue;
    this.profileId = profileId;
    this.type = type;
    this.weekTag = weekTag;
    this.heartRate = heartRate;
    this.mood = mood;
    this.recordWaterTime = recordWaterTime;
    this.quantity = quantity;
    this.targetQuantity = targetQuantity;
    this.kickDuration = kickDuration;
    this.kickCount = kickCount;
    this.recordWeightTime = recordWeightTime;
    this.weight = weight;
    this.imageName = imageName;
    this.isManual = isManual;
    this.symptom = symptom;
    this.medicationName = medicationName;
    this.note = note;
    this.feverCycle = feverCycle;
    this.medicationUnit = medicationUnit;
    this.medicationDose = medicationDose;
  }

  /**
   * Returns a new marshaller on each call; it reads this instance's fields when marshal runs.
   */
  @Override
  public InputFieldMarshaller marshaller() {
    return new HealthLogEntryInputMarshaller(this);
  }

  /**
   * Mutable builder with public fields. Every Input field starts absent, and only quantity and
   * type have setters, so callers assign the other optional fields directly before build().
   */
  public static final class HealthLogEntryInputBuilder {
    public int epochValue;

    public String profileId;

    public Input<TrackerType> type = Input.absent();

    public Input<String> weekTag = Input.absent();

    public Input<Integer> heartRate = Input.absent();

    public Input<String> mood = Input.absent();

    public Input<Integer> recordWaterTime = Input.absent();

    public Input<Double> quantity = Input.absent();

    public Input<Double> targetQuantity = Input.absent();

    public Input<Double> kickDuration = Input.absent();

    public Input<Integer> kickCount = Input.absent();

    public Input<Integer> recordWeightTime = Input.absent();

    public Input<Double> weight = Input.absent();

    public Input<String> imageName = Input.absent();

    public Input<Boolean> isManual = Input.absent();

    public Input<String> symptom = Input.absent();

    public Input<String> medicationName = Input.absent();

    public Input<String> note = Input.absent();

    public Input<Double> feverCycle = Input.absent();

    public Input<String> medicationUnit = Input.absent();

    public Input<String> medicationDose = Input.absent();

    public HealthLogEntryInput.HealthLogEntryInputBuilder setQuantity(Double quantity) {
      // Input.fromNullable marks the field defined even for null. setQuantity(null) therefore
      // makes the marshaller write quantity with a null value instead of leaving it out.
      this.quantity = Input.fromNullable(quantity);
      return this;
    }

    public HealthLogEntryInput.HealthLogEntryInputBuilder setType(TrackerType type) {
      // Follows the same rule as setQuantity: a null type is still defined and reaches the writer
      // as null.
      this.type = Input.fromNullable(type);
      return this;
    }

    public HealthLogEntryInput build() {
      // Runs before construction, so a builder with no profileId throws here. Otherwise it would
      // yield an entry that the marshaller writes with a null profileId.
      Utils.checkNotNull(this.profileId, "profileId == null");
      // Arguments are positional. The Input<String> fields (symptom, medicationName, note,
      // medicationUnit, medicationDose) compile in any order, so reordering them silently swaps
      // values. Note that kickDuration comes before kickCount here, the reverse of
      // HealthLogQueryInput.
      return new HealthLogEntryInput(epochValue, profileId, type, weekTag, heartRate, mood, recordWaterTime, quantity, targetQuantity, kickDuration, kickCount, recordWeightTime, weight, imageName, isManual, symptom, medicationName, note, feverCycle, medicationUnit, medicationDose);
    }
  }
}
