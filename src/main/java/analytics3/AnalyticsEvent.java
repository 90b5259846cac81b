package analytics3;

import app.graphql.FieldWriterFactory;
import app.graphql.Marshallable;
import app.graphql.Optional;

/**
 * Immutable input object; marshaller() writes it through AnalyticsEventWriter.
 */
public final class AnalyticsEvent implements FieldWriterFactory {

    public final int epochValue;

    public final String userId;

    /**
     * Absent optionals are left out of the marshalled output rather than written as null.
     */
    public final Optional<String> notes;

    public final Optional<Double> leftQuantity;

    public final Optional<Double> rightQuantity;

    public final Optional<Integer> totalTime;

    public AnalyticsEvent(int epochValue, String userId, Optional<String> notes, Optional<Double> leftQuantity, Optional<Double> rightQuantity, Optional<Integer> totalTime) {
        this.epochValue = epochValue;
        this.userId = userId;
        this.notes = notes;
        this.leftQuantity = leftQuantity;
        this.rightQuantity = rightQuantity;
        this.totalTime = totalTime;
    }

    @Override
    public Marshallable marshaller() {
        return new AnalyticsEventWriter(this);
    }

    /**
     * Public mutable fields; optionals default to absent, userId to null and epochValue to 0.
     */
    public static final class AnalyticsEventBuilder {

        public int epochValue;

        public String userId;

        public Optional<String> notes = Optional.empty();

        public Optional<Double> leftQuantity = Optional.empty();

        public Optional<Double> rightQuantity = Optional.empty();

        public Optional<Integer> totalTime = Optional.empty();

    }

}
