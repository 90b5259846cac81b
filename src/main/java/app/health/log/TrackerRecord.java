/*
 * Immutable Apollo input for one tracker entry. It has three required fields (profile id, type,
 * epoch value) and eighteen optional ones wrapped in Input, so TrackerRecordWriter can tell a
 * field that was left out from one that was set. TrackerRecordBuilder.build() checks the two
 * required references. The constructor takes all twenty-one values by position and checks nothing.
 */
package app.health.log;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


public final class TrackerRecord implements InputType {

    /**
     * Required fields: the writer sends them on every marshal, whatever their value.
     */
    public final String profileId;
    public final TrackerType type;
    public final int epochValue;
    /**
     * Each Input field from here on is either absent, and the writer omits it, or defined, and the
     * writer sends its value, including a null value.
     */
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
     * The argument order begins epochValue, profileId, type, which differs from the field order
     * above. Neighbouring arguments of the same type, such as quantity and targetQuantity (both
     * Input<Double>), would compile if swapped but be stored in each other's fields. Passing null
     * instead of Input.absent() for an optional argument makes the writer throw
     * NullPointerException when it reads defined.
     */
    public TrackerRecord(int epochValue, String profileId, TrackerType type,
                  Input<String> weekTag, Input<Integer> heartRate, Input<String> mood,
                  Input<Integer> recordWaterTime, Input<Double> quantity,
                  Input<Double> targetQuantity, Input<Double> kickDuration, Input<Integer> kickCount, Input<Integer> recordWeightTime,
                  Input<Double> weight, Input<String> imageName, Input<Boolean> isManual, Input<String> symptom, Input<String> medicationName,
                  Input<String> note, Input<Double> feverCycle,
                  Input<String> medicationUnit, Input<String> medicationDose) {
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
    public InputFieldMarshaller marshaller() {
        return new TrackerRecordWriter(this);
    }

    /**
     * Fields are public and set directly; only quantity also has a setter. Each optional field
     * starts absent, so a field that is never touched is left out of the marshalled input.
     * epochValue defaults to 0.
     */
    public static final class TrackerRecordBuilder {
        public int epochValue;
        public String profileId;
        public TrackerType type;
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


        /**
         * Rejects a null profileId or type, then passes the builder's current references to the
         * constructor. Reassigning a builder field afterwards does not change a record that was
         * already built.
         */
        public TrackerRecord build() {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(this.profileId, "profileId == null");
            com.apollographql.apollo.api.internal.Utils.checkNotNull(this.type, "type == null");
            return new TrackerRecord(this.epochValue,
                    this.profileId, this.type, this.weekTag, this.heartRate, this.mood,
                    this.recordWaterTime,
                    this.quantity,
                    this.targetQuantity,
                    this.kickDuration,
                    this.kickCount,
                    this.recordWeightTime,
                    this.weight,
                    this.imageName,
                    this.isManual,
                    this.symptom,
                    this.medicationName,
                    this.note,
                    this.feverCycle, this.medicationUnit, this.medicationDose);
        }

        /**
         * Input.fromNullable marks the field defined even for a null argument. So
         * setQuantity(null) makes the writer send quantity with a null value, while never calling
         * the setter leaves quantity absent and omitted. Returns this for chaining.
         */
        public TrackerRecordBuilder setQuantity(Double quantity) {
            this.quantity = Input.fromNullable(quantity);
            return this;
        }

    }
}
