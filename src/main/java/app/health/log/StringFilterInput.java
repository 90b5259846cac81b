package app.health.log;

import java.util.List;
import app.graphql.c_2;
import app.graphql.d_2;
import app.graphql.f_2;

/**
 * Condition set on one string field. Each operator is wrapped in c_2, and between carries a list
 * of strings rather than a single value.
 */
public final class StringFilterInput implements f_2 {
  public final c_2<String> notEqual;

  public final c_2<String> equal;

  public final c_2<String> lessOrEqual;

  public final c_2<String> lessThan;

  public final c_2<String> greaterOrEqual;

  public final c_2<String> greaterThan;

  public final c_2<String> contains;

  public final c_2<String> notContains;

  public final c_2<List<String>> between;

  public final c_2<String> beginsWith;

  public StringFilterInput(c_2<String> notEqual, c_2<String> equal,
      c_2<String> lessOrEqual, c_2<String> lessThan, c_2<String> greaterOrEqual,
      c_2<String> greaterThan, c_2<String> contains, c_2<String> notContains,
      c_2<List<String>> between, c_2<String> beginsWith) {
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
  public d_2 a() {
    return new StringFilterInputMarshaller(this);
  }

  /**
   * Only equal has a setter; the other operators are set by assigning the public fields. All of
   * them start from c_2.a().
   */
  public static final class StringFilterInputBuilder {
    public c_2<String> notEqual = c_2.a();

    public c_2<String> equal = c_2.a();

    public c_2<String> lessOrEqual = c_2.a();

    public c_2<String> lessThan = c_2.a();

    public c_2<String> greaterOrEqual = c_2.a();

    public c_2<String> greaterThan = c_2.a();

    public c_2<String> contains = c_2.a();

    public c_2<String> notContains = c_2.a();

    public c_2<List<String>> between = c_2.a();

    public c_2<String> beginsWith = c_2.a();

    public StringFilterInput.StringFilterInputBuilder setEqual(String equal) {
      this.equal = c_2.b(equal);
      return this;
    }

    public StringFilterInput build() {
      // Every parameter except between has the type c_2<String>, so a reordered argument list
      // still compiles and silently swaps operators.
      return new StringFilterInput(notEqual, equal, lessOrEqual, lessThan, greaterOrEqual, greaterThan, contains, notContains, between, beginsWith);
    }
  }
}
