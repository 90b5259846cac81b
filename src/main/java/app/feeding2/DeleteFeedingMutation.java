/*
 * Implements the DeleteFeeding GraphQL mutation for the Apollo runtime: it holds the required
 * input as the only operation variable, returns the query text and name, and maps the response
 * into immutable value objects. Reading starts in DeleteFeedingDataMapper, which reads the
 * optional deleteNorleRaFeeding object through DeleteFeedingDataReader into
 * DeleteFeedingPayloadMapper. That mapper reads __typename and then maps FeedingData only when the
 * concrete type is listed in FeedingData.POSSIBLE_TYPES. Writing runs in reverse, through
 * DeleteFeedingData.marshaller and DeleteFeedingMarshaller. The static fields arrays are shared by
 * mappers and marshallers, which index them by position, so their order must stay fixed.
 */
package app.feeding2;

import app.fragment.FeedingData;
import input.DeleteBabyTrackerFeedingInput;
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
import java.io.IOException;

/**
 * The DeleteFeeding GraphQL mutation. It takes one required DeleteBabyTrackerFeedingInput and maps
 * the deleteNorleRaFeeding result, shaped as FeedingData, into DeleteFeedingData.
 */
public final class DeleteFeedingMutation implements Mutation {
    /**
     * One shared instance; its name equals the one declared after the mutation keyword in
     * queryDocument.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "DeleteFeeding";
        }
    };
    /**
     * Created once in the constructor and returned unchanged by every call to variables().
     */
    public final DeleteFeedingVariables variables;

    /**
     * A null input is refused before any variables exist, so DeleteFeedingVariables and its
     * marshaller always have an input to write.
     */
    public DeleteFeedingMutation(DeleteBabyTrackerFeedingInput input) {
        Utils.checkNotNull(input, "input == null");
        this.variables = new DeleteFeedingVariables(input);
    }

    @Override
    public ResponseFieldMapper<DeleteFeedingData> responseFieldMapper() {
        // Each call returns a new mapper, which builds its own payload, fragments and FeedingData
        // mappers through field initialisers.
        return new DeleteFeedingData.DeleteFeedingDataMapper();
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // A plain cast: Data from another operation throws ClassCastException and is not
        // converted.
        return (DeleteFeedingData) data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "8db1fed855c022bf97bf08028f7ff9c0e23722d28177f3b72b9f7839e80259dd";
    }

    @Override
    public String queryDocument() {
        // The payload asks for __typename beside the fragment spread;
        // DeleteFeedingPayload.fields[0] reads that value, and the fragment condition in fields[1]
        // checks it against NorleRaFeeding.
        return "mutation DeleteFeeding($input: DeleteBabyTrackerFeedingInput!) {\n"
                + "  deleteNorleRaFeeding(input: $input) {\n"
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

    /**
     * Keeps the single variable twice: as the typed input field that marshaller() serialises, and
     * in valueMap under "input", the name that the argument map in DeleteFeedingData.fields points
     * to.
     */
    public static final class DeleteFeedingVariables extends Operation.Variables {
        /**
         * LinkedHashMap preserves insertion order, and transient excludes the map from Java
         * serialization; outside code reaches it only through the unmodifiable view that
         * valueMap() returns.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public final DeleteBabyTrackerFeedingInput input;

        public DeleteFeedingVariables(DeleteBabyTrackerFeedingInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The name "input" must match the $input variable in queryDocument, or the
                    // value would go out under a variable the operation does not declare.
                    writer.writeObject("input", new DeleteBabyTrackerFeedingInput.InputMarshaller(input));
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view over the live map, not a copy; nothing fills the map after the
            // constructor, so the view's contents stay fixed.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * A data wrapper class for DeleteFeeding GraphQL mutation
     */
    public static class DeleteFeedingData implements Operation.Data {
        /**
         * Assigned in the static block because the argument map has to be built first; index 0 is
         * its single entry, and the mapper and marshaller both use it.
         */
        public static final ResponseField[] fields;

        static {
            ResponseField[] responseFields = new ResponseField[1];
            Map arguments = new HashMap<>(1);
            // Marks the argument as a reference to the operation variable named input rather than
            // a literal, giving {input: {kind: Variable, variableName: input}}.
            Map variable = new HashMap<>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(variable));
            // Passing true makes the field optional, which is why marshaller, equals and hashCode
            // here all allow a null payload.
            responseFields[0] = ResponseField.forObject("deleteNorleRaFeeding", "deleteNorleRaFeeding",
                    Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            fields = responseFields;
        }

        /**
         * Can be null, whereas the payload's own fields cannot.
         */
        public final DeleteFeedingPayload deleteNorleRaFeeding;

        /**
         * Set on the first toString call and reused afterwards; this works because all the fields
         * it reads are final.
         */
        public volatile String $toString;

        public volatile int $hashCode;

        /**
         * Written after $hashCode, and both fields are volatile, so seeing true guarantees the
         * hash is visible; concurrent first calls may each compute it, and they store the same
         * value.
         */
        public volatile boolean $hashCodeMemoized;

        public DeleteFeedingData(DeleteFeedingPayload deleteNorleRaFeeding) {
            this.deleteNorleRaFeeding = deleteNorleRaFeeding;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null payload becomes a null field; otherwise DeleteFeedingMarshaller
                    // writes __typename and the fragment fields inside the object.
                    writer.writeObject(fields[0], deleteNorleRaFeeding != null ? new DeleteFeedingMarshaller(deleteNorleRaFeeding) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof DeleteFeedingData) {
                DeleteFeedingData that = (DeleteFeedingData) o;
                // Only the payload decides equality, and a null on both sides counts as equal.
                return ((this.deleteNorleRaFeeding == null) ? (that.deleteNorleRaFeeding == null) : this.deleteNorleRaFeeding.equals(that.deleteNorleRaFeeding));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: a null payload gives h = 1 * 1000003 ^ 0 = 1000003; otherwise h is
            // 1000003 XOR the payload's hash, computed once since the payload is final.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (deleteNorleRaFeeding == null) ? 0 : deleteNorleRaFeeding.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("Data{deleteNorleRaFeeding=")
                        .append(deleteNorleRaFeeding).append("}").toString();
            }
            return $toString;
        }

        public static final class DeleteFeedingDataMapper implements ResponseFieldMapper {
            public final DeleteFeedingPayload.DeleteFeedingPayloadMapper payloadMapper = new DeleteFeedingPayload.DeleteFeedingPayloadMapper();

            @Override
            public Object map(ResponseReader reader) {
                // readObject passes the nested reader to DeleteFeedingDataReader, which calls back
                // into this mapper's payloadMapper, so the existing mapper chain is reused instead
                // of a new one being built.
                DeleteFeedingPayload x = (DeleteFeedingPayload) reader.readObject(fields[0], new DeleteFeedingDataReader(this));

                return new DeleteFeedingData(x);
            }
        }
    }

    /**
     * Value object for the deleteNorleRaFeeding result: the concrete __typename and the mapped
     * fragment, both of which the constructor demands.
     */
    public static class DeleteFeedingPayload {
        /**
         * fields[0] reads __typename. fields[1] gates the fragment on "NorleRaFeeding". The
         * mapper and DeleteFeedingMarshaller index into this array by position.
         */
        public static final ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{
                "NorleRaFeeding"
        })) };


