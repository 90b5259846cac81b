package app.health.log;

import app.graphql.c_2;
import app.graphql.d_2;
import app.graphql.f_2;

/**
 * One health log entry to write. epochValue and profileId are plain fields and are always written.
 * Every other field is wrapped in c_2 and written only when its c flag is set.
 */
public final class HealthLogEntryInput implements f_2 {
  /**
   * This is a primitive int, so a builder that never assigns it yields 0 rather than an absent
   * value.
   */
  public final int epochValue;

  public final String profileId;

  public final c_2<TrackerType> type;

  public final c_2<String> weekTag;

  public final c_2<Integer> heartRate;

  public final c_2<String> mood;

  public final c_2<Integer> recordWaterTime;

  public final c_2<Double> quantity;

  public final c_2<Double> targetQuantity;

  public final c_2<Double> kickDuration;

  public final c_2<Integer> kickCount;

  public final c_2<Integer> recordWeightTime;

  public final c_2<Double> weight;

  public final c_2<String> imageName;

  public final c_2<Boolean> isManual;

  public final c_2<String> symptom;

  public final c_2<String> medicationName;

  public final c_2<String> note;

  public final c_2<Double> feverCycle;

  public final c_2<String> medicationUnit;

  public final c_2<String> medicationDose;

  public HealthLogEntryInput(int epochValue, String profileId, c_2<TrackerType> type,
      c_2<String> weekTag, c_2<Integer> heartRate, c_2<String> mood,
      c_2<Integer> recordWaterTime, c_2<Double> quantity, c_2<Double> targetQuantity,
      c_2<Double> kickDuration, c_2<Integer> kickCount,
      c_2<Integer> recordWeightTime, c_2<Double> weight, c_2<String> imageName,
      c_2<Boolean> isManual, c_2<String> symptom, c_2<String> medicationName,
      c_2<String> note, c_2<Double> feverCycle, c_2<String> medicationUnit,
      c_2<String> medicationDose) {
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

  @Override
  public d_2 a() {
    return new HealthLogEntryInputMarshaller(this);
  }

  /**
   * Only quantity and type have setters; the rest are assigned through the public fields. Until
   * assigned, epochValue defaults to 0 and profileId to null.
   */
  public static final class HealthLogEntryInputBuilder {
    public int epochValue;

    public String profileId;

    public c_2<TrackerType> type = c_2.a();

    public c_2<String> weekTag = c_2.a();

    public c_2<Integer> heartRate = c_2.a();

    public c_2<String> mood = c_2.a();

    public c_2<Integer> recordWaterTime = c_2.a();

    public c_2<Double> quantity = c_2.a();

    public c_2<Double> targetQuantity = c_2.a();

    public c_2<Double> kickDuration = c_2.a();

    public c_2<Integer> kickCount = c_2.a();

    public c_2<Integer> recordWeightTime = c_2.a();

    public c_2<Double> weight = c_2.a();

    public c_2<String> imageName = c_2.a();

    public c_2<Boolean> isManual = c_2.a();

    public c_2<String> symptom = c_2.a();

    public c_2<String> medicationName = c_2.a();

    public c_2<String> note = c_2.a();

    public c_2<Double> feverCycle = c_2.a();

    public c_2<String> medicationUnit = c_2.a();

    public c_2<String> medicationDose = c_2.a();

    public HealthLogEntryInput.HealthLogEntryInputBuilder setQuantity(Double quantity) {
      this.quantity = c_2.b(quantity);
      return this;
    }

    public HealthLogEntryInput.HealthLogEntryInputBuilder setType(TrackerType type) {
      this.type = c_2.b(type);
      return this;
    }

    public HealthLogEntryInput build() {
      p0.f_2.a(this.profileId, "profileId == null");
      // Arguments are positional. The c_2<String> fields (symptom, medicationName, note,
      // medicationUnit, medicationDose) compile in any order, so reordering them silently swaps
      // values. Note that kickDuration comes before kickCount here, the reverse of
      // HealthLogQueryInput.
      return new HealthLogEntryInput(epochValue, profileId, type, weekTag, heartRate, mood, recordWaterTime, quantity, targetQuantity, kickDuration, kickCount, recordWeightTime, weight, imageName, isManual, symptom, medicationName, note, feverCycle, medicationUnit, medicationDose);
    }
  }
}
