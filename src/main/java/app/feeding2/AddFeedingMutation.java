/*
 * Implements the AddFeeding GraphQL mutation for the Apollo runtime: it carries the required input
 * as the single operation variable, supplies the query text and name, and turns the response into
 * immutable value objects. Parsing starts in AddFeedingDataMapper, which reads the optional
 * createNorleRaFeeding object through AddFeedingDataReader into CreateFeedingPayloadMapper. That
 * mapper reads __typename and then maps the FeedingData fragment only when the concrete type is in
 * FeedingData.POSSIBLE_TYPES. Writing goes the other way, through AddFeedingData.marshaller and
 * then CreateFeedingMarshaller. Mappers and marshallers share the static fields arrays and address
 * them by index, so reordering an array breaks both.
 */
package app.feeding2;

import app.fragment.FeedingData;
import input.CreateBabyTrackerFeedingInput;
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
 * The AddFeeding GraphQL mutation. It takes one required CreateBabyTrackerFeedingInput and maps
 * the createNorleRaFeeding result into AddFeedingData.
 */
public final class AddFeedingMutation implements Mutation {
    /**
     * A single shared instance whose name matches the one declared after the mutation keyword in
     * queryDocument.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AddFeeding";
        }
    };
    /**
     * Built once in the constructor; variables() returns this same object on every call.
     */
    public final AddFeedingVariables variables;

    /**
     * Null input is rejected before the variables are built, so AddFeedingVariables and its
     * marshaller can rely on input being set.
     */
    public AddFeedingMutation(CreateBabyTrackerFeedingInput input) {
        Utils.checkNotNull(input, "input == null");
        this.variables = new AddFeedingVariables(input);
    }

    @Override
    public ResponseFieldMapper<AddFeedingData> responseFieldMapper() {
        // Returns a fresh mapper on each call, and each one builds its own chain of payload,
        // fragments and FeedingData mappers through its field initialisers.
        return new AddFeedingData.AddFeedingDataMapper();
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Only a cast: Data belonging to any other operation fails with ClassCastException and is
        // not converted.
        return (AddFeedingData) data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "86ad945da43f3763f03526a6eed06062890126351ed27c53c8b4d43ce3930e58";
    }

