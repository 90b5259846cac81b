/*
 * Describes the UpdatePumping GraphQL mutation for the Apollo client. It holds the required input
 * as its variables and supplies the query text and its id. Reading a response goes from
 * UpdatePumpingDataMapper, which reads the single updateNorleRaPumping object field, into
 * UpdatePumpingPayloadMapper, which reads __typename and then the PumpingData fragment. Writing
 * goes the other way through the marshallers, with PumpingDataMarshaller writing the fragment's
 * fields. The data and payload objects are not changed after construction, and each caches its
 * hash code and string on first use.
 */
package app.pumping2;

import app.fragment.PumpingData;
import app.fragment.PumpingDataMarshaller;
import type.UpdatePumpingInput;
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
 * The UpdatePumping GraphQL mutation. It takes one required UpdateNorleRaPumpingInput and maps
 * the updateNorleRaPumping result into UpdatePumpingData.
 */
public final class UpdatePumpingMutation implements Mutation {
    /**
     * The name Apollo reports for this operation, one instance shared by every mutation object.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdatePumping";
        }
    };
    public final UpdatePumpingVariables variables;

    public UpdatePumpingMutation(UpdatePumpingInput input) {
        // A null input fails here with the "input == null" message, before any variables are
        // built.
        Utils.checkNotNull(input, "input == null");
        this.variables = new UpdatePumpingVariables(input);
    }

    @Override
    public ResponseFieldMapper<UpdatePumpingData> responseFieldMapper() {
        // Each call returns a new mapper, which makes its own payload and fragment mappers.
        return new UpdatePumpingData.UpdatePumpingDataMapper();
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Apollo passes back the data that responseFieldMapper built, so the cast holds for
        // responses read through this operation.
        return (UpdatePumpingData) data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // Fixed id that belongs to the query text below; it has to be kept in step with
        // queryDocument whenever that text changes.
        return "c32ff7058164d4ef4f303f9f986117b20502671ab4422e02209a5815eb7ec07e";
    }

    @Override
    public String queryDocument() {
        // The fragment is sent along with the mutation, and its fields must match what
        // PumpingData.PumpingDataMapper reads; __typename at both levels feeds the type checks in
        // the mappers.
        return "mutation UpdatePumping($input: UpdateNorleRaPumpingInput!) {\n"
                + "  updateNorleRaPumping(input: $input) {\n"
                + "    __typename\n"
                + "    ...PumpingData\n"
                + "  }\n"
                + "}\n"
                + "fragment PumpingData on NorleRaPumping {\n"
                + "  __typename\n"
                + "  epochValue\n"
                + "  userId\n"
                + "  notes\n"
                + "  leftQuantity\n"
                + "  rightQuantity\n"
                + "  totalTime\n"
                + "}";
    }

    public static final class UpdatePumpingVariables extends Operation.Variables {
        /**
         * The variables by name, filled once in the constructor and handed out only as a read-only
         * view; transient keeps the map out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public final UpdatePumpingInput input;

        public UpdatePumpingVariables(UpdatePumpingInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input under the name "input", matching $input in the query
                    // document; the input object supplies its own field marshaller.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * A data wrapper class for UpdatePumping GraphQL mutation
     */
    public static class UpdatePumpingData implements Operation.Data {
        /**
         * The single response field of this operation, shared by the mapper and the marshaller.
         */
        public static final ResponseField[] fields;

        static {
            ResponseField[] responseFields = new ResponseField[1];
            // The field's arguments bind input to the $input variable rather than to a literal
            // value, as the query document does.
            Map arguments = new HashMap<>(1);
            Map variable = new HashMap<>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(variable));
            // Marked optional, so a null result is accepted and becomes a null payload; the empty
            // condition list means the field is always read.
            responseFields[0] = ResponseField.forObject("updateNorleRaPumping", "updateNorleRaPumping",
                    Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            fields = responseFields;
        }

        /**
         * May be null.
         */
        public final UpdatePumpingPayload updateNorleRaPumping;

        /**
         * Cached result of toString, null until the first call.
         */
        public volatile String $toString;

        public volatile int $hashCode;

