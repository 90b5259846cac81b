package queries;

import app.graphql.FieldWriterFactory;
import app.graphql.InputFieldWriter;
import graphql.InputValue;
import app.graphql.Marshallable;

public final class SleepRangeInput implements FieldWriterFactory {
    public final int fromSleepDate;

    public final String profileId;

    public final int toSleepDate;

    public final InputValue<Boolean> scanIndexForward;

    /**
     * Nothing checks that fromSleepDate is not after toSleepDate. scanIndexForward must be a
     * non-null InputValue.
     */
    public SleepRangeInput(int fromSleepDate, String profileId, int toSleepDate, InputValue<Boolean> scanIndexForward) {
        this.fromSleepDate = fromSleepDate;
        this.profileId = profileId;
        this.toSleepDate = toSleepDate;
        this.scanIndexForward = scanIndexForward;
    }

    @Override
    public Marshallable marshaller() {
        return new SleepRangeInput.SleepRangeMarshaller(this);
    }

    public static final class SleepRangeBuilder {
        public int fromSleepDate;

        public String profileId;

        public int toSleepDate;

        /**
         * Left absent, the flag is not sent, so the server's own default ordering applies.
         */
        public InputValue<Boolean> scanIndexForward = InputValue.absent();
    }

    public static class SleepRangeMarshaller implements Marshallable {
        private final SleepRangeInput input;

        public SleepRangeMarshaller(SleepRangeInput input) {
            this.input = input;
        }

        @Override
        public void marshal(InputFieldWriter writer) {
            writer.writeInt("fromSleepDate", input.fromSleepDate);
            writer.writeString("profileId", input.profileId);
            writer.writeInt("toSleepDate", input.toSleepDate);
            if (input.scanIndexForward.present) {
                writer.writeBoolean("scanIndexForward", input.scanIndexForward.value);
            }
        }
    }
}
