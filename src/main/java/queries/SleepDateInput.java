package queries;

import app.graphql.FieldWriterFactory;
import app.graphql.InputFieldWriter;
import app.graphql.Marshallable;

public final class SleepDateInput implements FieldWriterFactory {
    public final String profileId;

    public final int sleepDate;

    /**
     * Both values are always written. The builder leaves sleepDate at 0 if it is never set.
     */
    public SleepDateInput(String profileId, int sleepDate) {
        this.profileId = profileId;
        this.sleepDate = sleepDate;
    }

    @Override
    public Marshallable marshaller() {
        return new SleepDateInput.SleepDateMarshaller(this);
    }

    public static final class SleepDateBuilder {
        public String profileId;

        public int sleepDate;
    }

    public static class SleepDateMarshaller implements Marshallable {
        private final SleepDateInput input;

        public SleepDateMarshaller(SleepDateInput input) {
            this.input = input;
        }

        @Override
        public void marshal(InputFieldWriter writer) {
            writer.writeString("profileId", input.profileId);
            writer.writeInt("sleepDate", input.sleepDate);
        }
    }
}
