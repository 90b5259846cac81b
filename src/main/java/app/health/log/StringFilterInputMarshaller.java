/*
 * Writes a StringFilterInput as the contents of a nested object. The six comparison operators use
 * short keys (ne, eq, le, lt, ge, gt), while contains, notContains, between and beginsWith keep
 * their full names. Only defined operators are written. between is written as a list through
 * BetweenListWriter.
 */
package app.health.log;

import java.io.IOException;
import java.util.List;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;

public class StringFilterInputMarshaller implements InputFieldMarshaller {
  public final StringFilterInput input;

  public StringFilterInputMarshaller(StringFilterInput input) {
    this.input = input;
  }

  @Override
  public void marshal(final InputFieldWriter writer) throws IOException {
    Input<String> notEqual = input.notEqual;
    if (notEqual.defined) {
      writer.writeString("ne", notEqual.value);
    }
    Input<String> equal = input.equal;
    if (equal.defined) {
      // A filter built only with setEqual("x") writes this single eq field and nothing else.
      writer.writeString("eq", equal.value);
    }
    Input<String> lessOrEqual = input.lessOrEqual;
    if (lessOrEqual.defined) {
      writer.writeString("le", lessOrEqual.value);
    }
    Input<String> lessThan = input.lessThan;
    if (lessThan.defined) {
      writer.writeString("lt", lessThan.value);
    }
    Input<String> greaterOrEqual = input.greaterOrEqual;
    if (greaterOrEqual.defined) {
      writer.writeString("ge", greaterOrEqual.value);
    }
    Input<String> greaterThan = input.greaterThan;
    if (greaterThan.defined) {
      writer.writeString("gt", greaterThan.value);
    }
    Input<String> contains = input.contains;
    if (contains.defined) {
      writer.writeString("contains", contains.value);
    }
    Input<String> notContains = input.notContains;
    if (notContains.defined) {
      writer.writeString("notContains", notContains.value);
    }
    Input<List<String>> between = input.between;
    if (between.defined) {
      // Passes this marshaller, not the list: BetweenListWriter reads input.between.value when the
      // writer calls it. A defined null list is written as null, and no list writer is created.
      writer.writeList("between", between.value != null ? new BetweenListWriter(this) : null);
    }
    Input<String> beginsWith = input.beginsWith;
    if (beginsWith.defined) {
      writer.writeString("beginsWith", beginsWith.value);
    }
  }
}
