package app.health.log;

import java.util.List;
import app.graphql.c_2;
import app.graphql.d_2;
import app.graphql.e_2;

public class StringFilterInputMarshaller implements d_2 {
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
  public void a(final e_2 writer) {
    c_2<String> notEqual = input.notEqual;
    if (notEqual.c) {
      writer.a("ne", notEqual.a);
    }
    c_2<String> equal = input.equal;
    if (equal.c) {
      writer.a("eq", equal.a);
    }
    c_2<String> lessOrEqual = input.lessOrEqual;
    if (lessOrEqual.c) {
      writer.a("le", lessOrEqual.a);
    }
    c_2<String> lessThan = input.lessThan;
    if (lessThan.c) {
      writer.a("lt", lessThan.a);
    }
    c_2<String> greaterOrEqual = input.greaterOrEqual;
    if (greaterOrEqual.c) {
      writer.a("ge", greaterOrEqual.a);
    }
    c_2<String> greaterThan = input.greaterThan;
    if (greaterThan.c) {
      writer.a("gt", greaterThan.a);
    }
    c_2<String> contains = input.contains;
    if (contains.c) {
      writer.a("contains", contains.a);
    }
    c_2<String> notContains = input.notContains;
    if (notContains.c) {
      writer.a("notContains", notContains.a);
    }
    c_2<List<String>> between = input.between;
    if (between.c) {
      // The list writer reads input.between through this marshaller when it runs, not now. A null
      // list writes null with no list writer.
      writer.c("between", between.a != null ? new BetweenListWriter(this) : null);
    }
    c_2<String> beginsWith = input.beginsWith;
    if (beginsWith.c) {
      writer.a("beginsWith", beginsWith.a);
    }
  }
}