    @Override
    public String queryDocument() {
        // The payload selects __typename beside the fragment spread;
        // CreateFeedingPayload.fields[0] reads that value, and the fragment condition in fields[1]
        // tests it against NorleRaFeeding.
        return "mutation AddFeeding($input: CreateBabyTrackerFeedingInput!) {\n"
                + "  createNorleRaFeeding(input: $input) {\n"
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
     * Holds the one operation variable in two forms: the typed input that marshaller() writes, and
     * valueMap under the same key "input" that the argument map in AddFeedingData.fields refers
     * to.
     */
    public static final class AddFeedingVariables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, and transient keeps the map out of Java
         * serialization; callers see it only through the unmodifiable view that valueMap()
         * returns.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public final CreateBabyTrackerFeedingInput input;

        public AddFeedingVariables(CreateBabyTrackerFeedingInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The key "input" has to equal the $input variable declared in queryDocument,
                    // otherwise the value is sent under a name the operation does not declare.
                    writer.writeObject("input", new CreateBabyTrackerFeedingInput.InputMarshaller(input));
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of the live map, not a copy; the map is filled only in the
            // constructor, so its contents do not change afterwards.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * A data wrapper class for AddFeeding GraphQL mutation
     */
    public static class AddFeedingData implements Operation.Data {
        /**
         * Filled in the static block because the argument map has to be assembled first; index 0
         * is the only entry, and both the mapper and the marshaller read it.
         */
        public static final ResponseField[] fields;

        static {
            ResponseField[] responseFields = new ResponseField[1];
            Map arguments = new HashMap<>(1);
            // Describes the argument as a reference to the operation variable rather than a
            // literal value, giving {input: {kind: Variable, variableName: input}}.
            Map variable = new HashMap<>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(variable));
            // The true flag marks the field optional, which is why marshaller, equals and hashCode
            // in this class all handle a null payload.
            responseFields[0] = ResponseField.forObject("createNorleRaFeeding", "createNorleRaFeeding",
                    Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            fields = responseFields;
        }

        /**
         * May be null, unlike the required fields held inside the payload.
         */
        public final CreateFeedingPayload createNorleRaFeeding;

        /**
         * Filled on the first toString call; caching is possible because every field the string is
         * built from is final.
         */
        public volatile String $toString;

        public volatile int $hashCode;

        /**
         * Written after $hashCode, and both fields are volatile, so a thread that reads true also
         * sees the stored hash; two racing threads may both compute it, and they store the same
         * number.
         */
        public volatile boolean $hashCodeMemoized;

        public AddFeedingData(CreateFeedingPayload createNorleRaFeeding) {
            this.createNorleRaFeeding = createNorleRaFeeding;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null payload is written as a null field; otherwise CreateFeedingMarshaller
                    // writes __typename and the fragment fields inside the object.
                    writer.writeObject(fields[0], createNorleRaFeeding != null ? new CreateFeedingMarshaller(createNorleRaFeeding) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof AddFeedingData) {
                AddFeedingData that = (AddFeedingData) o;
                // Equality rests only on the payload, and two null payloads count as equal.
                return ((this.createNorleRaFeeding == null) ? (that.createNorleRaFeeding == null) : this.createNorleRaFeeding.equals(that.createNorleRaFeeding));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: with a null payload h = 1 * 1000003 ^ 0 = 1000003; otherwise h is
            // 1000003 XOR the payload's hash, computed once because the payload is final.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (createNorleRaFeeding == null) ? 0 : createNorleRaFeeding.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("Data{createNorleRaFeeding=")
                        .append(createNorleRaFeeding).append("}").toString();
            }
            return $toString;
        }

        public static final class AddFeedingDataMapper implements ResponseFieldMapper {
            public final CreateFeedingPayload.CreateFeedingPayloadMapper payloadMapper = new CreateFeedingPayload.CreateFeedingPayloadMapper();

            @Override
            public Object map(ResponseReader reader) {
                // readObject hands the nested reader to AddFeedingDataReader, which calls back
                // into this mapper's payloadMapper; passing this lets that reader reuse the
                // existing mapper chain.
                CreateFeedingPayload x = (CreateFeedingPayload) reader.readObject(fields[0], new AddFeedingDataReader(this));

                return new AddFeedingData(x);
            }
        }
    }

    /**
     * Value object for the createNorleRaFeeding result: the concrete __typename plus the mapped
     * fragment, and the constructor requires both.
     */
    public static class CreateFeedingPayload {
        /**
         * fields[0] reads __typename as a string. fields[1] gates the fragment on type
         * "NorleRaFeeding". The mapper and CreateFeedingMarshaller rely on this index order.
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

        public CreateFeedingPayload(String typename, Fragments fragments) {
            // Both arguments are checked before they are assigned, so equals, hashCode and
            // toString dereference them without null checks.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof CreateFeedingPayload) {
                CreateFeedingPayload that = (CreateFeedingPayload) o;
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
                // t) * 1000003 ^ f, with int multiplication wrapping on overflow.
                h = h * 1000003 ^ fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("CreateNorleRaFeeding{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            }
            return $toString;
        }

        public static final class CreateFeedingPayloadMapper implements ResponseFieldMapper<CreateFeedingPayload> {
            /**
             * One FeedingData mapper per payload mapper, reused for every conditional read made
             * through this instance.
             */
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public CreateFeedingPayload map(ResponseReader reader) {
                ResponseReader x = (ResponseReader) reader;
                // Read under fields[0] and passed to the constructor at the end, which rejects a
                // null value.
                String typeName = x.readString(fields[0]);

                // The callback receives the concrete __typename. Types outside
                // FeedingData.POSSIBLE_TYPES leave feedingData null before the check below.
                Fragments fragments = (Fragments) x.readConditional(fields[1], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        FeedingData feedingData;
                        if (FeedingData.POSSIBLE_TYPES.contains(conditionalType)) {
                            feedingData = fragmentsMapper.feedingDataMapper.map(reader);
                        } else {
                            feedingData = null;
                        }
                        // The check throws when no FeedingData was mapped, so a payload built by
                        // this mapper never holds a Fragments with null feedingData.
                        Utils.checkNotNull(feedingData, "feedingData == null");
                        return new Fragments(feedingData);
                    }
                });

                return new CreateFeedingPayload(typeName, fragments);
            }
        }

        /**
         * Holds the data of the fragment spread; FeedingData is the only fragment spread in the
         * query, so there is one field. Its constructor does no null check, unlike the mapper that
         * builds it.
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
                    // Worked example: h = (1 * 1000003) ^ feedingData.hashCode(), cached after the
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
             * Holds only the FeedingData mapper; CreateFeedingPayloadMapper reaches it through its
             * own fragmentsMapper field.
             */
            public static final class FragmentsMapper {
                public final FeedingData.Mapper feedingDataMapper = new FeedingData.Mapper();
            }
        }
    }

    public static final class AddFeedingBuilder {
        public CreateBabyTrackerFeedingInput input;
    }
}
