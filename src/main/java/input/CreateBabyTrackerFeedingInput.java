/*
 * Carries one feeding entry from app fields to the GraphQL variable names the server expects. The
 * constructor fixes every value, and marshaller hands out a writer that emits them in one fixed
 * order. Required fields are written on every call. Optional fields are written only when their
 * Input is defined. Durations and the bottle amount go out as integers, and all other fields go
 * out as strings.
 */
package input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The CreateBabyTrackerFeedingInput of the AddFeeding mutation: one feeding entry, keyed by its
 * epoch in seconds (id). The entry's free text (detail) goes out as notes, its amount as quantity,
 * its reaction (name) as response, its side, formula or food (note) as subType, and the bottle,
 * left and right times as totalTime, totalTimeLeft and totalTimeRight.
 */
public final class CreateBabyTrackerFeedingInput implements InputType {
    public final int id;

    public final String profileId;

    public final Input<String> detail;

    public final Input<String> amount;

    public final Input<String> name;

    public final String type;

    public final Input<String> note;

    public final Input<Integer> leftDuration;

    public final Input<Integer> rightDuration;

    public final Input<Integer> bottleAmount;

    /**
     * Stores each argument as given, without checks. Each Input keeps its defined flag, which
     * later decides whether that field is sent at all.
     */
    public CreateBabyTrackerFeedingInput(int id, String profileId, Input<String> detail, Input<String> amount,
            Input<String> name, String type, Input<String> note, Input<Integer> leftDuration,
            Input<Integer> rightDuration, Input<Integer> bottleAmount) {
        this.id = id;
        this.profileId = profileId;
        this.detail = detail;
        this.amount = amount;
        this.name = name;
        this.type = type;
        this.note = note;
        this.leftDuration = leftDuration;
        this.rightDuration = rightDuration;
        this.bottleAmount = bottleAmount;
    }

    /**
     * Every call builds a new marshaller over this input. Because all fields are final, repeated
     * marshalling writes the same output.
     */
    @Override
    public InputFieldMarshaller marshaller() {
        return new InputMarshaller(this);
    }

    /**
     * Optional fields start absent, so any left unset are left out of the request.
     */
    public static final class Builder {
        /**
         * Only the Input fields get an absent default, so id starts at 0 and profileId and type
         * start at null unless they are set.
         */
        public int id;

        public String profileId;

        public Input<String> detail = Input.absent();

        public Input<String> amount = Input.absent();

        public Input<String> name = Input.absent();

        public String type;

        public Input<String> note = Input.absent();

        public Input<Integer> leftDuration = Input.absent();

        public Input<Integer> rightDuration = Input.absent();

        public Input<Integer> bottleAmount = Input.absent();
    }

    public static final class InputMarshaller implements InputFieldMarshaller {
        public final CreateBabyTrackerFeedingInput input;

        public InputMarshaller(CreateBabyTrackerFeedingInput input) {
            this.input = input;
        }

        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            // This field, profileId and type are required and have no defined check, so they are
            // written whatever their values.
            writer.writeInt("epochValue", input.id);
            writer.writeString("profileId", input.profileId);
            // Presence is decided by defined, not by value. An Input defined with a null value is
            // still written under its name.
            if (input.detail.defined) {
                writer.writeString("notes", input.detail.value);
            }
            if (input.amount.defined) {
                writer.writeString("quantity", input.amount.value);
            }
            if (input.name.defined) {
                writer.writeString("response", input.name.value);
            }
            writer.writeString("type", input.type);
            if (input.note.defined) {
                writer.writeString("subType", input.note.value);
            }
            // For example, bottleAmount defined as 90 with both sides absent sends only totalTime
            // 90 and neither side time.
            if (input.bottleAmount.defined) {
                writer.writeInt("totalTime", input.bottleAmount.value);
            }
            if (input.leftDuration.defined) {
                writer.writeInt("totalTimeLeft", input.leftDuration.value);
            }
            if (input.rightDuration.defined) {
                writer.writeInt("totalTimeRight", input.rightDuration.value);
            }
        }
    }
}
