package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputType;

import java.io.IOException;

/**
 * The UpdateNorleRaPumpingInput of the UpdatePumping mutation: the new values of the user's pumping
 * session at the given epoch in seconds (timestamp). The duration goes out as totalTime.
 */
public final class UpdatePumpingInput implements InputType {
  public final int timestamp;

  public final String userId;

  public final Input<String> notes;

  public final Input<Double> leftQuantity;

  public final Input<Double> rightQuantity;

  public final Input<Integer> duration;

  public UpdatePumpingInput(int timestamp, String userId, Input<String> notes, Input<Double> leftQuantity,
      Input<Double> rightQuantity, Input<Integer> duration) {
    this.timestamp = timestamp;
    this.userId = userId;
    this.notes = notes;
    this.leftQuantity = leftQuantity;
    this.rightQuantity = rightQuantity;
    this.duration = duration;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        writer.writeInt("epochValue", timestamp);
        writer.writeString("userId", userId);
        if (notes.defined) {
          writer.writeString("notes", notes.value);
        }
        if (leftQuantity.defined) {
          writer.writeDouble("leftQuantity", leftQuantity.value);
        }
        if (rightQuantity.defined) {
          writer.writeDouble("rightQuantity", rightQuantity.value);
        }
        if (duration.defined) {
          writer.writeInt("totalTime", duration.value);
        }
      }
    };
  }

  /**
   * Optional fields start absent, so any left unset are left out of the request.
   */
  public static final class Builder {
    public int timestamp;

    public String userId;

    public Input<String> notes = Input.absent();

    public Input<Double> leftQuantity = Input.absent();

    public Input<Double> rightQuantity = Input.absent();

    public Input<Integer> duration = Input.absent();
  }
}
