/*
 * Wraps the DeletePumping GraphQL mutation for the Apollo client. It holds one required
 * SessionEvent input, supplies the query text and a fixed operation id, and maps the reply into
 * immutable value objects. On the way out, DeletePumpingVariables' marshaller writes the input
 * under the key "input". On the way in, DeletePumpingDataMapper reads the deleteNorleRaPumping
 * object through DeletePumpingDataReader into DeletePumpingResultMapper, which reads __typename
 * and then the PumpingData fragment. On the way back out, DeletePumpingData's marshaller hands a
 * non-null result to PumpingDataWriter. Each mapper creates its nested mappers once and reuses
 * them on every read.
 */
package app.pumping2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseFieldMapper;
import analytics3.SessionEvent;
import com.apollographql.apollo.api.ResponseReader;
import app.util.Preconditions;
import com.apollographql.apollo.api.ResponseWriter;
import java.io.IOException;

public final class DeletePumping implements Mutation {
    /**
     * Single shared instance returned by name(); its text matches the mutation name inside
     * queryDocument.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "DeletePumping";
        }
    };
    public final DeletePumping.DeletePumpingVariables variables;

    /**
     * Rejects a null input when the mutation is built, so a mutation made through this constructor
     * always carries a non-null input in its variables.
     */
    public DeletePumping(SessionEvent input) {
        Preconditions.checkNotNull(input, "input == null");
        this.variables = new DeletePumping.DeletePumpingVariables(input);
    }

    @Override
    public String operationId() {
        // Returns a constant id string that does not depend on the variables; it is paired with
        // the document returned by queryDocument.
        return "1fee1588bd6e522c4a8e790fb72348535cfba6886f9d91e38bf0fdfcfce558ab";
    }

    @Override
    public String queryDocument() {
        // The selection asks for __typename plus the PumpingData fragment on deleteNorleRaPumping.
        // The two entries of DeletePumpingResult.$responseFields and its mapper read exactly
        // these, so a change here has to be mirrored there.
        return "mutation DeletePumping($input: DeleteNorleRaPumpingInput!) {\n  deleteNorleRaPumping(input: $input) {\n    __typename\n    ...PumpingData\n  }\n}\nfragment PumpingData on NorleRaPumping {\n  __typename\n  epochValue\n  userId\n  notes\n  leftQuantity\n  rightQuantity\n  totalTime\n}";
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Returns the parsed data unchanged; the cast throws ClassCastException if the data was
        // built by a different operation's mapper.
        return (DeletePumping.DeletePumpingData) data;
    }

