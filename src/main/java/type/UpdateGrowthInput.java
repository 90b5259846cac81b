package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The UpdateNorleRaGrowthInput of the UpdateGrowth mutation: the new values of the measurement at
 * the given epoch in seconds. The head circumference goes out as headSize.
 */
public final class UpdateGrowthInput implements InputType {
  public final int epoch;

  public final String profileId;

  public final Input<Double> height;

  public final Input<Double> weight;

  public final Input<Double> headCircumference;

  public final Input<String> notes;

  public UpdateGrowthInput(int epoch, String profileId, Input<Double> height, Input<Double> weight,
      Input<Double> headCircumference, Input<String> notes) {
    this.epoch = epoch;
    this.profileId = profileId;
    this.height = height;
    this.weight = weight;
    this.headCircumference = headCircumference;
    this.notes = notes;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("epochValue", epoch);
        writer.writeString("profileId", profileId);
        if (height.defined) {
          writer.writeDouble("height", height.value);
        }
        if (weight.defined) {
          writer.writeDouble("weight", weight.value);
        }
        if (headCircumference.defined) {
          writer.writeDouble("headSize", headCircumference.value);
        }
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
      }
    };
  }

  /**
   * Optional fields start absent, so any left unset are left out of the request.
   */
  public static final class Builder {
    public int epoch;

    public String profileId;

    public Input<Double> height = Input.absent();

    public Input<Double> weight = Input.absent();

    public Input<Double> headCircumference = Input.absent();

    public Input<String> notes = Input.absent();
  }
}
