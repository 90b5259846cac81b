package analytics3;

import app.graphql.FieldWriterFactory;
import app.graphql.Marshallable;
import app.graphql.Optional;

/**
 * Same fields and field names as AnalyticsEvent, marshalled by OrderEventWriter.
 */
public final class OrderEvent implements FieldWriterFactory {

  public final int epochValue;
  public final String userId;
  /**
   * Absent optionals are omitted from output instead of being written as null.
   */
  public final Optional<String> notes;
  public final Optional<Double> leftQuantity;
  public final Optional<Double> rightQuantity;
  public final Optional<Integer> totalTime;

  public OrderEvent(
      int epochValue,
      String userId,
      Optional<String> notes,
      Optional<Double> leftQuantity,
      Optional<Double> rightQuantity,
      Optional<Integer> totalTime) {
    this.epochValue = epochValue;
    this.userId = userId;
    this.notes = notes;
    this.leftQuantity = leftQuantity;
    this.rightQuantity = rightQuantity;
    this.totalTime = totalTime;
  }

  @Override
  public Marshallable marshaller() {
    return new OrderEventWriter(this);
  }

  /**
   * Optionals default to absent; userId defaults to null, epochValue to 0.
   */
  public static final class OrderEventBuilder {

    public int epochValue;

    public String userId;

    public Optional<String> notes = Optional.empty();

    public Optional<Double> leftQuantity = Optional.empty();

    public Optional<Double> rightQuantity = Optional.empty();

    public Optional<Integer> totalTime = Optional.empty();

  }


}