    @Override
    public ResponseFieldMapper<DeletePumping.DeletePumpingData> responseFieldMapper() {
        // A new mapper is built on each call, and each new mapper builds its own nested field
        // mappers.
        return new DeletePumping.DeletePumpingData.DeletePumpingDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static final class DeletePumpingBuilder {
        public SessionEvent input;
    }

    public static final class DeletePumpingVariables extends Operation.Variables {
        public final SessionEvent input;
        /**
         * Insertion-ordered map holding only the "input" entry; it is transient, so Java
         * serialization skips it.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public DeletePumpingVariables(SessionEvent input) {
            this.input = input;
            // The map holds the same reference as the input field, including null when this public
            // constructor is called directly with null.
            this.valueMap.put("input", input);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view; a write through it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    SessionEvent input = DeletePumping.DeletePumpingVariables.this.input;
                    // The field is final, so it can only be null if this class was built directly
                    // with null; requireNonNull then throws NullPointerException before anything
                    // is written.
                    Objects.requireNonNull(input);
                    // Delegates to the SessionEvent's own marshaller, which writes its fields
                    // nested under the "input" key.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static class DeletePumpingData implements Operation.Data {
        /**
         * One entry describing the deleteNorleRaPumping field; both the mapper and the marshaller
         * use index 0, so they read and write the same field.
         */
        public static final ResponseField[] $responseFields;
        public final DeletePumping.DeletePumpingResult deletePumping;
        /**
         * Lazily filled caches for toString and hashCode; volatile so a value written by one
         * thread is seen by others, and a race only recomputes the same value because the fields
         * it depends on are final.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        static {
            ResponseField[] fields = new ResponseField[1];
            // Builds the argument map {input: {kind: Variable, variableName: input}}, which points
            // the field argument at the operation variable named input.
            Map arguments = new HashMap<>(1);
            Map variable = new HashMap<>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(variable));
            // The true argument marks the field as optional, so a null deleteNorleRaPumping in the
            // reply is accepted.
            fields[0] = ResponseField.forObject("deleteNorleRaPumping", "deleteNorleRaPumping", Collections.unmodifiableMap(arguments),
                    true, Collections.emptyList());
            $responseFields = fields;
        }

        /**
         * deletePumping may be null, matching the optional field declared above.
         */
        public DeletePumpingData(DeletePumping.DeletePumpingResult deletePumping) {
            this.deletePumping = deletePumping;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField field = DeletePumping.DeletePumpingData.$responseFields[0];
                    DeletePumping.DeletePumpingResult deletePumping = DeletePumping.DeletePumpingData.this.deletePumping;
                    PumpingDataWriter marshaller;
                    // A null result is written through writeObject with a null marshaller; a
                    // non-null result is handed to PumpingDataWriter as the nested marshaller.
                    if (deletePumping != null) {
                        Objects.requireNonNull(deletePumping);
                        marshaller = new PumpingDataWriter(deletePumping);
                    } else {
                        marshaller = null;
                    }

                    ((ResponseWriter) writer).writeObject(field, marshaller);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else {
                boolean result;
                // Equal when both results are null or both are equal; any other object, including
                // null, falls through to false.
                if (o instanceof DeletePumping.DeletePumpingData) {
                    DeletePumping.DeletePumpingData that = (DeletePumping.DeletePumpingData) o;
                    DeletePumping.DeletePumpingResult mine = this.deletePumping;
                    if (mine == null) {
                        if (that.deletePumping == null) {
                            result = true;
                            return result;
                        }
                    } else if (mine.equals(that.deletePumping)) {
                        result = true;
                        return result;
                    }
                }

                result = false;
                return result;
            }
        }

        @Override
        public int hashCode() {
            // Computed once: h is 1 * 1000003, then XORed with the result's hash, or with 0 for a
            // null result, so a null-result instance hashes to 1000003. $hashCode is written
            // before the flag, so a thread that sees the flag set also sees the value.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                DeletePumping.DeletePumpingResult deletePumping = this.deletePumping;
                int hash = h ^ (deletePumping == null ? 0 : deletePumping.hashCode());
                this.$hashCode = hash;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        @Override
        public String toString() {
            // Built once and cached; for example, a null result gives
            // "Data{deleteNorleRaPumping=null}".
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder("Data{");
                sb.append("deleteNorleRaPumping=").append(this.deletePumping);
                sb.append("}");
                this.$toString = sb.toString();
            }

            return this.$toString;
        }

        public static final class DeletePumpingDataMapper implements ResponseFieldMapper {
            /**
             * Created once per DeletePumpingDataMapper and reached through DeletePumpingDataReader
             * for each nested parse.
             */
            public final DeletePumping.DeletePumpingResult.DeletePumpingResultMapper deletePumpingFieldMapper = new DeletePumping.DeletePumpingResult.DeletePumpingResultMapper();

            @Override
            public Object map(ResponseReader reader) {
                ResponseField field = DeletePumping.DeletePumpingData.$responseFields[0];
                // The nested object is parsed by DeletePumpingDataReader, which forwards to
                // deletePumpingFieldMapper; the result may be null because the field is optional.
                DeletePumpingDataReader objectReader = new DeletePumpingDataReader(this);
                DeletePumping.DeletePumpingResult deletePumping = (DeletePumping.DeletePumpingResult) ((ResponseReader) reader).readObject(field, objectReader);
                return new DeletePumping.DeletePumpingData(deletePumping);
            }
        }
    }

    public static class DeletePumpingResult {
        public static final ResponseField[] $responseFields;
        public final String typename;
        public final DeletePumping.DeletePumpingResult.DeletePumpingFragments fragments;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        static {
            // Field 0 is __typename; field 1 selects the fragment, which applies only for
            // NorleRaPumping.
            $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaPumping"))};
        }

        /**
         * Both values are checked with Preconditions.checkNotNull, and equals, hashCode and
         * toString below dereference them without null checks.
         */
        public DeletePumpingResult(String typename, DeletePumping.DeletePumpingResult.DeletePumpingFragments fragments) {
            Preconditions.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Preconditions.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public boolean equals(Object o) {
            boolean result;
            if (o == this) {
                result = true;
                return result;
            } else if (!(o instanceof DeletePumping.DeletePumpingResult)) {
                result = false;
                return result;
            } else {
                DeletePumping.DeletePumpingResult that = (DeletePumping.DeletePumpingResult) o;
                // Compares typename first, then fragments; both are taken to be non-null by the
                // constructor's checks.
                if (this.typename.equals(that.typename) && this.fragments.equals(that.fragments)) {
                    result = true;
                } else {
                    result = false;
                }

                return result;
            }
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Mixes in field order: ((1000003 ^ typename hash) * 1000003) ^ fragments hash, so
                // the two fields contribute at different positions.
                int mixed = this.typename.hashCode() ^ h;
                h = mixed * 1000003;
                this.$hashCode = h ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Cached after the first call; the format is "DeleteNorleRaPumping{__typename=...,
                // fragments=...}".
                StringBuilder sb = new StringBuilder("DeleteNorleRaPumping{");
                sb.append("__typename=").append(this.typename).append(", ");
                sb.append("fragments=").append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }

            return this.$toString;
        }

        public static final class DeletePumpingResultMapper implements ResponseFieldMapper<DeletePumping.DeletePumpingResult> {
            public final DeletePumping.DeletePumpingResult.DeletePumpingFragments.DeletePumpingFragmentsMapper fragmentsFieldMapper = new DeletePumping.DeletePumpingResult.DeletePumpingFragments.DeletePumpingFragmentsMapper();

            @Override
            public DeletePumping.DeletePumpingResult map(ResponseReader reader) {
                ResponseField[] fields = DeletePumping.DeletePumpingResult.$responseFields;
                ResponseReader readerImpl = (ResponseReader) reader;
                // __typename is read first; readConditional then passes the type name to the
                // reader below as conditionalType.
                String typename = readerImpl.readString(fields[0]);
                DeletePumping.DeletePumpingResult.DeletePumpingFragments fragments = (DeletePumping.DeletePumpingResult.DeletePumpingFragments) readerImpl.readConditional(fields[1], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        DeletePumping.DeletePumpingResult.DeletePumpingFragments.DeletePumpingFragmentsMapper fragmentsMapper = DeletePumpingResultMapper.this.fragmentsFieldMapper;
                        Objects.requireNonNull(fragmentsMapper);
                        app.fragment.PumpingData pumpingData;
                        // PumpingData is built only when the reply's type is listed in
                        // PumpingData.POSSIBLE_TYPES.
                        if (app.fragment.PumpingData.POSSIBLE_TYPES.contains(conditionalType)) {
                            pumpingData = fragmentsMapper.pumpingDataFieldMapper.map(reader);
                        } else {
                            pumpingData = null;
                        }
                        // For a type outside POSSIBLE_TYPES, pumpingData is still null here and is
                        // handed to checkNotNull.
                        Preconditions.checkNotNull(pumpingData, "pumpingData == null");
                        return new DeletePumping.DeletePumpingResult.DeletePumpingFragments(pumpingData);
                    }
                });
                // Combines the typename and the fragments read from the same object into one
                // value.
                return new DeletePumpingResult(typename, fragments);
            }
        }

