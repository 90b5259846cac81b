package input;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The CreateNorleRaSytalioInput of the AddSytalio mutation: one diaper entry of a profile at an epoch in seconds (timestamp). The colour goes out as colour, the note as notes.
 */
public final class AddSytalioInput implements InputType {
  public final int timestamp;

  public final String profileId;

  public final String type;

  public final Input<String> texture;

  public final Input<String> color;

  public final Input<String> note;

  public AddSytalioInput(int timestamp, String profileId, String type, Input<String> texture, Input<String> color, Input<String> note) {
    this.timestamp = timestamp;
    this.profileId = profileId;
    this.type = type;
    this.texture = texture;
    this.color = color;
    this.note = note;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new AddSytalioInputMarshaller(this);
  }

  /**
   * Optional fields start absent, so any left unset are left out of the request.
   */
  public static final class Builder {
    public int timestamp;

    public String profileId;

    public String type;

    public Input<String> texture = Input.absent();

    public Input<String> color = Input.absent();

    public Input<String> note = Input.absent();
  }

  public static final class AddSytalioInputMarshaller implements InputFieldMarshaller {
    public final AddSytalioInput input;

    public AddSytalioInputMarshaller(AddSytalioInput input) {
      this.input = input;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
      writer.writeInt("epochValue", input.timestamp);
      writer.writeString("profileId", input.profileId);
      writer.writeString("type", input.type);
      if (input.texture.defined) {
        writer.writeString("texture", input.texture.value);
      }
      if (input.color.defined) {
        writer.writeString("colour", input.color.value);
      }
      if (input.note.defined) {
        writer.writeString("notes", input.note.value);
      }
    }
  }
}