        public final String typename;

        public final Fragments fragments;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public DeleteFeedingPayload(String typename, Fragments fragments) {
            // Checking both arguments up front lets equals, hashCode and toString use them without
            // null guards.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof DeleteFeedingPayload) {
                DeleteFeedingPayload that = (DeleteFeedingPayload) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                // Worked example with typename hash t and fragments hash f: h = ((1 * 1000003) ^
                // t) * 1000003 ^ f, and int overflow wraps.
                h = h * 1000003 ^ fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("DeleteNorleRaFeeding{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            }
            return $toString;
        }

        public static final class DeleteFeedingPayloadMapper implements ResponseFieldMapper<DeleteFeedingPayload> {
            /**
             * A single FeedingData mapper per payload mapper, shared by every conditional read
             * this instance performs.
             */
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public DeleteFeedingPayload map(ResponseReader reader) {
                ResponseReader x = (ResponseReader) reader;
                // Read under fields[0] and handed to the constructor at the end, which throws on
                // null.
                String typeName = x.readString(fields[0]);

                // The callback gets the concrete __typename. A type not in
                // FeedingData.POSSIBLE_TYPES leaves feedingData null before the check below.
                Fragments fragments = (Fragments) x.readConditional(fields[1], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        FeedingData feedingData;
                        if (FeedingData.POSSIBLE_TYPES.contains(conditionalType)) {
                            feedingData = fragmentsMapper.feedingDataMapper.map(reader);
                        } else {
                            feedingData = null;
                        }
                        // Throws when nothing was mapped, so every payload produced by this mapper
                        // carries a Fragments whose feedingData is set.
                        Utils.checkNotNull(feedingData, "feedingData == null");
                        return new Fragments(feedingData);
                    }
                });

                return new DeleteFeedingPayload(typeName, fragments);
            }
        }

        /**
         * Holds the fragment spread's data; the query spreads only FeedingData, hence the single
         * field. The constructor itself accepts null, and only the mapper checks.
         */
        public static class Fragments {
            public final FeedingData feedingData;

            public volatile String $toString;

            public volatile int $hashCode;

            public volatile boolean $hashCodeMemoized;

            public Fragments(FeedingData feedingData) {
                this.feedingData = feedingData;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.feedingData.equals(that.feedingData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // Worked example: h = (1 * 1000003) ^ feedingData.hashCode(), stored after the
                    // first call.
                    h ^= feedingData.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = new StringBuilder("Fragments{feedingData=").append(feedingData)
                            .append("}").toString();
                }
                return $toString;
            }

            /**
             * Only wraps the FeedingData mapper, which DeleteFeedingPayloadMapper reaches through
             * its fragmentsMapper field.
             */
            public static final class FragmentsMapper {
                public final FeedingData.Mapper feedingDataMapper = new FeedingData.Mapper();
            }
        }
    }

    public static final class DeleteFeedingBuilder {
        public DeleteBabyTrackerFeedingInput input;

    }
}
