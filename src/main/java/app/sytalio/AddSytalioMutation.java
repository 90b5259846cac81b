/*
 * Describes one GraphQL mutation that sends an AddSytalioInput and turns the JSON response back
 * into typed objects. The constructor wraps the input in AddSytalioVariables, whose marshaller
 * writes it under the key "input" that the $input variable in QUERY_DOCUMENT refers to. For the
 * response, responseFieldMapper() returns an AddSytalioDataMapper. That mapper reads the nullable
 * createNorleRaSytalio object, and CreateSytalioPayloadMapper then reads __typename and the
 * SytalioData fragment through a SytalioEntry mapper. Each response type keeps final fields and
 * lazily caches its toString() and hashCode() in volatile fields.
 */
package app.sytalio;

import app.fragment.SytalioEntry;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import input.AddSytalioInput;
import input.AddSytalioInput.AddSytalioInputMarshaller;
import app.util.Preconditions;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.io.IOException;

/**
 * GraphQL mutation that creates a baby tracker sytalio entry.
 */
public final class AddSytalioMutation implements Mutation<AddSytalioMutation.AddSytalioData, AddSytalioMutation.AddSytalioData, AddSytalioMutation.AddSytalioVariables> {
    /**
     * Returned by name(). The string equals the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AddSytalio";
        }
    };

    /**
     * Returned unchanged by operationId(). Like OPERATION_NAME, one value is shared by every
     * instance of this mutation.
     */
    public static final String OPERATION_ID = "5ad7edc4480d0e406d57816d15b6ba85133d1fc078e686707b5437e64c6c40a4";

    /**
     * The response mappers read exactly these fields: __typename at the top level, then the
     * SytalioData fields through SytalioEntry. A field added here also needs a matching reader and
     * writer.
     */
    public static final String QUERY_DOCUMENT = "mutation AddSytalio($input: CreateNorleRaSytalioInput!) {\n"
            + "  createNorleRaSytalio(input: $input) {\n"
            + "    __typename\n"
            + "    ...SytalioData\n"
            + "  }\n"
            + "}\n"
            + "fragment SytalioData on NorleRaSytalio {\n"
            + "  __typename\n"
            + "  epochValue\n"
            + "  profileId\n"
            + "  type\n"
            + "  colour\n"
            + "  texture\n"
            + "  notes\n"
            + "}";

    /**
     * Built once by the constructor and returned as-is by variables(), so every call sees the same
     * variables object and value map.
     */
    public final AddSytalioVariables variables;

