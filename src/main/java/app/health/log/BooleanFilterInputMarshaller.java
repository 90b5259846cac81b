package app.health.log;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

/**
 * Writes a BooleanFilterInput under the keys ne and eq; operators left unset are left out.
 */
public class BooleanFilterInputMarshaller implements InputFieldMarshaller {
  public final BooleanFilterInput input;

  public BooleanFilterInputMarshaller(BooleanFilterInput input) {
    this.input = input;
  }

  @Override
  public void marshal(final InputFieldWriter writer) throws IOException {
    if (input.notEqual.defined) {
      writer.writeBoolean("ne", input.notEqual.value);
    }
    if (input.equal.defined) {
      writer.writeBoolean("eq", input.equal.value);
    }
  }
}
