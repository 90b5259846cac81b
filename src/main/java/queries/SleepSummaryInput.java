package queries;

import app.graphql.FieldWriterFactory;
import app.graphql.InputFieldWriter;
import graphql.InputValue;
import app.graphql.Marshallable;

public final class SleepSummaryInput implements FieldWriterFactory {
    public final String profileId;

    public final int sleepDate;

    public final InputValue<String> sleepMetaData;

    public final InputValue<String> avgBreathRate;

    public final InputValue<String> avgHeartRate;

    public final String sleepData;

    /**
     * The three InputValue arguments must not be null, because marshal reads their present flag;
     * pass an absent value instead.
     */
    public SleepSummaryInput(String profileId, int sleepDate, InputValue<String> sleepMetaData, InputValue<String> avgBreathRate, InputValue<String> avgHeartRate, String sleepData) {
        this.profileId = profileId;
        this.sleepDate = sleepDate;
        this.sleepMetaData = sleepMetaData;
        this.avgBreathRate = avgBreathRate;
        this.avgHeartRate = avgHeartRate;
        this.sleepData = sleepData;
    }

    @Override
    public Marshallable marshaller() {
        return new SleepSummaryInput.SleepSummaryMarshaller(this);
    }

    /**
     * Optional fields start absent, so any left unset are left out of the request. sleepDate
     * defaults to 0.
     */
    public static final class SleepSummaryBuilder {
        public String profileId;

        public int sleepDate;

        public InputValue<String> sleepMetaData = InputValue.absent();

        public InputValue<String> avgBreathRate = InputValue.absent();

        public InputValue<String> avgHeartRate = InputValue.absent();

        public String sleepData;
    }

    public static class SleepSummaryMarshaller implements Marshallable {
        private final SleepSummaryInput input;

        public SleepSummaryMarshaller(SleepSummaryInput input) {
            this.input = input;
        }

        @Override
        public void marshal(InputFieldWriter writer) {
            writer.writeString("profileId", input.profileId);
            writer.writeInt("sleepDate", input.sleepDate);
            if (input.sleepMetaData.present) {
                writer.writeString("sleepMetaData", input.sleepMetaData.value);
            }
            if (input.avgBreathRate.present) {
                writer.writeString("avgBreathRate", input.avgBreathRate.value);
            }
            if (input.avgHeartRate.present) {
                writer.writeString("avgHeartRate", input.avgHeartRate.value);
            }
            writer.writeString("sleepData", input.sleepData);
        }
    }
}
