package app.health.log;

import app.graphql.d_2;
import app.graphql.e_2;

public class ValueRecordInputMarshaller implements d_2 {
  public final ValueRecordInput input;

  public ValueRecordInputMarshaller(ValueRecordInput input) {
    this.input = input;
  }

  @Override
  public void a(final e_2 writer) {
    // Marshalling this input always fails with a NullPointerException.
    throw null;
  }
}
