/*
 * GraphQL input for a range of sleep dates of one profile. The marshaller always writes
 * fromSleepDate, profileId and toSleepDate, and writes scanIndexForward only when its Input is
 * defined, so an absent value leaves the key out of the request entirely.
 */
package queries;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import java.io.IOException;

public final class SleepRangeInput implements InputType {
    public final int fromSleepDate;

    public final String profileId;

    public final int toSleepDate;

    public final Input<Boolean> scanIndexForward;

    /**
     * Nothing checks that fromSleepDate is not after toSleepDate. scanIndexForward must be a
     * non-null Input.
     */
    public SleepRangeInput(int fromSleepDate, String profileId, int toSleepDate, Input<Boolean> scanIndexForward) {
        this.fromSleepDate = fromSleepDate;
        this.profileId = profileId;
        this.toSleepDate = toSleepDate;
        this.scanIndexForward = scanIndexForward;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new SleepRangeInput.SleepRangeMarshaller(this);
    }

    public static final class SleepRangeBuilder {
        public int fromSleepDate;

        public String profileId;

        public int toSleepDate;

        /**
         * Absent by default, meaning the flag is left out unless it is set.
         */
        public Input<Boolean> scanIndexForward = Input.absent();
    }

    public static class SleepRangeMarshaller implements InputFieldMarshaller {
        private final SleepRangeInput input;

        public SleepRangeMarshaller(SleepRangeInput input) {
            this.input = input;
        }

        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            writer.writeInt("fromSleepDate", input.fromSleepDate);
            writer.writeString("profileId", input.profileId);
            writer.writeInt("toSleepDate", input.toSleepDate);
            // An Input defined with a null value still passes this check and writes
            // scanIndexForward as null, which differs from leaving the key out.
            if (input.scanIndexForward.defined) {
                writer.writeBoolean("scanIndexForward", input.scanIndexForward.value);
            }
        }
    }
}
