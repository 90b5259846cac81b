/*
 * Describes the feeding-update GraphQL mutation: it sends one feeding input and reads back the
 * updated feeding record. The constructor rejects a null input and wraps it in
 * UpdateFeedingVariables, which keeps it in a value map and writes it out under the name "input".
 * To read the result, the client asks responseFieldMapper for UpdateFeedingDataMapper. That mapper
 * reads the single nullable updateNorleRaFeeding object through UpdateFeedingPayloadMapper, which
 * reads __typename first and then the FeedingData fragment. Both result classes compute their hash
 * and string once, on first use, and keep them in volatile fields.
 */
package app.feeding2;

import app.fragment.FeedingData;
import app.fragment.FeedingDataMarshaller;
import input.UpdateFeedingInput;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * The UpdateFeeding GraphQL mutation. It takes one required UpdateBabyTrackerFeedingInput and maps
 * the updateNorleRaFeeding result into UpdateFeedingData.
 */
public final class UpdateFeedingMutation implements Mutation {
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateFeeding";
        }
    };
    public final UpdateFeedingVariables variables;

    /**
     * Utils.checkNotNull throws on a null input before anything is stored, so variables is only
     * ever built around a non-null input.
     */
    public UpdateFeedingMutation(UpdateFeedingInput input) {
        Utils.checkNotNull(input, "input == null");
        this.variables = new UpdateFeedingVariables(input);
    }

    @Override
    public ResponseFieldMapper<UpdateFeedingData> responseFieldMapper() {
        return new UpdateFeedingData.UpdateFeedingDataMapper();
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // A plain cast: any Data object that is not an UpdateFeedingData throws ClassCastException
        // here.
        return (UpdateFeedingData) data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // A constant id for this operation, returned unchanged whatever the input; it names the
        // document text that queryDocument returns.
        return "eb67e1012cf7dc80da504e31b3bb470aa456fb8aad2afedb21160dc08665ad39";
    }

    @Override
    public String queryDocument() {
        // The fragment definition is sent in the same string because the mutation spreads
        // ...FeedingData, and a GraphQL document must define every fragment it spreads. $input is
        // declared non-null (the trailing "!"), which matches the constructor's null check.
        return "mutation UpdateFeeding($input: UpdateBabyTrackerFeedingInput!) {\n"
                + "  updateNorleRaFeeding(input: $input) {\n"
                + "    __typename\n"
                + "    ...FeedingData\n"
                + "  }\n"
                + "}\n"
                + "fragment FeedingData on NorleRaFeeding {\n"
                + "  __typename\n"
                + "  epochValue\n"
                + "  profileId\n"
                + "  notes\n"
                + "  quantity\n"
                + "  response\n"
                + "  type\n"
                + "  subType\n"
                + "  totalTime\n"
                + "  totalTimeLeft\n"
                + "  totalTimeRight\n"
                + "}";
    }

    public static final class UpdateFeedingVariables extends Operation.Variables {
        /**
         * A LinkedHashMap keeps insertion order, and transient leaves it out of Java
         * serialization; it only ever holds the single "input" entry added by the constructor.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public final UpdateFeedingInput input;

        public UpdateFeedingVariables(UpdateFeedingInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input as a nested object under "input", the same name as $input
                    // in the document, using the input type's own marshaller.
                    writer.writeObject("input", new UpdateFeedingInput.InputMarshaller(input));
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the "input" entry cannot be replaced or removed
            // through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * A data wrapper class for UpdateFeeding GraphQL mutation
     */
    public static class UpdateFeedingData implements Operation.Data {
        public static final ResponseField[] fields;

        static {
            ResponseField[] responseFields = new ResponseField[1];
            // These two maps build the argument description {input: {kind: Variable, variableName:
            // input}}, which tells the reader that the field's input argument comes from the
            // $input variable and is not a literal.
            Map arguments = new HashMap<>(1);
            Map variable = new HashMap<>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(variable));
            // The true flag marks the field as optional, so a null updateNorleRaFeeding in the
            // response is accepted and mapped to null.
            responseFields[0] = ResponseField.forObject("updateNorleRaFeeding", "updateNorleRaFeeding",
                    Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            fields = responseFields;
        }

        /**
         * May be null.
         */
        public final UpdateFeedingPayload updateNorleRaFeeding;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public UpdateFeedingData(UpdateFeedingPayload updateNorleRaFeeding) {
            this.updateNorleRaFeeding = updateNorleRaFeeding;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // When the payload is null, null is written for the field in place of a nested
                    // marshaller.
                    writer.writeObject(fields[0], updateNorleRaFeeding != null ? updateNorleRaFeeding.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof UpdateFeedingData) {
                UpdateFeedingData that = (UpdateFeedingData) o;
                // A null-safe comparison: two instances that both hold a null payload are equal.
                return ((this.updateNorleRaFeeding == null) ? (that.updateNorleRaFeeding == null) : this.updateNorleRaFeeding.equals(that.updateNorleRaFeeding));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is computed on the first call and reused after that; this is valid only
            // because the payload field is final and never changes. Example: with a null payload,
            // h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (updateNorleRaFeeding == null) ? 0 : updateNorleRaFeeding.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // The string is built once and cached; a null payload prints as
                // "Data{updateNorleRaFeeding=null}".
                $toString = new StringBuilder("Data{updateNorleRaFeeding=")
                        .append(updateNorleRaFeeding).append("}").toString();
            }
            return $toString;
        }

        public static final class UpdateFeedingDataMapper implements ResponseFieldMapper<UpdateFeedingData> {
            public final UpdateFeedingPayload.UpdateFeedingPayloadMapper payloadMapper = new UpdateFeedingPayload.UpdateFeedingPayloadMapper();

            @Override
            public UpdateFeedingData map(ResponseReader reader) {
                // readObject calls the inner reader only when the field holds an object, so a null
                // field gives a null x, which the constructor accepts.
                UpdateFeedingPayload x = reader.readObject(fields[0], new ResponseReader.ObjectReader<UpdateFeedingPayload>() {
                    @Override
                    public UpdateFeedingPayload read(ResponseReader reader) {
                        return payloadMapper.map(reader);
                    }
                });
                return new UpdateFeedingData(x);
            }
        }
    }

    public static class UpdateFeedingPayload {
        /**
         * fields[0] reads __typename; fields[1] gates the fragment on type "NorleRaFeeding".
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{
                "NorleRaFeeding"
        })) };

        public final String typename;

        public final FeedingData feedingData;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public UpdateFeedingPayload(String typename, FeedingData feedingData) {
            // Both the type name and the fragment data are required. A payload whose type the
            // fragment does not cover gets a null feedingData from the mapper and fails here.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(feedingData, "feedingData == null");
            this.feedingData = feedingData;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // The fragment's fields are written at the same level as __typename, not
                    // nested, which mirrors how the ...FeedingData spread sits inside the
                    // selection.
                    new FeedingDataMarshaller(feedingData).marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof UpdateFeedingPayload) {
                UpdateFeedingPayload that = (UpdateFeedingPayload) o;
                // Neither field can be null after the constructor's checks, so equals is called on
                // them directly.
                return this.typename.equals(that.typename) && this.feedingData.equals(that.feedingData);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                // Each later field is mixed in as h * 1000003 ^ fieldHash. With a type-name hash t
                // and a fragment hash f, the result is ((1000003 ^ t) * 1000003) ^ f, computed
                // with int overflow.
                h = h * 1000003 ^ feedingData.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // This label differs from the Data class's label, so the two kinds of result print
                // differently in logs.
                $toString = new StringBuilder("UpdateNorleRaFeeding{__typename=").append(typename)
                        .append(", feedingData=").append(feedingData).append("}").toString();
            }
            return $toString;
        }

        public static final class UpdateFeedingPayloadMapper implements ResponseFieldMapper<UpdateFeedingPayload> {
            public final FeedingData.Mapper feedingDataMapper = new FeedingData.Mapper();

            @Override
            public UpdateFeedingPayload map(ResponseReader reader) {
                String typeName = reader.readString(fields[0]);
                // fields[1] is the fragment condition, so the reader passes the response's
                // concrete type name to the callback below.
                FeedingData feedingData = reader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader<FeedingData>() {
                    @Override
                    public FeedingData read(String conditionalType, ResponseReader reader) {
                        // Types outside FeedingData.POSSIBLE_TYPES give null; the constructor then
                        // rejects that null, so an unexpected type name ends the mapping with an
                        // exception.
                        return FeedingData.POSSIBLE_TYPES.contains(conditionalType) ? feedingDataMapper.map(reader) : null;
                    }
                });
                return new UpdateFeedingPayload(typeName, feedingData);
            }
        }
    }

    public static final class Builder {
        public UpdateFeedingInput input;
    }
}
