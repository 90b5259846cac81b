/*
 * Writes the two required fields that identify the growth measurement to delete; there are no
 * optional fields to check.
 */
package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

/**
 * Writes a {@link DeleteBabyTrackerGrowthInput}.
 */
public class DeleteBabyTrackerGrowthInputMarshaller implements InputFieldMarshaller {
  public final DeleteBabyTrackerGrowthInput input;

  public DeleteBabyTrackerGrowthInputMarshaller(DeleteBabyTrackerGrowthInput input) {
    this.input = input;
  }

  @Override
  public void marshal(InputFieldWriter writer) throws IOException {
    // The key is epochValue, the same name AddGrowthInputMarshaller uses for the epoch.
    writer.writeInt("epochValue", input.epochValue);
    writer.writeString("profileId", input.profileId);
  }
}
