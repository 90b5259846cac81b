/*
 * Defines the UpdateSytalio mutation. The constructor wraps the required input in Variables, which
 * publish it under the key "input" both in a value map and through an input marshaller.
 * Data.Mapper parses a response by reading the single updateNorleRaSytalio object through
 * SytalioFragmentMapper into UpdateNorleRaSytalioMapper, which reads __typename and then the
 * SytalioData fragment. Writing runs the other way, from Data.marshaller to SytalioDataMarshaller
 * to SytalioEntryMarshaller. The static FIELDS arrays serve both directions, and Data,
 * UpdateNorleRaSytalio and Fragments are value types with cached hashCode and toString.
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
import input.UpdateNorleRaSytalioInput;
import input.UpdateNorleRaSytalioInput.UpdateNorleRaSytalioInputMarshaller;
import app.util.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.io.IOException;

/**
 * Mutation that sends one UpdateNorleRaSytalioInput and reads the updated entry back through the
 * SytalioData fragment.
 */
public final class UpdateSytalioMutation implements Mutation {
    /**
     * A single shared name instance, which name() returns for every mutation.
     */
    public static final OperationName NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateSytalio";
        }
    };
    public final Variables variables;

    public UpdateSytalioMutation(UpdateNorleRaSytalioInput input) {
        // A null input is rejected here, so Variables always holds a non-null input.
        Preconditions.checkNotNull(input, "input == null");
        this.variables = new Variables(input);
    }

    @Override
    public String operationId() {
        // Returns the same fixed identifier for every instance, whatever the variables are.
        return "1ea3c643ffcac9ea1557c9f92219e54a807a98048f7e8f0efa0b8f1af15bdf27";
    }

    @Override
    public String queryDocument() {
        // The selections here must stay in step with FIELDS in Data and UpdateNorleRaSytalio,
        // because the mappers read by those entries, not by parsing this text.
        return "mutation UpdateSytalio($input: UpdateNorleRaSytalioInput!) {\n  updateNorleRaSytalio(input: $input) {\n    __typename\n    ...SytalioData\n  }\n}\nfragment SytalioData on NorleRaSytalio {\n  __typename\n  epochValue\n  profileId\n  type\n  colour\n  texture\n  notes\n}";
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Creates a new Data.Mapper on each call, so each parse gets its own
        // UpdateNorleRaSytalioMapper and FragmentsBuilder.
        return new Data.Mapper();
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Returns the parsed Data unchanged; any other Operation.Data type throws
        // ClassCastException.
        return (Data) data;
    }

    @Override
    public OperationName name() {
        return NAME;
    }

    public static final class Builder {
        public UpdateNorleRaSytalioInput input;

        public Builder() {
        }
    }

    /**
     * Holds the single required variable. The key "input" used below must match $input in
     * queryDocument and variableName in Data.FIELDS.
     */
    public static final class Variables extends Operation.Variables {
        public final UpdateNorleRaSytalioInput input;
        /**
         * LinkedHashMap keeps entries in insertion order, and transient leaves the map out of Java
         * serialization of Variables.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public Variables(UpdateNorleRaSytalioInput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view over the live map, not a copy.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes input as a nested object, and any IOException from the writer or the
                    // input marshaller reaches the caller.
                    writer.writeObject("input", new UpdateNorleRaSytalioInputMarshaller(Variables.this.input));
                }
            };
        }
    }

    /**
     * Response root holding the single nullable updateNorleRaSytalio object. toString and
     * hashCode are cached in volatile fields; a race only recomputes the same value.
     */
    public static class Data implements Operation.Data {
        /**
         * Built once in the static block and read by both Mapper and the marshaller, so index 0
         * must remain the updateNorleRaSytalio field.
         */
        public static final ResponseField[] FIELDS;
        public volatile String toStringCache;
        public volatile int hashCodeCache;
        public volatile boolean hashCodeComputed;
        /**
         * May be null, since FIELDS marks the field optional; equals, hashCode, toString and the
         * marshaller all accept a null value.
         */
        public final UpdateNorleRaSytalio updateNorleRaSytalio;

        public Data(UpdateNorleRaSytalio updateNorleRaSytalio) {
            this.updateNorleRaSytalio = updateNorleRaSytalio;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseWriter responseWriter = (ResponseWriter) writer;
                    // This is the same descriptor the Mapper reads, so a written response parses
                    // back through the same field.
                    ResponseField field = Data.FIELDS[0];
                    UpdateNorleRaSytalio updateNorleRaSytalio = Data.this.updateNorleRaSytalio;
                    // A null result is written as null instead of being passed to
                    // SytalioDataMarshaller, which dereferences it.
                    responseWriter.writeObject(field, updateNorleRaSytalio != null ? new SytalioDataMarshaller(updateNorleRaSytalio) : null);
                }
            };
        }

        public static final class Mapper implements ResponseFieldMapper {
            /**
             * Created once per Mapper and reused by every map call on it; SytalioFragmentMapper
             * reaches it through this field.
             */
            public final UpdateNorleRaSytalio.UpdateNorleRaSytalioMapper updateNorleRaSytalioFieldMapper = new UpdateNorleRaSytalio.UpdateNorleRaSytalioMapper();

            @Override
            public Object map(ResponseReader reader) {
                // Reads FIELDS[0]. SytalioFragmentMapper delegates to
                // updateNorleRaSytalioFieldMapper for the nested object.
                return new Data((UpdateNorleRaSytalio) ((ResponseReader) reader).readObject(Data.FIELDS[0], new SytalioFragmentMapper(this)));
            }
        }

        @Override
        public String toString() {
            // Built on first call from the child's toString, giving for example
            // Data{updateNorleRaSytalio=null} when the field is null.
            if (this.toStringCache == null) {
                StringBuilder builder = new StringBuilder("Data{updateNorleRaSytalio=");
                builder.append(this.updateNorleRaSytalio);
                builder.append("}");
                this.toStringCache = builder.toString();
            }
            return this.toStringCache;
        }

        static {
            // Describes the field's argument as {input={kind=Variable, variableName=input}},
            // binding it to the query variable named input.
            Map<String, Object> updateNorleRaSytalioArgs = new HashMap<>(1);
            Map<String, Object> inputArgs = new HashMap<>(2);
            inputArgs.put("kind", "Variable");
            inputArgs.put("variableName", "input");
            updateNorleRaSytalioArgs.put("input", Collections.unmodifiableMap(inputArgs));
            // The arguments are response name, field name, the argument map, true marking the
            // field optional, and an empty condition list.
            FIELDS = new ResponseField[]{ResponseField.forObject("updateNorleRaSytalio", "updateNorleRaSytalio", Collections.unmodifiableMap(updateNorleRaSytalioArgs), true, Collections.emptyList())};
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (other instanceof Data) {
                Data that = (Data) other;
                UpdateNorleRaSytalio updateNorleRaSytalio = this.updateNorleRaSytalio;
                UpdateNorleRaSytalio updateNorleRaDalnolix = that.updateNorleRaSytalio;
                // Two Data with null children are equal, and a null child never equals a non-null
                // one.
                if (updateNorleRaSytalio == null) {
                    if (updateNorleRaDalnolix == null) {
                        return true;
                    }
                } else if (updateNorleRaSytalio.equals(updateNorleRaDalnolix)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A null child hashes as 0, so an empty Data gets 0 ^ 1000003 = 1000003; otherwise the
            // result is the child's hash ^ 1000003.
            if (!this.hashCodeComputed) {
                int i = 0;
                UpdateNorleRaSytalio updateNorleRaSytalio = this.updateNorleRaSytalio;
                if (updateNorleRaSytalio != null) {
                    i = updateNorleRaSytalio.hashCode();
                }
                this.hashCodeCache = i ^ 1000003;
                // The flag is written after the cached value, so a thread that sees the flag as
                // true also sees the stored hash.
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }
    }

    /**
     * The updated entry, made of its __typename plus the SytalioData fragment. The constructor
     * requires both.
     */
    public static class UpdateNorleRaSytalio {
        public static final ResponseField[] FIELDS;
        public volatile String toStringCache;
        public volatile boolean hashCodeComputed;
        public volatile int hashCodeCache;
        public final Fragments fragments;
        public final String typename;

        public UpdateNorleRaSytalio(String typename, Fragments fragments) {
            Preconditions.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Preconditions.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public static final class UpdateNorleRaSytalioMapper implements ResponseFieldMapper<UpdateNorleRaSytalio> {
            /**
             * One FragmentsBuilder, and so one SytalioEntry.Mapper, exists per
             * UpdateNorleRaSytalioMapper and is reused across reads.
             */
            public final Fragments.FragmentsBuilder builder = new Fragments.FragmentsBuilder();

            @Override
            public UpdateNorleRaSytalio map(ResponseReader reader) {
                // fields[0] is the required __typename string, and fields[1] is the fragment
                // descriptor keyed on __typename.
                ResponseField[] fields = FIELDS;
                // readConditional passes the concrete type name to the callback below, which
                // decides whether the fragment applies.
                return new UpdateNorleRaSytalio(((ResponseReader) reader).readString(fields[0]), (Fragments) ((ResponseReader) reader).readConditional(fields[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, ResponseReader fragmentReader) {
                        Fragments.FragmentsBuilder fragmentsBuilder = UpdateNorleRaSytalioMapper.this.builder;
                        SytalioEntry sytalioData;
                        // Only read the fragment when the concrete type supports it
                        if (SytalioEntry.POSSIBLE_TYPES.contains(conditionalType)) {
                            // Delegates the fragment's own fields to SytalioEntry.Mapper.
                            sytalioData = fragmentsBuilder.builder.map(fragmentReader);
                        } else {
                            sytalioData = null;
                        }
                        // A type outside SytalioEntry.POSSIBLE_TYPES, or a null mapping, fails here
                        // with this message. Fragments built by this mapper therefore always hold
                        // a non-null entry.
                        Preconditions.checkNotNull(sytalioData, "sytalioData == null");
                        return new Fragments(sytalioData);
                    }
                }));
            }
        }

        /**
         * Wraps the SytalioData fragment. The constructor accepts null, but equals and hashCode
         * dereference sytalioData and throw NullPointerException for such an instance.
         */
        public static class Fragments {
            public volatile String toStringCache;
            public volatile boolean hashCodeComputed;
            public volatile int hashCodeCache;
            public final SytalioEntry sytalioData;

            public static final class FragmentsBuilder {
                public final SytalioEntry.Mapper builder = new SytalioEntry.Mapper();
            }

            public Fragments(SytalioEntry sytalioData) {
                this.sytalioData = sytalioData;
            }

            @Override
            public boolean equals(Object other) {
                if (other == this) {
                    return true;
                }
                if (other instanceof Fragments) {
                    Fragments that = (Fragments) other;
                    return this.sytalioData.equals(that.sytalioData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // Computes 1000003 ^ entryHash, so an entry hash of 0 gives 1000003.
                    this.hashCodeCache = 1000003 ^ this.sytalioData.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    // Yields Fragments{sytalioData=...}, using the entry's own toString.
                    StringBuilder builder = new StringBuilder("Fragments{sytalioData=");
                    builder.append(this.sytalioData);
                    builder.append("}");
                    this.toStringCache = builder.toString();
                }
                return this.toStringCache;
            }
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                // Yields text such as UpdateNorleRaSytalio{__typename=NorleRaSytalio,
                // fragments=Fragments{...}}.
                StringBuilder builder = new StringBuilder("UpdateNorleRaSytalio{__typename=");
                builder.append(this.typename);
                builder.append(", fragments=");
                builder.append(this.fragments);
                builder.append("}");
                this.toStringCache = builder.toString();
            }
            return this.toStringCache;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Combines as ((typenameHash ^ 1000003) * 1000003) ^ fragmentsHash with int
                // overflow. For example, if both hashes were 0, the result would be -721379959.
                this.hashCodeCache = (this.typename.hashCode() ^ 1000003) * 1000003;
                this.hashCodeCache = this.hashCodeCache ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof UpdateNorleRaSytalio)) {
                return false;
            }
            UpdateNorleRaSytalio that = (UpdateNorleRaSytalio) other;
            // Both fields are non-null by construction, so neither comparison needs a null check.
            if (this.typename.equals(that.typename) && this.fragments.equals(that.fragments)) {
                return true;
            }
            return false;
        }

        static {
            // The two entries are read in order, typename first and then fragment.
            // UpdateNorleRaSytalioMapper reads them at indexes 0 and 1, and SytalioDataMarshaller
            // writes index 0.
            ResponseField[] fields = new ResponseField[2];
            // false marks __typename as required, matching the constructor's non-null check.
            fields[0] = ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList());
            // Keyed on __typename with the single type NorleRaSytalio, matching "on
            // NorleRaSytalio" in the fragment.
            fields[1] = ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSytalio"));
            FIELDS = fields;
        }
    }
}
