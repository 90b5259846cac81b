package app.health.log;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

/**
 * A filter on a number field of the health log query: each operator that is set narrows the
 * records, the same way StringFilterInput does for text.
 */
public final class FloatFilterInput implements InputType {
  public final Input<Double> notEqual;

  public final Input<Double> equal;

  public final Input<Double> lessOrEqual;

  public final Input<Double> lessThan;

  public final Input<Double> greaterOrEqual;

  public final Input<Double> greaterThan;

  public FloatFilterInput(Input<Double> notEqual, Input<Double> equal, Input<Double> lessOrEqual,
      Input<Double> lessThan, Input<Double> greaterOrEqual, Input<Double> greaterThan) {
    this.notEqual = notEqual;
    this.equal = equal;
    this.lessOrEqual = lessOrEqual;
    this.lessThan = lessThan;
    this.greaterOrEqual = greaterOrEqual;
    this.greaterThan = greaterThan;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new FloatFilterInputMarshaller(this);
  }
}
