/*
 * Describes one GraphQL mutation that sends a DeleteSytalioInput and maps the server's reply into
 * typed objects. The constructor stores the input in DeleteSytalioVariables, whose marshaller
 * writes it under the key "input" named by $input in QUERY_DOCUMENT. For the response,
 * responseFieldMapper() returns a DeleteSytalioDataMapper. That mapper reads the nullable
 * deleteNorleRaSytalio object, and DeleteSytalioPayloadMapper then reads __typename followed by
 * the SytalioData fragment through a SytalioEntry mapper. Each response object keeps final fields
 * and caches its toString() and hashCode() lazily in volatile fields.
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
import input.DeleteSytalioInput;
import input.DeleteSytalioInput.DeleteSytalioInputMarshaller;
import app.util.Preconditions;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.io.IOException;

/**
 * GraphQL mutation that deletes a baby tracker sytalio entry.
 */
public final class DeleteSytalioMutation implements Mutation<DeleteSytalioMutation.DeleteSytalioData, DeleteSytalioMutation.DeleteSytalioData, DeleteSytalioMutation.DeleteSytalioVariables> {
    /**
     * Returned by name(). The string equals the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "DeleteSytalio";
        }
    };

    /**
     * Returned unchanged by operationId(). It is static, so every instance of this mutation
     * reports the same value.
     */
    public static final String OPERATION_ID = "064fb77e0a660885dd2842554576cbbcddca83732a99b1ba2a568198542c77e5";

    /**
     * The delete uses the same SytalioData fragment as the create, so the response carries the
     * deleted entry's fields. A field added here needs a matching reader and writer.
     */
    public static final String QUERY_DOCUMENT = "mutation DeleteSytalio($input: DeleteNorleRaSytalioInput!) {\n"
            + "  deleteNorleRaSytalio(input: $input) {\n"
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
     * Set once in the constructor and handed back by variables(), so repeated calls return the
     * same object.
     */
    public final DeleteSytalioMutation.DeleteSytalioVariables variables;