    /**
     * A null input is rejected here, before any variables object exists, so a constructed mutation
     * always has an input to marshal.
     */
    public AddSytalioMutation(AddSytalioInput input) {
        Preconditions.checkNotNull(input, "input == null");
        variables = new AddSytalioVariables(input);
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override public AddSytalioMutation.AddSytalioVariables variables() {
        return variables;
    }

    /**
     * Each call returns a fresh AddSytalioDataMapper. It builds its own payload mapper, which
     * builds its own SytalioEntry mapper, so mappers from separate calls share no state.
     */
    @Override public ResponseFieldMapper<AddSytalioData> responseFieldMapper() {
        return new AddSytalioData.AddSytalioDataMapper();
    }

    /**
     * Data and wrapped data are the same type here, so the response object is passed through
     * untouched.
     */
    @Override
    public AddSytalioMutation.AddSytalioData wrapData(AddSytalioMutation.AddSytalioData data){
        return data;
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * A baby tracker sytalio type
     */
    public static class CreateSytalioPayload {
        /**
         * Order matters. map() reads FIELDS[0] as the type name and FIELDS[1] as the conditional
         * fragment, and CreateSytalioMarshaller writes FIELDS[0]. The inline fragment applies only
         * to NorleRaSytalio.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("NorleRaSytalio"))};

        /**
         * Required type name read from FIELDS[0]. The constructor rejects null.
         */
        public final String typename;

        public final CreateSytalioFragments fragments;

        /**
         * Lazily filled by toString(). Null means the string has not been built yet.
         */
        public volatile String cachedToString;

        /**
         * Valid only once hashCodeComputed is true. A separate flag means a hash of 0 is still
         * cached instead of being recomputed on every call.
         */
        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * Both arguments are required, which lets equals() and hashCode() dereference them without
         * null checks.
         */
        public CreateSytalioPayload(final String typename, final CreateSytalioFragments fragments) {
            this.typename = Preconditions.checkNotNull(typename, "__typename == null");
            this.fragments = Preconditions.checkNotNull(fragments, "fragments == null");
        }

        public static final class CreateSytalioPayloadMapper implements ResponseFieldMapper<CreateSytalioPayload> {
            /**
             * Created once per payload mapper and reused by every read this mapper performs.
             */
            public final AddSytalioMutation.CreateSytalioPayload.CreateSytalioFragments.CreateSytalioFragmentsMapperHolder fragmentsMapperHolder = new AddSytalioMutation.CreateSytalioPayload.CreateSytalioFragments.CreateSytalioFragmentsMapperHolder();

            /**
             * Reads in two steps: first the type name string, then the conditional fragment. The
             * fragment callback receives the concrete type name, which decides whether SytalioData
             * applies.
             */
            @Override public AddSytalioMutation.CreateSytalioPayload map(ResponseReader fieldReader) {
                final ResponseReader realFieldReader = (ResponseReader) fieldReader;
                final String typename = realFieldReader.readString(FIELDS[0]);
                final CreateSytalioFragments fragments = (CreateSytalioFragments) realFieldReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<CreateSytalioFragments>() {
                    @Override
                    public CreateSytalioFragments read(String conditionalType, ResponseReader reader) {
                        // The SytalioData fragment is only read when the returned type is one it applies to
                        final SytalioEntry sytalioData = SytalioEntry.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsMapperHolder.sytalioDataMapper.map(reader) : null;
                        // A type outside SytalioEntry.POSSIBLE_TYPES leaves sytalioData null, and this
                        // check then throws. As a result, every payload mapped here carries a
                        // sytalio entry.
                        Preconditions.checkNotNull(sytalioData, "sytalioData == null");
                        return new CreateSytalioFragments(sytalioData);
                    }
                });
                // If the reader returned a null type name, the constructor rejects it here, so a
                // mapped payload never lacks __typename.
                return new AddSytalioMutation.CreateSytalioPayload(typename, fragments);
            }
        }

        @Override
        public String toString() {
            // Built on the first call and then reused. Two threads may both build it, but they
            // produce equal strings because every field it reads is final.
            if (this.cachedToString == null) {
                this.cachedToString = "CreateNorleRaSytalio{"
                        + "__typename=" + this.typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AddSytalioMutation.CreateSytalioPayload) {
                final AddSytalioMutation.CreateSytalioPayload that = (AddSytalioMutation.CreateSytalioPayload) o;
                // Compares both fields by value. Neither can be null, because the constructor
                // checks them.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Worked trace: h starts at 1 and becomes 1000003 after the first multiply. It is
                // then XORed with the type name hash, multiplied by 1000003 again with int
                // overflow wrapping, and XORed with the fragments hash. Equal payloads get equal
                // hashes because both inputs are the fields that equals() compares.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                // Set after cachedHashCode. Both fields are volatile, so a thread that sees the
                // flag as true also sees the stored hash.
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Holds the SytalioData fragment of a payload. The mapper only builds it with a non-null
         * entry, and equals() and hashCode() expect that.
         */
        public static class CreateSytalioFragments {
            /**
             * Parsed fragment data. This class's own constructor does not check it.
             */
            public final SytalioEntry sytalioData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public CreateSytalioFragments(final SytalioEntry sytalioData) {
                // No null check here; in the mapper, checkNotNull runs before this constructor is
                // reached.
                this.sytalioData = sytalioData;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{"
                            + "sytalioData=" + this.sytalioData
                            + "}";
                }
                return this.cachedToString;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof AddSytalioMutation.CreateSytalioPayload.CreateSytalioFragments) {
                    final AddSytalioMutation.CreateSytalioPayload.CreateSytalioFragments that = (AddSytalioMutation.CreateSytalioPayload.CreateSytalioFragments) o;
                    return this.sytalioData.equals(that.sytalioData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // With one field, the result is 1000003 XOR the entry's hash, for example
                    // 1000003 when that hash is 0.
                    h ^= this.sytalioData.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            /**
             * Keeps one SytalioEntry mapper per payload mapper instead of creating one per read.
             */
            public static final class CreateSytalioFragmentsMapperHolder {
                /**
                 * One mapper instance, reused for every SytalioData fragment that the owning
                 * payload mapper reads.
                 */
                public final SytalioEntry.Mapper sytalioDataMapper = new SytalioEntry.Mapper();
            }
        }
    }

    /**
     * Plain mutable holder for an input. The mutation's constructor takes the input directly and
     * does not read this class.
     */
    public static final class AddSytalioBuilder {
        // The input of creating a new sytalio
        public AddSytalioInput input;
    }

    /**
     * Top-level response data. createNorleRaSytalio may be null: the marshaller, equals() and
     * hashCode() all handle a null value.
     */
    public static class AddSytalioData implements Operation.Data {
        /**
         * Filled once in the static block below. It holds the single createNorleRaSytalio field.
         */
        public static final ResponseField[] FIELDS;

        /**
         * Null when the response carries no createNorleRaSytalio object.
         */
        public final CreateSytalioPayload createNorleRaSytalio;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        static {
            ResponseField[] fields = new ResponseField[1];
            // Builds the argument map {input: {kind: Variable, variableName: input}}, which ties
            // the field's input argument to the $input variable instead of a literal value.
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> inputVariable = new HashMap<>(2);
            inputVariable.put("kind", "Variable");
            inputVariable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(inputVariable));
            // The true flag marks the field optional, matching the nullable payload. Both maps are
            // wrapped unmodifiable because FIELDS is shared static state.
            fields[0] = ResponseField.forObject("createNorleRaSytalio", "createNorleRaSytalio", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            FIELDS = fields;
        }

        public AddSytalioData(final CreateSytalioPayload createNorleRaSytalio) {
            // Accepts null, unlike the payload constructor.
            this.createNorleRaSytalio = createNorleRaSytalio;
        }

        /**
         * Writes FIELDS[0] as null when there is no payload. Otherwise it delegates the nested
         * object to CreateSytalioMarshaller.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    ((ResponseWriter) writer).writeObject(FIELDS[0], createNorleRaSytalio != null ? new CreateSytalioMarshaller(createNorleRaSytalio) : null);
                }
            };
        }

        public static final class AddSytalioDataMapper implements ResponseFieldMapper<AddSytalioData> {
            /**
             * Kept per data mapper, so the nested reader reuses one payload mapper and, through
             * it, one fragment mapper.
             */
            public final CreateSytalioPayload.CreateSytalioPayloadMapper createNorleRaSytalioMapper = new CreateSytalioPayload.CreateSytalioPayloadMapper();

            @Override public AddSytalioData map(ResponseReader fieldReader) {
                // readObject hands the nested object to AddSytalioDataReader, which calls back into
                // this mapper's payload mapper.
                final CreateSytalioPayload createNorleRaSytalio = (CreateSytalioPayload) ((ResponseReader) fieldReader).readObject(FIELDS[0], new AddSytalioDataReader(this));
                // A null payload from the reader passes straight into the data object.
                return new AddSytalioData(createNorleRaSytalio);
            }
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // A null payload prints as the text null through string concatenation.
                this.cachedToString = "Data{"
                        + "createNorleRaSytalio=" + this.createNorleRaSytalio
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AddSytalioData) {
                final AddSytalioData that = (AddSytalioData) o;
                // Two data objects with null payloads are equal; a null payload and a non-null
                // payload are not.
                return (this.createNorleRaSytalio == null) ? (that.createNorleRaSytalio == null) : this.createNorleRaSytalio.equals(that.createNorleRaSytalio);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // A null payload counts as 0, giving 1000003 ^ 0 = 1000003.
                h ^= (this.createNorleRaSytalio == null) ? 0 : this.createNorleRaSytalio.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    public static final class AddSytalioVariables extends Operation.Variables {
        public final AddSytalioInput input;

        /**
         * Insertion-ordered and holding only the input key. It is transient, so Java serialization
         * skips it.
         */
        public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        public AddSytalioVariables(final AddSytalioInput input) {
            this.input = input;
            // The map stores the same input reference as the field, so valueMap() and marshaller()
            // describe the same object.
            this.variablesMap.put("input", input);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over variablesMap. Callers cannot add or remove variables through it.
            return Collections.unmodifiableMap(variablesMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The key "input" matches the $input variable name in QUERY_DOCUMENT. The
                    // input's own marshaller writes the fields inside it.
                    writer.writeObject("input", new AddSytalioInputMarshaller(input));
                }
            };
        }
    }
}
