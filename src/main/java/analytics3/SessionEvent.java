/*
 * Event carrying only the two required fields, epochValue and userId; marshaller() returns a
 * SessionEventWriter that writes both.
 */
package analytics3;

import app.graphql.FieldWriterFactory;
import app.graphql.Marshallable;

public final class SessionEvent implements FieldWriterFactory {

  public final int epochValue;
  public final String userId;

  public SessionEvent(int epochValue, String userId) {
    this.epochValue = epochValue;
    this.userId = userId;
  }

  @Override
  public Marshallable marshaller() {
    return new SessionEventWriter(this);
  }

  /**
   * These fields have no initializers, so an unset builder holds Java's defaults: 0 and null.
   */
  public static final class SessionEventBuilder {

    public int epochValue;

    public String userId;

  }

}
