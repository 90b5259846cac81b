/*
 * Carries the new values of an entry and writes them as GraphQL input through
 * UpdateNorleRaSytalioInputMarshaller. Only the epoch and profile id are always written. type,
 * texture, color and notes are Input-wrapped and written only when defined, so an update can send
 * any subset of them.
 */
package input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The UpdateNorleRaSytalioInput of the UpdateSytalio mutation: the new values of the diaper entry at the given epoch in seconds. The colour goes out as colour.
 */
public final class UpdateNorleRaSytalioInput implements InputType {
  public final int epoch;

  public final String profileId;

  /**
   * Unlike in the feeding update, type here is optional as well.
   */
  public final Input<String> type;

  public final Input<String> texture;

  public final Input<String> color;

  public final Input<String> notes;

  public UpdateNorleRaSytalioInput(int epoch, String profileId, Input<String> type, Input<String> texture, Input<String> color, Input<String> notes) {
    this.epoch = epoch;
    this.profileId = profileId;
    this.type = type;
    this.texture = texture;
    this.color = color;
    this.notes = notes;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new UpdateNorleRaSytalioInputMarshaller(this);
  }

  /**
   * Optional fields start absent, so any left unset are left out of the request.
   */
  public static final class Builder {
    public int epoch;

    public String profileId;

    public Input<String> type = Input.absent();

    public Input<String> texture = Input.absent();

    public Input<String> color = Input.absent();

    public Input<String> notes = Input.absent();
  }

  public static final class UpdateNorleRaSytalioInputMarshaller implements InputFieldMarshaller {
    public final UpdateNorleRaSytalioInput input;

    public UpdateNorleRaSytalioInputMarshaller(UpdateNorleRaSytalioInput input) {
      this.input = input;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
      // The epoch field is sent under the key epochValue, matching the key the delete input writes
      // for the same entry.
      writer.writeInt("epochValue", input.epoch);
      writer.writeString("profileId", input.profileId);
      // A defined Input is written even when its value is null, and an absent one adds no key. For
      // example, with only color defined, marshal writes epochValue, profileId and colour.
      if (input.type.defined) {
        writer.writeString("type", input.type.value);
      }
      if (input.texture.defined) {
        writer.writeString("texture", input.texture.value);
      }
      if (input.color.defined) {
        writer.writeString("colour", input.color.value);
      }
      if (input.notes.defined) {
        writer.writeString("notes", input.notes.value);
      }
    }
  }
}
