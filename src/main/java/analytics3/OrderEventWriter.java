/*
 * Writes an OrderEvent into an InputFieldWriter, keyed by field name, in a fixed order:
 * epochValue, userId, then the optional fields.
 */
package analytics3;

import app.graphql.InputFieldWriter;
import app.graphql.Marshallable;

public class OrderEventWriter implements Marshallable {

  public final OrderEvent event;

  public OrderEventWriter(OrderEvent event) {
    this.event = event;
  }

  @Override
  public void marshal(InputFieldWriter writer) {
    writer.writeInt("epochValue", event.epochValue);
    writer.writeString("userId", event.userId);
    // Each optional key is written only when its Input is defined, so if none are defined, only
    // epochValue and userId are written.
    if (event.notes.defined) {
      writer.writeString("notes", event.notes.value);
    }
    if (event.leftQuantity.defined) {
      writer.writeDouble("leftQuantity", event.leftQuantity.value);
    }
    if (event.rightQuantity.defined) {
      writer.writeDouble("rightQuantity", event.rightQuantity.value);
    }
    if (event.totalTime.defined) {
      writer.writeInt("totalTime", event.totalTime.value);
    }
  }
}
