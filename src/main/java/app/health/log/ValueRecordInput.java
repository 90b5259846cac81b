package app.health.log;

import app.graphql.d_2;
import app.graphql.f_2;

/**
 * Has no fields; a() returns a ValueRecordInputMarshaller around this instance.
 */
public final class ValueRecordInput implements f_2 {
  @Override
  public d_2 a() {
    return new ValueRecordInputMarshaller(this);
  }
}
