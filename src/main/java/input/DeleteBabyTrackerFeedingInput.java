/*
 * Holds the two values that identify a feeding entry to delete and turns them into GraphQL input
 * fields. marshaller wraps the object in an InputMarshaller, whose marshal writes both fields to
 * the writer Apollo supplies. Both fields are plain required values, so each call writes both of
 * them.
 */
package input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The DeleteBabyTrackerFeedingInput of the DeleteFeeding mutation: the profile and the epoch in
 * seconds (id) of the feeding entry to delete.
 */
public final class DeleteBabyTrackerFeedingInput implements InputType {
    public final int id;

    public final String profileId;

    public DeleteBabyTrackerFeedingInput(int id, String profileId) {
        this.id = id;
        this.profileId = profileId;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputMarshaller(this);
    }

    public static final class Builder {
        public int id;

        public String profileId;
    }

    public static final class InputMarshaller implements InputFieldMarshaller {
        public final DeleteBabyTrackerFeedingInput input;

        public InputMarshaller(DeleteBabyTrackerFeedingInput input) {
            this.input = input;
        }

        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            writer.writeString("profileId", input.profileId);
            // The id field is sent under the key epochValue, whatever the Java field is called.
            // Changing this key changes the variable name the mutation receives.
            writer.writeInt("epochValue", input.id);
        }
    }
}
