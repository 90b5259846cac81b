/*
 * Holds a session event as a GraphQL input object with only epochValue and userId. marshaller()
 * returns a SessionEventWriter over this instance.
 */
package analytics3;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;

public final class SessionEvent implements InputType {

  public final int epochValue;
  public final String userId;

  public SessionEvent(int epochValue, String userId) {
    this.epochValue = epochValue;
    this.userId = userId;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new SessionEventWriter(this);
  }

  public static final class SessionEventBuilder {

    public int epochValue;

    public String userId;

  }

}
