package type;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

/**
 * The DeleteBabyTrackerGrowthInput of the DeleteGrowth mutation: the profile and the epoch in
 * seconds of the measurement to delete.
 */
public final class DeleteBabyTrackerGrowthInput implements InputType {
  public final int epochValue;

  public final String profileId;

  public DeleteBabyTrackerGrowthInput(int epochValue, String profileId) {
    this.epochValue = epochValue;
    this.profileId = profileId;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new DeleteBabyTrackerGrowthInputMarshaller(this);
  }

  public static final class DeleteGrowthInputBuilder {
    public int epochValue;

    public String profileId;
  }
}
