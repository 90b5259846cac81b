/*
 * Carries the epoch and profile id of an entry to delete and writes them as GraphQL input.
 * marshaller hands this object to a DeleteSytalioInputMarshaller, which writes both fields on
 * every call with no optional or conditional fields.
 */
package input;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The DeleteNorleRaSytalioInput of the DeleteSytalio mutation: the profile and the epoch in seconds (timestamp) of the diaper entry to delete.
 */
public final class DeleteSytalioInput implements InputType {
  public final int timestamp;

  public final String profileId;

  public DeleteSytalioInput(int timestamp, String profileId) {
    this.timestamp = timestamp;
    this.profileId = profileId;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new DeleteSytalioInputMarshaller(this);
  }

  public static final class Builder {
    public int timestamp;

    public String profileId;
  }

  public static final class DeleteSytalioInputMarshaller implements InputFieldMarshaller {
    public final DeleteSytalioInput input;

    public DeleteSytalioInputMarshaller(DeleteSytalioInput input) {
      this.input = input;
    }

    @Override
    public void marshal(InputFieldWriter writer) throws IOException {
      // The timestamp is sent as epochValue, the same key the other delete and update inputs use
      // for their epoch. profileId goes out as a plain required string.
      writer.writeInt("epochValue", input.timestamp);
      writer.writeString("profileId", input.profileId);
    }
  }
}
