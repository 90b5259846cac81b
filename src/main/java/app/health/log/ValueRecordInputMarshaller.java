/*
 * Holds a ValueRecordInput for the query marshaller, which wraps each defined, non-null
 * value-record filter in a new instance and passes it to writeObject.
 */
package app.health.log;

import java.io.IOException;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;


public class ValueRecordInputMarshaller implements InputFieldMarshaller {
  public final ValueRecordInput input;

  public ValueRecordInputMarshaller(ValueRecordInput input) {
    this.input = input;
  }

  @Override
  public void marshal(final InputFieldWriter writer) throws IOException {
    // Marshalling this input always fails with a NullPointerException.
    throw null;
  }
}
