package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

/**
 * The CreateNorleRaGrowthInput of the AddGrowth mutation: one growth measurement of a profile at
 * an epoch in seconds. Height, weight, head size and notes are optional.
 */
public final class AddGrowthInput implements InputType {
  public final int epochValue;

  public final String profileId;

  public final Input<Double> height;

  public final Input<Double> weight;

  public final Input<Double> headSize;

  public final Input<String> notes;

  public AddGrowthInput(int epochValue, String profileId, Input<Double> height, Input<Double> weight,
      Input<Double> headSize, Input<String> notes) {
    this.epochValue = epochValue;
    this.profileId = profileId;
    this.height = height;
    this.weight = weight;
    this.headSize = headSize;
    this.notes = notes;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new AddGrowthInputMarshaller(this);
  }

  /**
   * Optional fields start absent, so any left unset are left out of the request.
   */
  public static final class AddGrowthInputBuilder {
    public int epochValue;

    public String profileId;

    public Input<Double> height = Input.absent();

    public Input<Double> weight = Input.absent();

    public Input<Double> headSize = Input.absent();

    public Input<String> notes = Input.absent();
  }
}
