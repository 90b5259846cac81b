package app.health.log;

import java.util.List;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

/**
 * Condition set on one string field. Each operator is wrapped in Input, and between carries a list
 * of strings rather than a single value.
 */
public final class StringFilterInput implements InputType {
  public final Input<String> notEqual;

  public final Input<String> equal;

  public final Input<String> lessOrEqual;

  public final Input<String> lessThan;

  public final Input<String> greaterOrEqual;

  public final Input<String> greaterThan;

  public final Input<String> contains;

  public final Input<String> notContains;

  public final Input<List<String>> between;

  public final Input<String> beginsWith;

  public StringFilterInput(Input<String> notEqual, Input<String> equal,
      Input<String> lessOrEqual, Input<String> lessThan, Input<String> greaterOrEqual,
      Input<String> greaterThan, Input<String> contains, Input<String> notContains,
      Input<List<String>> between, Input<String> beginsWith) {
    this.notEqual = notEqual;
    this.equal = equal;
    this.lessOrEqual = lessOrEqual;
    this.lessThan = lessThan;
    this.greaterOrEqual = greaterOrEqual;
    this.greaterThan = greaterThan;
    this.contains = contains;
    this.notContains = notContains;
    this.between = between;
    this.beginsWith = beginsWith;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new StringFilterInputMarshaller(this);
  }

  /**
   * Only equal has a setter; the other operators are set by assigning the public fields. All of
   * them start from Input.absent().
   */
  public static final class StringFilterInputBuilder {
    public Input<String> notEqual = Input.absent();

    public Input<String> equal = Input.absent();

    public Input<String> lessOrEqual = Input.absent();

    public Input<String> lessThan = Input.absent();

    public Input<String> greaterOrEqual = Input.absent();

    public Input<String> greaterThan = Input.absent();

    public Input<String> contains = Input.absent();

    public Input<String> notContains = Input.absent();

    public Input<List<String>> between = Input.absent();

    public Input<String> beginsWith = Input.absent();

    public StringFilterInput.StringFilterInputBuilder setEqual(String equal) {
      this.equal = Input.fromNullable(equal);
      return this;
    }

    public StringFilterInput build() {
      // Every parameter except between has the type Input<String>, so a reordered argument list
      // still compiles and silently swaps operators.
      return new StringFilterInput(notEqual, equal, lessOrEqual, lessThan, greaterOrEqual, greaterThan, contains, notContains, between, beginsWith);
    }
  }
}