        public static class DeletePumpingFragments {
            /**
             * Only the fragment's data; equals and hashCode dereference it without a null check.
             */
            public final app.fragment.PumpingData pumpingData;
            public volatile String $toString;
            public volatile int $hashCode;
            public volatile boolean $hashCodeMemoized;

            public DeletePumpingFragments(app.fragment.PumpingData pumpingData) {
                this.pumpingData = pumpingData;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean result;
                    if (o instanceof DeletePumping.DeletePumpingResult.DeletePumpingFragments) {
                        DeletePumping.DeletePumpingResult.DeletePumpingFragments that = (DeletePumping.DeletePumpingResult.DeletePumpingFragments) o;
                        // Equal only to another fragments holder whose pumpingData is equal; other
                        // types and null give false.
                        if (this.pumpingData.equals(that.pumpingData)) {
                            result = true;
                            return result;
                        }
                    }

                    result = false;
                    return result;
                }
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    // Computed once as 1000003 ^ pumpingData's hash, with the value stored before
                    // the flag.
                    this.$hashCode = h ^ this.pumpingData.hashCode();
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            @Override
            public String toString() {
                // Cached after the first call as "Fragments{pumpingData=...}".
                if (this.$toString == null) {
                    StringBuilder sb = new StringBuilder("Fragments{");
                    sb.append("pumpingData=").append(this.pumpingData);
                    sb.append("}");
                    this.$toString = sb.toString();
                }

                return this.$toString;
            }

            public static final class DeletePumpingFragmentsMapper {
                /**
                 * One PumpingDataMapper, created with the enclosing mapper and reused for every
                 * read.
                 */
                public final app.fragment.PumpingData.PumpingDataMapper pumpingDataFieldMapper = new app.fragment.PumpingData.PumpingDataMapper();
            }
        }
    }
}
