/*
 * An input type with no fields; marshaller() wraps this instance in a new
 * ValueRecordInputMarshaller.
 */
package app.health.log;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;


public final class ValueRecordInput implements InputType {
  @Override
  public InputFieldMarshaller marshaller() {
    return new ValueRecordInputMarshaller(this);
  }
}
