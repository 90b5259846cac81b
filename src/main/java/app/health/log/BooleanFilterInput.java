package app.health.log;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

/**
 * A filter on a yes/no field of the health log query, such as isManual.
 */
public final class BooleanFilterInput implements InputType {
  public final Input<Boolean> notEqual;

  public final Input<Boolean> equal;

  public BooleanFilterInput(Input<Boolean> notEqual, Input<Boolean> equal) {
    this.notEqual = notEqual;
    this.equal = equal;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new BooleanFilterInputMarshaller(this);
  }
}
