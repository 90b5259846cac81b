/*
 * Wraps the AddPumping GraphQL mutation for the Apollo client. It holds one required input object,
 * supplies the query text and a fixed operation id, and maps the reply into immutable value
 * objects. On the way out, AddPumpingVariables' marshaller writes the input under the key "input".
 * On the way in, AddPumpingDataMapper reads the createNorleRaPumping object through
 * AddPumpingDataReader into CreatePumpingMapper, which reads __typename and then the PumpingData
 * fragment. CreatePumpingMarshaller reverses this, writing a CreatePumping back out. Each mapper
 * creates its nested mappers once and reuses them on every read.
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
import com.apollographql.apollo.api.ResponseReader;
import app.util.Preconditions;
import com.apollographql.apollo.api.ResponseWriter;
import java.io.IOException;

public final class AddPumping implements Mutation {
    /**
     * Single shared instance returned by name(); its text matches the mutation name inside
     * queryDocument.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "AddPumping";
        }
    };
    public final AddPumping.AddPumpingVariables variables;

    /**
     * Rejects a null input when the mutation is built, so a mutation made through this constructor
     * always carries a non-null input in its variables.
     */
    public AddPumping(analytics3.AnalyticsEvent input) {
        Preconditions.checkNotNull(input, "input == null");
        this.variables = new AddPumping.AddPumpingVariables(input);
    }

    @Override
    public String operationId() {
        // Returns a constant id string that does not depend on the variables; it is paired with
        // the document returned by queryDocument.
        return "7e75d250b30273e146e734746c6e8ee8ff9512b73308e6df940b36de2ce0cf21";
    }

    @Override
    public String queryDocument() {
        // The selection asks for __typename plus the PumpingData fragment on createNorleRaPumping.
        // The two entries of CreatePumping.$responseFields and its mapper read exactly these, so a
        // change to the selection has to be mirrored there.
        return "mutation AddPumping($input: CreateNorleRaPumpingInput!) {\n  createNorleRaPumping(input: $input) {\n    __typename\n    ...PumpingData\n  }\n}\nfragment PumpingData on NorleRaPumping {\n  __typename\n  epochValue\n  userId\n  notes\n  leftQuantity\n  rightQuantity\n  totalTime\n}";
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Returns the parsed data unchanged; the cast throws ClassCastException if the data was
        // built by a different operation's mapper.
        return (AddPumping.AddPumpingData) data;
    }

    @Override
    public ResponseFieldMapper<AddPumping.AddPumpingData> responseFieldMapper() {
        // A new mapper is built on each call, and each new mapper builds its own nested field
        // mappers.
        return new AddPumping.AddPumpingData.AddPumpingDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static final class AddPumpingBuilder {
        public analytics3.AnalyticsEvent input;
    }

    public static final class AddPumpingVariables extends Operation.Variables {
        public final analytics3.AnalyticsEvent input;
        /**
         * Insertion-ordered map holding only the "input" entry; it is transient, so Java
         * serialization skips it.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public AddPumpingVariables(analytics3.AnalyticsEvent input) {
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
                    analytics3.AnalyticsEvent input = AddPumping.AddPumpingVariables.this.input;
                    // The field is final, so it can only be null if this class was built directly
                    // with null; requireNonNull then throws NullPointerException before anything
                    // is written.
                    Objects.requireNonNull(input);
                    // Delegates to the input object's own marshaller, which writes the input's
                    // fields nested under the "input" key.
                    writer.writeObject("input", input.marshaller());
                }
            };
        }
    }

    public static class AddPumpingData implements Operation.Data {
        /**
         * One entry describing the createNorleRaPumping field; both the mapper and the marshaller
         * use index 0, so they read and write the same field.
         */
        public static final ResponseField[] $responseFields;
        public final AddPumping.CreatePumping createPumping;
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
            // The true argument marks the field as optional, so a null createNorleRaPumping in the
            // reply is accepted.
            fields[0] = ResponseField.forObject("createNorleRaPumping", "createNorleRaPumping", Collections.unmodifiableMap(arguments),
                    true, Collections.emptyList());
            $responseFields = fields;
        }

        /**
         * createPumping may be null, matching the optional field declared above.
         */
        public AddPumpingData(AddPumping.CreatePumping createPumping) {
            this.createPumping = createPumping;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField field = AddPumping.AddPumpingData.$responseFields[0];
                    AddPumping.CreatePumping createPumping = AddPumping.AddPumpingData.this.createPumping;
                    CreatePumpingMarshaller marshaller;
                    // A null result is written through writeObject with a null marshaller; a
                    // non-null result is written field by field by CreatePumpingMarshaller.
                    if (createPumping != null) {
                        Objects.requireNonNull(createPumping);
                        marshaller = new CreatePumpingMarshaller(createPumping);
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
                if (o instanceof AddPumping.AddPumpingData) {
                    AddPumping.AddPumpingData that = (AddPumping.AddPumpingData) o;
                    AddPumping.CreatePumping mine = this.createPumping;
                    if (mine == null) {
                        if (that.createPumping == null) {
                            result = true;
                            return result;
                        }
                    } else if (mine.equals(that.createPumping)) {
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
                AddPumping.CreatePumping createPumping = this.createPumping;
                int hash = h ^ (createPumping == null ? 0 : createPumping.hashCode());
                this.$hashCode = hash;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        @Override
        public String toString() {
            // Built once and cached; for example, a null result gives
            // "Data{createNorleRaPumping=null}".
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder("Data{");
                sb.append("createNorleRaPumping=").append(this.createPumping);
                sb.append("}");
                this.$toString = sb.toString();
            }

            return this.$toString;
        }

        public static final class AddPumpingDataMapper implements ResponseFieldMapper {
            /**
             * Created once per AddPumpingDataMapper and reached through AddPumpingDataReader for
             * each nested parse.
             */
            public final AddPumping.CreatePumping.CreatePumpingMapper createPumpingFieldMapper = new AddPumping.CreatePumping.CreatePumpingMapper();

            @Override
            public Object map(ResponseReader reader) {
                ResponseField field = AddPumping.AddPumpingData.$responseFields[0];
                // The nested object is parsed by AddPumpingDataReader, which forwards to
                // createPumpingFieldMapper; the result may be null because the field is optional.
                AddPumpingDataReader objectReader = new AddPumpingDataReader(this);
                AddPumping.CreatePumping createPumping = (AddPumping.CreatePumping) ((ResponseReader) reader).readObject(field, objectReader);
                return new AddPumping.AddPumpingData(createPumping);
            }
        }
    }

    public static class CreatePumping {
        public static final ResponseField[] $responseFields;
        public final String typename;
        public final AddPumping.CreatePumping.CreatePumpingFragments fragments;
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
        public CreatePumping(String typename, AddPumping.CreatePumping.CreatePumpingFragments fragments) {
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
            } else if (!(o instanceof AddPumping.CreatePumping)) {
                result = false;
                return result;
            } else {
                AddPumping.CreatePumping that = (AddPumping.CreatePumping) o;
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
                // Cached after the first call; the format is "CreateNorleRaPumping{__typename=...,
                // fragments=...}".
                StringBuilder sb = new StringBuilder("CreateNorleRaPumping{");
                sb.append("__typename=").append(this.typename).append(", ");
                sb.append("fragments=").append(this.fragments);
                sb.append("}");
                this.$toString = sb.toString();
            }

            return this.$toString;
        }

        public static final class CreatePumpingMapper implements ResponseFieldMapper<AddPumping.CreatePumping> {
            public final AddPumping.CreatePumping.CreatePumpingFragments.CreatePumpingFragmentsMapper fragmentsFieldMapper = new AddPumping.CreatePumping.CreatePumpingFragments.CreatePumpingFragmentsMapper();

            @Override
            public AddPumping.CreatePumping map(ResponseReader reader) {
                ResponseField[] fields = AddPumping.CreatePumping.$responseFields;
                ResponseReader readerImpl = (ResponseReader) reader;
                // __typename is read first; readConditional then passes the type name to the
                // reader below as conditionalType.
                String typename = readerImpl.readString(fields[0]);
                AddPumping.CreatePumping.CreatePumpingFragments fragments = (AddPumping.CreatePumping.CreatePumpingFragments) readerImpl.readConditional(fields[1], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader reader) {
                        AddPumping.CreatePumping.CreatePumpingFragments.CreatePumpingFragmentsMapper fragmentsMapper = CreatePumpingMapper.this.fragmentsFieldMapper;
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
                        return new AddPumping.CreatePumping.CreatePumpingFragments(pumpingData);
                    }
                });
                // Combines the typename and the fragments read from the same object into one
                // value.
                return new CreatePumping(typename, fragments);
            }
        }

        public static class CreatePumpingFragments {
            /**
             * Only the fragment's data; equals and hashCode dereference it without a null check.
             */
            public final app.fragment.PumpingData pumpingData;
            public volatile String $toString;
            public volatile int $hashCode;
            public volatile boolean $hashCodeMemoized;

            public CreatePumpingFragments(app.fragment.PumpingData pumpingData) {
                this.pumpingData = pumpingData;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                } else {
                    boolean result;
                    if (o instanceof AddPumping.CreatePumping.CreatePumpingFragments) {
                        AddPumping.CreatePumping.CreatePumpingFragments that = (AddPumping.CreatePumping.CreatePumpingFragments) o;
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

            public static final class CreatePumpingFragmentsMapper {
                /**
                 * One PumpingDataMapper, created with the enclosing mapper and reused for every
                 * read.
                 */
                public final app.fragment.PumpingData.PumpingDataMapper pumpingDataFieldMapper = new app.fragment.PumpingData.PumpingDataMapper();
            }
        }
    }
}