        /**
         * Set only after $hashCode is stored, so the cached value is used only once it has been
         * computed.
         */
        public volatile boolean $hashCodeMemoized;

        public UpdatePumpingData(UpdatePumpingPayload updateNorleRaPumping) {
            this.updateNorleRaPumping = updateNorleRaPumping;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null payload is written as a null object rather than left out.
                    writer.writeObject(fields[0], updateNorleRaPumping != null ? updateNorleRaPumping.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof UpdatePumpingData) {
                UpdatePumpingData that = (UpdatePumpingData) o;
                // Two wrappers are equal when both payloads are null or the payloads are equal.
                return ((this.updateNorleRaPumping == null) ? (that.updateNorleRaPumping == null) : this.updateNorleRaPumping.equals(that.updateNorleRaPumping));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Example: with a null payload, h = 1 * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (updateNorleRaPumping == null) ? 0 : updateNorleRaPumping.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("Data{updateNorleRaPumping=")
                        .append(updateNorleRaPumping).append("}").toString();
            }
            return $toString;
        }

        public static final class UpdatePumpingDataMapper implements ResponseFieldMapper<UpdatePumpingData> {
            public final UpdatePumpingPayload.UpdatePumpingPayloadMapper payloadMapper = new UpdatePumpingPayload.UpdatePumpingPayloadMapper();

            @Override
            public UpdatePumpingData map(ResponseReader reader) {
                // The nested reader is positioned on the payload object, and the payload mapper
                // reads its fields from there.
                UpdatePumpingPayload x = reader.readObject(fields[0], new ResponseReader.ObjectReader<UpdatePumpingPayload>() {
                    @Override
                    public UpdatePumpingPayload read(ResponseReader reader) {
                        return payloadMapper.map(reader);
                    }
                });
                return new UpdatePumpingData(x);
            }
        }
    }

    public static class UpdatePumpingPayload {
        /**
         * fields[0] reads __typename; fields[1] gates the fragment on type "NorleRaPumping".
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{
                "NorleRaPumping"
        })) };

        public final String typename;

        public final PumpingData pumpingData;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public UpdatePumpingPayload(String typename, PumpingData pumpingData) {
            // Both __typename and the fragment are required; a null of either throws with the
            // given message.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(pumpingData, "pumpingData == null");
            this.pumpingData = pumpingData;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // The fragment's fields are written at the same level as __typename, not under
                    // a key of their own, matching the "...PumpingData" spread in the query.
                    new PumpingDataMarshaller(pumpingData).marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof UpdatePumpingPayload) {
                UpdatePumpingPayload that = (UpdatePumpingPayload) o;
                return this.typename.equals(that.typename) && this.pumpingData.equals(that.pumpingData);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // The fields are mixed in a fixed order: h = 1000003 ^ hash(typename), then h *
                // 1000003 ^ hash(pumpingData), so swapping the steps changes the result.
                h ^= typename.hashCode();
                h = h * 1000003 ^ pumpingData.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("UpdateNorleRaPumping{__typename=").append(typename)
                        .append(", pumpingData=").append(pumpingData).append("}").toString();
            }
            return $toString;
        }

        public static final class UpdatePumpingPayloadMapper implements ResponseFieldMapper<UpdatePumpingPayload> {
            public final PumpingData.PumpingDataMapper pumpingDataMapper = new PumpingData.PumpingDataMapper();

            @Override
            public UpdatePumpingPayload map(ResponseReader reader) {
                String typeName = reader.readString(fields[0]);
                // The fragment is mapped only when the typename is one of
                // PumpingData.POSSIBLE_TYPES; otherwise null comes back and the payload
                // constructor rejects it with "pumpingData == null".
                PumpingData pumpingData = reader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader<PumpingData>() {
                    @Override
                    public PumpingData read(String conditionalType, ResponseReader reader) {
                        return PumpingData.POSSIBLE_TYPES.contains(conditionalType) ? pumpingDataMapper.map(reader) : null;
                    }
                });
                return new UpdatePumpingPayload(typeName, pumpingData);
            }
        }
    }

    public static final class Builder {
        public UpdatePumpingInput input;
    }
}
