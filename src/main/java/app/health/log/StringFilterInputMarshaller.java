package app.health.log;

import java.util.List;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

public class StringFilterInputMarshaller implements InputFieldMarshaller {
  public final StringFilterInput input;

  public StringFilterInputMarshaller(StringFilterInput input) {
    this.input = input;
  }

  /**
   * The comparison operators are written under short keys: notEqual as ne, equal as eq,
   * lessOrEqual as le, lessThan as lt, greaterOrEqual as ge and greaterThan as gt. The rest keep
   * their Java names.
   */
  @Override
  public void marshal(final InputFieldWriter writer) {
    Input<String> notEqual = input.notEqual;
    if (notEqual.c) {
      writer.writeString("ne", notEqual.value);
    }
    Input<String> equal = input.equal;
    if (equal.c) {
      writer.writeString("eq", equal.value);
    }
    Input<String> lessOrEqual = input.lessOrEqual;
    if (lessOrEqual.c) {
      writer.writeString("le", lessOrEqual.value);
    }
    Input<String> lessThan = input.lessThan;
    if (lessThan.c) {
      writer.writeString("lt", lessThan.value);
    }
    Input<String> greaterOrEqual = input.greaterOrEqual;
    if (greaterOrEqual.c) {
      writer.writeString("ge", greaterOrEqual.value);
    }
    Input<String> greaterThan = input.greaterThan;
    if (greaterThan.c) {
      writer.writeString("gt", greaterThan.value);
    }
    Input<String> contains = input.contains;
    if (contains.c) {
      writer.writeString("contains", contains.value);
    }
    Input<String> notContains = input.notContains;
    if (notContains.c) {
      writer.writeString("notContains", notContains.value);
    }
    Input<List<String>> between = input.between;
    if (between.c) {
      // The list writer reads input.between through this marshaller when it runs, not now. A null
      // list writes null with no list writer.
      writer.writeList("between", between.value != null ? new BetweenListWriter(this) : null);
    }
    Input<String> beginsWith = input.beginsWith;
    if (beginsWith.c) {
      writer.writeString("beginsWith", beginsWith.value);
    }
  }
}
