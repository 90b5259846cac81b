/*
 * Turns an AddGrowthInput into the mutation's input fields: the epoch and profile id are always
 * written, then each optional measurement or note only when its Input holds a value.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

/**
 * Writes an {@link AddGrowthInput}; absent optional fields are left out.
 */
public class AddGrowthInputMarshaller implements InputFieldMarshaller {
  public final AddGrowthInput input;

  public AddGrowthInputMarshaller(AddGrowthInput input) {
    this.input = input;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    writer.writeInt("epochValue", input.epochValue);
    writer.writeString("profileId", input.profileId);
    // A field never set stays Input.absent(), whose defined flag is false, so its key is left out
    // of the request entirely; the same check guards each of the four optional fields.
    if (input.height.defined) {
      writer.writeDouble("height", input.height.value);
    }
    if (input.weight.defined) {
      writer.writeDouble("weight", input.weight.value);
    }
    if (input.headSize.defined) {
      writer.writeDouble("headSize", input.headSize.value);
    }
    if (input.notes.defined) {
      writer.writeString("notes", input.notes.value);
    }
  }
}
