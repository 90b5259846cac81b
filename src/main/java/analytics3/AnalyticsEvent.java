/*
 * Holds one analytics event as an Apollo GraphQL input object: two required values plus four
 * optional ones wrapped in Input. marshaller() returns a new AnalyticsEventWriter over this
 * instance, and that writer turns the fields into input values. The nested builder only holds
 * field values with the same defaults.
 */
package analytics3;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.Input;

public final class AnalyticsEvent implements InputType {

    public final int epochValue;

    public final String userId;

    /**
     * Input tells a field left out (absent) apart from one supplied, and AnalyticsEventWriter
     * writes only supplied ones.
     */
    public final Input<String> notes;

    public final Input<Double> leftQuantity;

    public final Input<Double> rightQuantity;

    public final Input<Integer> totalTime;

    public AnalyticsEvent(int epochValue, String userId, Input<String> notes, Input<Double> leftQuantity, Input<Double> rightQuantity, Input<Integer> totalTime) {
        this.epochValue = epochValue;
        this.userId = userId;
        this.notes = notes;
        this.leftQuantity = leftQuantity;
        this.rightQuantity = rightQuantity;
        this.totalTime = totalTime;
    }

    @Override
    public InputFieldMarshaller marshaller() {
        return new AnalyticsEventWriter(this);
    }

    public static final class AnalyticsEventBuilder {

        public int epochValue;

        public String userId;

        /**
         * Optional fields start absent, so any field that is never set is left out of the written
         * input.
         */
        public Input<String> notes = Input.absent();

        public Input<Double> leftQuantity = Input.absent();

        public Input<Double> rightQuantity = Input.absent();

        public Input<Integer> totalTime = Input.absent();

    }

}
