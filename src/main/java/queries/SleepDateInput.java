/*
 * GraphQL input carrying a profile id and a sleep date; its marshaller writes profileId as a
 * string and sleepDate as an int on every call, with no optional fields.
 */
package queries;

import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputFieldMarshaller;
import java.io.IOException;

public final class SleepDateInput implements InputType {
    public final String profileId;

    public final int sleepDate;

    public SleepDateInput(String profileId, int sleepDate) {
        this.profileId = profileId;
        this.sleepDate = sleepDate;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new SleepDateInput.SleepDateMarshaller(this);
    }

    /**
     * Holds the same two fields with no build method of its own; sleepDate defaults to 0.
     */
    public static final class SleepDateBuilder {
        public String profileId;

        public int sleepDate;
    }

    public static class SleepDateMarshaller implements InputFieldMarshaller {
        private final SleepDateInput input;

        public SleepDateMarshaller(SleepDateInput input) {
            this.input = input;
        }

        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            // A null profileId is handed to the writer as is.
            writer.writeString("profileId", input.profileId);
            writer.writeInt("sleepDate", input.sleepDate);
        }
    }
}
