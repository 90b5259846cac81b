package app.health.log;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

import java.io.IOException;

/**
 * Writes a FloatFilterInput under the same short keys as StringFilterInputMarshaller (ne, eq, le,
 * lt, ge, gt); operators left unset are left out.
 */
public class FloatFilterInputMarshaller implements InputFieldMarshaller {
  public final FloatFilterInput input;

  public FloatFilterInputMarshaller(FloatFilterInput input) {
    this.input = input;
  }

  @Override
  public void marshal(final InputFieldWriter writer) throws IOException {
    if (input.notEqual.defined) {
      writer.writeDouble("ne", input.notEqual.value);
    }
    if (input.equal.defined) {
      writer.writeDouble("eq", input.equal.value);
    }
    if (input.lessOrEqual.defined) {
      writer.writeDouble("le", input.lessOrEqual.value);
    }
    if (input.lessThan.defined) {
      writer.writeDouble("lt", input.lessThan.value);
    }
    if (input.greaterOrEqual.defined) {
      writer.writeDouble("ge", input.greaterOrEqual.value);
    }
    if (input.greaterThan.defined) {
      writer.writeDouble("gt", input.greaterThan.value);
    }
  }
}
