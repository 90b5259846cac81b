/*
 * Builds the UpdateGrowth request and turns its response into typed objects. The constructor wraps
 * the input in UpdateGrowthVariables, whose marshaller writes it under the "input" key that
 * queryDocument declares as $input, while name, operationId and queryDocument describe the request
 * itself. On reply, responseFieldMapper hands out UpdateGrowthDataMapper, which reads the
 * updateNorleRaGrowth object through UpdateGrowthPayloadMapper, and that reads __typename and then
 * the GrowthData fragment. The marshaller methods write the same shape back out. Each data class
 * caches its hash code and string in volatile fields, and every value those caches derive from is
 * a final field.
 */
package app.growth2;

import growth.GrowthData;
import growth.GrowthDataMarshaller;
import type.UpdateGrowthInput;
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
 * The UpdateGrowth GraphQL mutation. It takes one required UpdateNorleRaGrowthInput and maps
 * the updateNorleRaGrowth result into UpdateGrowthData.
 */
public final class UpdateGrowthMutation implements Mutation {
    /**
     * Shared by every instance; its value matches the operation name written inside queryDocument.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateGrowth";
        }
    };
    public final UpdateGrowthVariables variables;

    /**
     * A null input fails here through Utils.checkNotNull, so variables never holds a null input
     * and the later input.marshaller() call always has an object to work on.
     */
    public UpdateGrowthMutation(UpdateGrowthInput input) {
        Utils.checkNotNull(input, "input == null");
        this.variables = new UpdateGrowthVariables(input);
    }

    @Override
    public ResponseFieldMapper<UpdateGrowthData> responseFieldMapper() {
        // A new mapper is returned on each call, and it builds its own payload and fragment
        // mappers.
        return new UpdateGrowthData.UpdateGrowthDataMapper();
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Only a cast: passing a Data object of any other class throws ClassCastException.
        return (UpdateGrowthData) data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        // A constant identifier returned unchanged for every instance; nothing in this class
        // computes it or checks it against queryDocument.
        return "bcfb4ad120a1c9860b7b408c0c8ada640af3d85c08ec552d083aa0b85cbb40a3";
    }

    @Override
    public String queryDocument() {
        // The fragment definition travels in the same document because the selection spreads
        // ...GrowthData. __typename is asked for at both levels, so the response carries the type
        // name that UpdateGrowthPayloadMapper reads first and that the conditional fragment read
        // is keyed on.
        return "mutation UpdateGrowth($input: UpdateNorleRaGrowthInput!) {\n"
                + "  updateNorleRaGrowth(input: $input) {\n"
                + "    __typename\n"
                + "    ...GrowthData\n"
                + "  }\n"
                + "}\n"
                + "fragment GrowthData on NorleRaGrowth {\n"
                + "  __typename\n"
                + "  epochValue\n"
                + "  profileId\n"
                + "  height\n"
                + "  weight\n"
                + "  headSize\n"
                + "  notes\n"
                + "}";
    }

    public static final class UpdateGrowthVariables extends Operation.Variables {
        /**
         * LinkedHashMap keeps keys in insertion order, and transient keeps the map out of Java
         * serialization; the constructor puts a single entry, "input", into it.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public final UpdateGrowthInput input;

        public UpdateGrowthVariables(UpdateGrowthInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the input as a nested object through its own marshaller, under the
                    // same key as $input in the document.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view: callers cannot add or drop variables through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * A data wrapper class for UpdateGrowth GraphQL mutation
     */
    public static class UpdateGrowthData implements Operation.Data {
        public static final ResponseField[] fields;

        static {
            // Builds the single response field. The argument map points "input" at the operation
            // variable named "input" (kind Variable) rather than at a literal, so it mirrors
            // updateNorleRaGrowth(input: $input). The true argument marks the field as optional,
            // which is why updateNorleRaGrowth may be null.
            ResponseField[] responseFields = new ResponseField[1];
            Map arguments = new HashMap<>(1);
            Map variable = new HashMap<>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(variable));
            responseFields[0] = ResponseField.forObject("updateNorleRaGrowth", "updateNorleRaGrowth",
                    Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            fields = responseFields;
        }

