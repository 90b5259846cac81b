/*
 * Carries the new values of a feeding entry and writes them as GraphQL input through the nested
 * InputMarshaller. The epoch, profile id and type are required and written on every call. The
 * seven Input-wrapped fields are written only when defined, so a field left absent sends no key at
 * all.
 */
package input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The UpdateBabyTrackerFeedingInput of the UpdateFeeding mutation: the new values of the feeding
 * entry at the given epoch in seconds (time). The bottle, left and right times go out as totalTime,
 * totalTimeLeft and totalTimeRight, the reaction as response.
 */
public final class UpdateFeedingInput implements InputType {
    public final int time;

    public final String profileId;

    public final Input<String> notes;

    public final Input<String> quantity;

    public final Input<String> reaction;

    /**
     * type is a plain String rather than an Input, so it is written on every call, even when it is
     * null.
     */
    public final String type;

    public final Input<String> subType;

    public final Input<Integer> bottleDuration;

    public final Input<Integer> leftDuration;

    public final Input<Integer> rightDuration;

    public UpdateFeedingInput(int time, String profileId, Input<String> notes, Input<String> quantity,
            Input<String> reaction, String type, Input<String> subType, Input<Integer> bottleDuration,
            Input<Integer> leftDuration, Input<Integer> rightDuration) {
        this.time = time;
        this.profileId = profileId;
        this.notes = notes;
        this.quantity = quantity;
        this.reaction = reaction;
        this.type = type;
        this.subType = subType;
        this.bottleDuration = bottleDuration;
        this.leftDuration = leftDuration;
        this.rightDuration = rightDuration;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new InputMarshaller(this);
    }

    /**
     * Optional fields start absent, so any left unset are left out of the request.
     */
    public static final class Builder {
        public int time;

        public String profileId;

        public Input<String> notes = Input.absent();

        public Input<String> quantity = Input.absent();

        public Input<String> reaction = Input.absent();

        public String type;

        public Input<String> subType = Input.absent();

        public Input<Integer> bottleDuration = Input.absent();

        public Input<Integer> leftDuration = Input.absent();

        public Input<Integer> rightDuration = Input.absent();
    }

    public static final class InputMarshaller implements InputFieldMarshaller {
        public final UpdateFeedingInput input;

        public InputMarshaller(UpdateFeedingInput input) {
            this.input = input;
        }

        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
            // The required fields are written unconditionally: time under epochValue, then
            // profileId. A null profileId is still passed to writeString.
            writer.writeInt("epochValue", input.time);
            writer.writeString("profileId", input.profileId);
            // Each optional field is checked with defined rather than with a null test. An absent
            // Input writes nothing, while a defined Input is written even when its value is null.
            // For example, with only time 3600, profileId and type set, marshal writes epochValue
            // 3600, profileId and type and nothing more.
            if (input.notes.defined) {
                writer.writeString("notes", input.notes.value);
            }
            if (input.quantity.defined) {
                writer.writeString("quantity", input.quantity.value);
            }
            if (input.reaction.defined) {
                writer.writeString("response", input.reaction.value);
            }
            writer.writeString("type", input.type);
            if (input.subType.defined) {
                writer.writeString("subType", input.subType.value);
            }
            // The three durations are Integer values passed straight to writeInt. Each is checked
            // on its own, so bottle, left and right can be sent in any combination.
            if (input.bottleDuration.defined) {
                writer.writeInt("totalTime", input.bottleDuration.value);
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