    /**
     * Rejects a null input up front, so the variables built on the next line always wrap a
     * non-null input.
     */
    public DeleteSytalioMutation(DeleteSytalioInput input) {
        Preconditions.checkNotNull(input, "input == null");
        variables = new DeleteSytalioMutation.DeleteSytalioVariables(input);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override public DeleteSytalioMutation.DeleteSytalioVariables variables() {
        return variables;
    }

    /**
     * Each call creates a fresh DeleteSytalioDataMapper with its own nested payload and fragment
     * mappers, so separate calls share no mapper state.
     */
    @Override public ResponseFieldMapper<DeleteSytalioMutation.DeleteSytalioData> responseFieldMapper() {
        return new DeleteSytalioMutation.DeleteSytalioData.DeleteSytalioDataMapper();
    }

    /**
     * Data and wrapped data have the same type, so the parsed response is returned as-is.
     */
    @Override
    public DeleteSytalioMutation.DeleteSytalioData wrapData(DeleteSytalioMutation.DeleteSytalioData data) {
        return data;
    }

    @Override public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * A baby tracker sytalio type
     */
    public static class DeleteSytalioPayload {
        /**
         * Order matters. map() reads FIELDS[0] as the type name and FIELDS[1] as the conditional
         * fragment, and DeleteSytalioMarshaller writes FIELDS[0]. The inline fragment applies only
         * to NorleRaSytalio.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("NorleRaSytalio"))};

        /**
         * Required type name read from FIELDS[0]. The constructor refuses null.
         */
        public final String typename;

        public final DeleteSytalioPayload.DeleteSytalioFragments fragments;

        /**
         * Filled the first time toString() runs. Null means it has not been built yet.
         */
        public volatile String cachedToString;

        /**
         * Only meaningful once hashCodeComputed is true. Keeping a separate flag lets a hash of
         * exactly 0 be cached too.
         */
        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * Both values must be present, which is why equals() and hashCode() can call methods on
         * them without checking for null.
         */
        public DeleteSytalioPayload(final String typename, final DeleteSytalioPayload.DeleteSytalioFragments fragments) {
            this.typename = Preconditions.checkNotNull(typename, "__typename == null");
            this.fragments = Preconditions.checkNotNull(fragments, "fragments == null");
        }

        public static final class DeleteSytalioPayloadMapper implements ResponseFieldMapper<DeleteSytalioPayload> {
            /**
             * Made once per payload mapper, so every read through this mapper reuses the same
             * SytalioEntry mapper.
             */
            public final DeleteSytalioPayload.DeleteSytalioFragments.DeleteSytalioFragmentsMapperHolder fragmentsMapperHolder = new DeleteSytalioPayload.DeleteSytalioFragments.DeleteSytalioFragmentsMapperHolder();

            /**
             * Reads the type name first, then the conditional fragment. The fragment callback is
             * told the concrete type name and uses it to decide whether SytalioData applies.
             */
            @Override public DeleteSytalioPayload map(ResponseReader fieldReader) {
                final ResponseReader realFieldReader = (ResponseReader) fieldReader;
                final String typename = realFieldReader.readString(FIELDS[0]);
                final DeleteSytalioPayload.DeleteSytalioFragments fragments = (DeleteSytalioPayload.DeleteSytalioFragments) realFieldReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<DeleteSytalioPayload.DeleteSytalioFragments>() {
                    @Override
                    public DeleteSytalioPayload.DeleteSytalioFragments read(String conditionalType, ResponseReader reader) {
                        // The SytalioData fragment is only read when the returned type is one it applies to
                        final SytalioEntry sytalioData = SytalioEntry.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsMapperHolder.sytalioDataMapper.map(reader) : null;
                        // A type outside SytalioEntry.POSSIBLE_TYPES leaves sytalioData null, and this
                        // check then throws. As a result, every payload mapped here carries a
                        // sytalio entry.
                        Preconditions.checkNotNull(sytalioData, "sytalioData == null");
                        return new DeleteSytalioPayload.DeleteSytalioFragments(sytalioData);
                    }
                });
                // A null type name from the reader is rejected by this constructor, so a mapped
                // payload always has __typename.
                return new DeleteSytalioPayload(typename, fragments);
            }
        }

        @Override
        public String toString() {
            // Computed on first use and reused afterwards. If two threads race here, both build
            // equal strings because the fields involved are final.
            if (this.cachedToString == null) {
                this.cachedToString = "DeleteNorleRaSytalio{"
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
            if (o instanceof DeleteSytalioPayload) {
                final DeleteSytalioPayload that = (DeleteSytalioPayload) o;
                // Field-by-field comparison. Neither field can be null, since the constructor
                // enforces that.
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Worked trace: h goes from 1 to 1000003 after the first multiply. It is then
                // XORed with the type name hash, multiplied by 1000003 again with int overflow
                // wrapping, and XORed with the fragments hash. Equal payloads therefore hash
                // equally.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.cachedHashCode = h;
                // Written after cachedHashCode. Because both fields are volatile, a thread that
                // reads the flag as true also reads the stored hash.
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }

        /**
         * Holds the SytalioData fragment of a payload. The mapper only builds it with a non-null
         * entry, and equals() and hashCode() expect that.
         */
        public static class DeleteSytalioFragments {
            /**
             * Parsed fragment data, which this constructor stores without checking.
             */
            public final SytalioEntry sytalioData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public DeleteSytalioFragments(final SytalioEntry sytalioData) {
                // No null check here; in the mapper, checkNotNull guards the value before this
                // constructor is called.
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
                if (o instanceof DeleteSytalioPayload.DeleteSytalioFragments) {
                    final DeleteSytalioPayload.DeleteSytalioFragments that = (DeleteSytalioPayload.DeleteSytalioFragments) o;
                    return this.sytalioData.equals(that.sytalioData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // One field only, so the result is 1000003 XOR the entry's hash; for instance,
                    // an entry hash of 0 yields 1000003.
                    h ^= this.sytalioData.hashCode();
                    this.cachedHashCode = h;
                    this.hashCodeComputed = true;
                }
                return this.cachedHashCode;
            }

            /**
             * Keeps one SytalioEntry mapper per payload mapper instead of creating one per read.
             */
            public static final class DeleteSytalioFragmentsMapperHolder {
                /**
                 * Single SytalioEntry mapper reused for every SytalioData fragment that the owning
                 * payload mapper reads.
                 */
                public final SytalioEntry.Mapper sytalioDataMapper = new SytalioEntry.Mapper();
            }
        }
    }

    /**
     * Plain mutable holder for an input. The mutation's constructor takes its input directly and
     * does not use this class.
     */
    public static final class DeleteSytalioBuilder {
        // The input of the sytalio to delete
        public DeleteSytalioInput input;
    }

    /**
     * Top-level response data. deleteNorleRaSytalio may be null: the marshaller, equals() and
     * hashCode() all handle a null value.
     */
    public static class DeleteSytalioData implements Operation.Data {
        /**
         * Assigned once in the static block below. It contains the one deleteNorleRaSytalio field.
         */
        public static final ResponseField[] FIELDS;

        /**
         * Null when the response has no deleteNorleRaSytalio object.
         */
        public final DeleteSytalioPayload deleteNorleRaSytalio;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        static {
            ResponseField[] fields = new ResponseField[1];
            // Builds the argument map {input: {kind: Variable, variableName: input}}, so the
            // field's input argument refers to the $input variable instead of a literal value.
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> inputVariable = new HashMap<>(2);
            inputVariable.put("kind", "Variable");
            inputVariable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(inputVariable));
            // The true flag marks the field optional, in line with the nullable payload. Both maps
            // are made unmodifiable because FIELDS is shared static state.
            fields[0] = ResponseField.forObject("deleteNorleRaSytalio", "deleteNorleRaSytalio", Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            FIELDS = fields;
        }

        public DeleteSytalioData(final DeleteSytalioPayload deleteNorleRaSytalio) {
            // Accepts null, unlike DeleteSytalioPayload's constructor.
            this.deleteNorleRaSytalio = deleteNorleRaSytalio;
        }

        /**
         * Writes FIELDS[0] as null when there is no payload. Otherwise it hands the nested object
         * to DeleteSytalioMarshaller.
         */
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    ((ResponseWriter) writer).writeObject(FIELDS[0], deleteNorleRaSytalio != null ? new DeleteSytalioMarshaller(deleteNorleRaSytalio) : null);
                }
            };
        }

        public static final class DeleteSytalioDataMapper implements ResponseFieldMapper<DeleteSytalioMutation.DeleteSytalioData> {
            /**
             * Owned by this data mapper, so the nested reader reuses one payload mapper and its
             * fragment mapper holder.
             */
            public final DeleteSytalioPayload.DeleteSytalioPayloadMapper deleteNorleRaSytalioMapper = new DeleteSytalioPayload.DeleteSytalioPayloadMapper();

            @Override
            public DeleteSytalioMutation.DeleteSytalioData map(ResponseReader fieldReader) {
                // readObject hands the nested object to DeleteSytalioDataReader, which calls back
                // into this mapper's payload mapper.
                final DeleteSytalioPayload deleteNorleRaSytalio = (DeleteSytalioPayload) ((ResponseReader) fieldReader).readObject(FIELDS[0], new DeleteSytalioDataReader(this));
                // A null payload from the reader is stored as-is in the data object.
                return new DeleteSytalioMutation.DeleteSytalioData(deleteNorleRaSytalio);
            }
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                // A null payload appears as the text null through string concatenation.
                this.cachedToString = "Data{"
                        + "deleteNorleRaSytalio=" + this.deleteNorleRaSytalio
                        + "}";
            }
            return this.cachedToString;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof DeleteSytalioData) {
                final DeleteSytalioData that = (DeleteSytalioData) o;
                // Null payloads on both sides compare equal; null against non-null compares
                // unequal.
                return (this.deleteNorleRaSytalio == null) ? (that.deleteNorleRaSytalio == null) : this.deleteNorleRaSytalio.equals(that.deleteNorleRaSytalio);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // A null payload contributes 0, so the cached hash becomes 1000003 ^ 0 = 1000003.
                h ^= (this.deleteNorleRaSytalio == null) ? 0 : this.deleteNorleRaSytalio.hashCode();
                this.cachedHashCode = h;
                this.hashCodeComputed = true;
            }
            return this.cachedHashCode;
        }
    }

    public static final class DeleteSytalioVariables extends Operation.Variables {
        public final DeleteSytalioInput input;

        /**
         * Keeps insertion order and holds only the input key. It is transient, so Java
         * serialization leaves it out.
         */
        public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        public DeleteSytalioVariables(final DeleteSytalioInput input) {
            this.input = input;
            // The same input reference goes into the map, so valueMap() and marshaller() always
            // describe one object.
            this.variablesMap.put("input", input);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over variablesMap. Callers cannot change the variables through it.
            return Collections.unmodifiableMap(variablesMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The key "input" matches the $input variable in QUERY_DOCUMENT.
                    // DeleteSytalioInputMarshaller writes the input's own fields inside it.
                    writer.writeObject("input", new DeleteSytalioInputMarshaller(input));
                }
            };
        }
    }
}