        /**
         * May be null.
         */
        public final UpdateGrowthPayload updateNorleRaGrowth;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public UpdateGrowthData(UpdateGrowthPayload updateNorleRaGrowth) {
            this.updateNorleRaGrowth = updateNorleRaGrowth;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // With a null payload, null is passed to writeObject instead of calling
                    // marshaller() on it.
                    writer.writeObject(fields[0], updateNorleRaGrowth != null ? updateNorleRaGrowth.marshaller() : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof UpdateGrowthData) {
                UpdateGrowthData that = (UpdateGrowthData) o;
                // Two Data objects are equal when both payloads are null or when the payloads are
                // equal.
                return ((this.updateNorleRaGrowth == null) ? (that.updateNorleRaGrowth == null) : this.updateNorleRaGrowth.equals(that.updateNorleRaGrowth));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed on the first call and then served from $hashCode; because the payload field
            // is final, the cached value cannot go stale.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Worked number: h starts at 1 and becomes 1000003. With a null payload, XOR with
                // 0 leaves 1000003; otherwise the payload's hash is XORed in.
                h *= 1000003;
                h ^= (updateNorleRaGrowth == null) ? 0 : updateNorleRaGrowth.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                // Built once and cached; the payload's own toString supplies the inner text, or
                // "null" when there is no payload.
                $toString = new StringBuilder("Data{updateNorleRaGrowth=")
                        .append(updateNorleRaGrowth).append("}").toString();
            }
            return $toString;
        }

        public static final class UpdateGrowthDataMapper implements ResponseFieldMapper<UpdateGrowthData> {
            /**
             * One payload mapper is kept for the life of this mapper and reused on every map call.
             */
            public final UpdateGrowthPayload.UpdateGrowthPayloadMapper payloadMapper = new UpdateGrowthPayload.UpdateGrowthPayloadMapper();

            @Override
            public UpdateGrowthData map(ResponseReader reader) {
                // readObject hands a nested reader to the ObjectReader, which delegates to
                // payloadMapper; whatever comes back, null included, becomes the Data's payload.
                UpdateGrowthPayload x = reader.readObject(fields[0], new ResponseReader.ObjectReader<UpdateGrowthPayload>() {
                    @Override
                    public UpdateGrowthPayload read(ResponseReader reader) {
                        return payloadMapper.map(reader);
                    }
                });
                return new UpdateGrowthData(x);
            }
        }
    }

    public static class UpdateGrowthPayload {
        /**
         * fields[0] reads __typename; fields[1] gates the fragment on type "NorleRaGrowth".
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{
                "NorleRaGrowth"
        })) };

        public final String typename;

        public final GrowthData growthData;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public UpdateGrowthPayload(String typename, GrowthData growthData) {
            // Both values are required: a null __typename or a null GrowthData throws here, so no
            // half-filled payload is built.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(growthData, "growthData == null");
            this.growthData = growthData;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // __typename is written first, and then GrowthDataMarshaller writes the
                    // fragment's fields into this same writer.
                    writer.writeString(fields[0], typename);
                    new GrowthDataMarshaller(growthData).marshal(writer);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof UpdateGrowthPayload) {
                UpdateGrowthPayload that = (UpdateGrowthPayload) o;
                // No null checks are needed, because the constructor rejects null for both fields.
                return this.typename.equals(that.typename) && this.growthData.equals(that.growthData);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                // Each field is folded in as h * 1000003 ^ hash, with the multiply wrapping on int
                // overflow. Starting from 1000003 ^ typename.hashCode(), the fragment's hash is
                // mixed in the same way.
                h = h * 1000003 ^ growthData.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("UpdateNorleRaGrowth{__typename=").append(typename)
                        .append(", growthData=").append(growthData).append("}").toString();
            }
            return $toString;
        }

        public static final class UpdateGrowthPayloadMapper implements ResponseFieldMapper<UpdateGrowthPayload> {
            /**
             * Kept for this mapper's lifetime and reused for every payload it reads.
             */
            public final GrowthData.Mapper growthDataMapper = new GrowthData.Mapper();

            @Override
            public UpdateGrowthPayload map(ResponseReader reader) {
                // The type name is read before the conditional field, in the same order as
                // __typename and ...GrowthData appear in the document.
                String typeName = reader.readString(fields[0]);
                GrowthData growthData = reader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader<GrowthData>() {
                    @Override
                    public GrowthData read(String conditionalType, ResponseReader reader) {
                        // conditionalType is the object's type name. The fragment is mapped only
                        // when GrowthData.POSSIBLE_TYPES contains it; otherwise this reader
                        // returns null for growthData.
                        return GrowthData.POSSIBLE_TYPES.contains(conditionalType) ? growthDataMapper.map(reader) : null;
                    }
                });
                return new UpdateGrowthPayload(typeName, growthData);
            }
        }
    }

    public static final class Builder {
        /**
         * Holds an input only; a mutation is still made through the constructor, which rejects a
         * null input.
         */
        public UpdateGrowthInput input;
    }
}
