/*
 * GraphQL input for one sleep session of a profile on a given date. The marshaller writes
 * profileId and sleepDate first and sleepData last on every call, and each of sleepMetaData,
 * avgBreathRate and avgHeartRate only when its Input is defined. An absent optional is thus left
 * out of the request, while one defined with null is written as null. Breath and heart rates
 * travel as strings.
 */
package queries;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import java.io.IOException;

public final class SleepSessionInput implements InputType {
    public final String profileId;

    public final int sleepDate;

    public final Input<String> sleepMetaData;

    public final Input<String> avgBreathRate;

    public final Input<String> avgHeartRate;

    public final String sleepData;

    /**
     * The three Input arguments must not be null, because marshal reads their defined flag;
     * pass an absent value instead.
     */
    public SleepSessionInput(String profileId, int sleepDate, Input<String> sleepMetaData, Input<String> avgBreathRate, Input<String> avgHeartRate, String sleepData) {
        // Arguments are stored as given, with no null or range checks.
        this.profileId = profileId;
        this.sleepDate = sleepDate;
        this.sleepMetaData = sleepMetaData;
        this.avgBreathRate = avgBreathRate;
        this.avgHeartRate = avgHeartRate;
        this.sleepData = sleepData;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new SleepSessionInput.SleepSessionMarshaller(this);
    }

    public static final class SleepSessionBuilder {
        public String profileId;

        public int sleepDate;

        /**
         * The three optional fields default to absent, so they are omitted until set.
         */
        public Input<String> sleepMetaData = Input.absent();

        public Input<String> avgBreathRate = Input.absent();

        public Input<String> avgHeartRate = Input.absent();

        public String sleepData;
    }

    public static class SleepSessionMarshaller implements InputFieldMarshaller {
        private final SleepSessionInput input;

        public SleepSessionMarshaller(SleepSessionInput input) {
            this.input = input;
        }

        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            writer.writeString("profileId", input.profileId);
            writer.writeInt("sleepDate", input.sleepDate);
            if (input.sleepMetaData.defined) {
                writer.writeString("sleepMetaData", input.sleepMetaData.value);
            }
            if (input.avgBreathRate.defined) {
                writer.writeString("avgBreathRate", input.avgBreathRate.value);
            }
            if (input.avgHeartRate.defined) {
                writer.writeString("avgHeartRate", input.avgHeartRate.value);
            }
            // Written even when null, unlike the optional fields before it.
            writer.writeString("sleepData", input.sleepData);
        }
    }
}
