/*
 * Describes one GraphQL mutation for the Apollo client: it sends a SleepSummaryInput as the $input
 * variable and maps the reply into immutable value objects. The constructor wraps the input in
 * Variables, whose marshaller writes it under the "input" key. Data.DataMapper reads the root
 * field, and UpdateMapper reads __typename and then the SleepData fragment through
 * SleepData.Mapper. Each value class caches its toString and hashCode in volatile fields after the
 * first call. The FIELDS arrays, queryDocument() and the mappers must describe the same shape.
 */
package app.sleep.graphql;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.sleep.SleepData;
import queries.SleepSummaryInput;
import queries.SleepSummaryInput.SleepSummaryMarshaller;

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
 * Wraps the UpdateSleepData mutation: the input variable, the mutation text from queryDocument() and the
 * mapper that turns the response into Data.
 */
public final class UpdateSleepDataMutation implements Mutation {

    /**
     * This name matches the operation name in the text returned by queryDocument(), so change the two
     * together.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateSleepData";
        }
    };

    /**
     * Built once in the constructor and returned as is by variables(), so every call sees the same
     * input.
     */
    public final UpdateSleepDataMutation.Variables variables;

    /**
     * The null check runs before Variables is built, so a Variables from this path never holds a
     * null input.
     */
    public UpdateSleepDataMutation(@NonNull SleepSummaryInput input) {
        Utils.checkNotNull(input, "input == null");
        this.variables = new UpdateSleepDataMutation.Variables(input);
    }

    @Override
    public ResponseFieldMapper<UpdateSleepDataMutation.Data> responseFieldMapper() {
        // Each call returns a new mapper with its own nested mappers.
        return new UpdateSleepDataMutation.Data.DataMapper();
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // The cast only narrows the type; any other Operation.Data implementation passed here throws
        // ClassCastException.
        return (UpdateSleepDataMutation.Data) data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "b792ba90f3abc5e8a69178601cf68f3ae10b4beade78de6d4e37a160f0d3e44c";
    }

    @Override
    public String queryDocument() {
        // The field selects __typename and then spreads the SleepData fragment, which matches
        // UpdateNorleRaSleepData.FIELDS: index 0 reads the typename and index 1 reads the
        // fragment. The fragment's field list is what SleepData.Mapper is expected to read.
        return "mutation UpdateSleepData($input: UpdateNorleRaSleepDataInput!) {\n  updateNorleRaSleepData(input: $input) {\n    __typename\n    ...SleepData\n  }\n}\nfragment SleepData on NorleRaSleepData {\n  __typename\n  profileId\n  sleepDate\n  sleepMetaData\n  avgBreathRate\n  avgHeartRate\n  sleepData\n}";
    }

    /**
     * Root of the response: it holds the result of updateNorleRaSleepData, or null when the server
     * returns none.
     */
    public static class Data implements Operation.Data {
        /**
         * Holds a single entry; both the marshaller() and DataMapper use index 0.
         */
        public static final ResponseField[] FIELDS;

        static {
            // The "input" argument of the field is bound to the $input variable of the mutation.
            Map<String, Object> arguments = new HashMap<>(1);
            // The "kind"/"variableName" pair marks the argument as a reference to a variable, not
            // as a literal value.
            Map<String, Object> inputArgument = new HashMap<>(2);
            inputArgument.put("kind", "Variable");
            inputArgument.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(inputArgument));
            // The true flag marks the field as optional, in line with the @Nullable data field
            // below.
            FIELDS = new ResponseField[]{ResponseField.forObject("updateNorleRaSleepData", "updateNorleRaSleepData", Collections.unmodifiableMap(arguments), true, Collections.emptyList())};
        }

        @Nullable
        public final UpdateSleepDataMutation.UpdateNorleRaSleepData data;
        /**
         * Cache fields: since the data field is final, a value that two threads compute at once is
         * the same, and the only cost is the work done twice.
         */
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public Data(@Nullable UpdateSleepDataMutation.UpdateNorleRaSleepData data) {
            this.data = data;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A SleepDataFragmentWriter is built only for a non-null value; a null result
                    // is written as a null object.
                    writer.writeObject(Data.FIELDS[0], Data.this.data != null ? new SleepDataFragmentWriter(Data.this.data) : null);
                }
            };
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "Data{updateNorleRaSleepData=" + this.data + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof Data) {
                Data that = (Data)o;
                // Two Data objects that both hold null are equal.
                return this.data == null?that.data == null:this.data.equals(that.data);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                // For a null data field this yields 1 * 1000003 ^ 0 = 1000003.
                int $h = 1;
                $h *= 1000003;
                $h ^= this.data == null?0:this.data.hashCode();
                // The hash is stored before the flag is set, and both are volatile, so a thread
                // that sees the flag true also sees the stored hash.
                this.$hashCode = $h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper {
            /**
             * Made once for each DataMapper; map() hands the DataMapper itself to
             * SleepDataFragmentsReader.
             */
            public final UpdateSleepDataMutation.UpdateNorleRaSleepData.UpdateMapper updateMapper = new UpdateSleepDataMutation.UpdateNorleRaSleepData.UpdateMapper();

            public DataMapper() {
            }

            @Override
            public Object map(ResponseReader responseReader) {
                // The cast means the reader callback must yield an UpdateNorleRaSleepData or
                // null.
                return new UpdateSleepDataMutation.Data((UpdateSleepDataMutation.UpdateNorleRaSleepData)responseReader.readObject(UpdateSleepDataMutation.Data.FIELDS[0], new SleepDataFragmentsReader(this)));
            }
        }
    }

    /**
     * The object that the mutation field returns: its concrete type name plus the fragment data
     * read for that type.
     */
    public static class UpdateNorleRaSleepData {
        /**
         * Order matters: index 0 is the __typename string and index 1 is the fragment entry
         * limited to "NorleRaSleepData". UpdateMapper reads them in that order.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"NorleRaSleepData"}))};
        @NonNull
        public final String __typename;
        @NonNull
        public final UpdateSleepDataMutation.UpdateNorleRaSleepData.SleepDataFragments sleepDataFragments;
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;

        public UpdateNorleRaSleepData(@NonNull String __typename, @NonNull UpdateSleepDataMutation.UpdateNorleRaSleepData.SleepDataFragments sleepDataFragments) {
            // Both checks throw on null, so equals and hashCode below can dereference both fields
            // without guards.
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(sleepDataFragments, "fragments == null");
            this.sleepDataFragments = sleepDataFragments;
        }

        public String toString() {
            if(this.$toString == null) {
                this.$toString = "UpdateNorleRaSleepData{__typename=" + this.__typename + ", " + "fragments=" + this.sleepDataFragments + "}";
            }

            return this.$toString;
        }

        public boolean equals(Object o) {
            if(o == this) {
                return true;
            } else if(o instanceof UpdateNorleRaSleepData) {
                UpdateNorleRaSleepData that = (UpdateNorleRaSleepData)o;
                return this.__typename.equals(that.__typename) && this.sleepDataFragments.equals(that.sleepDataFragments);
            } else {
                return false;
            }
        }

        public int hashCode() {
            if(!this.$hashCodeMemoized) {
                // Folds each field in turn: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
                // fragmentsHash, with int overflow wrapping silently.
                int $h = 1;
                $h *= 1000003;
                $h ^= this.__typename.hashCode();
                $h *= 1000003;
                $h ^= this.sleepDataFragments.hashCode();
                this.$hashCode = $h;
                this.$hashCodeMemoized = true;
            }

            return this.$hashCode;
        }

        public static final class UpdateMapper implements ResponseFieldMapper<UpdateSleepDataMutation.UpdateNorleRaSleepData> {
            public final UpdateSleepDataMutation.UpdateNorleRaSleepData.SleepDataFragments.SleepDataFragmentsMapper sleepDataFragmentsMapper = new UpdateSleepDataMutation.UpdateNorleRaSleepData.SleepDataFragments.SleepDataFragmentsMapper();

            public UpdateMapper() {
            }

            @Override
            public UpdateSleepDataMutation.UpdateNorleRaSleepData map(ResponseReader responseReader) {
                ResponseReader reader = (ResponseReader)responseReader;
                // The typename is read first; when it is missing, the constructor call at the end
                // of map() rejects it.
                String __typename = reader.readString(UpdateSleepDataMutation.UpdateNorleRaSleepData.FIELDS[0]);
                // readConditional gives the callback the concrete type name, which decides whether
                // the fragment applies.
                UpdateSleepDataMutation.UpdateNorleRaSleepData.SleepDataFragments sleepDataFragments = (UpdateSleepDataMutation.UpdateNorleRaSleepData.SleepDataFragments)reader.readConditional(UpdateSleepDataMutation.UpdateNorleRaSleepData.FIELDS[1], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader conditionalTypeReader) {
                        // The SleepData fragment is only read when the returned type is one it applies to.
                        SleepData sleepData = SleepData.POSSIBLE_TYPES.contains(conditionalType)?UpdateMapper.this.sleepDataFragmentsMapper.sleepDataFieldMapper.map(conditionalTypeReader):null;
                        // When the type is not one of SleepData.POSSIBLE_TYPES, sleepData is null
                        // and this check throws, so mapping fails instead of producing an empty
                        // fragment holder.
                        Utils.checkNotNull(sleepData, "sleepData == null");
                        return new UpdateSleepDataMutation.UpdateNorleRaSleepData.SleepDataFragments(sleepData);
                    }
                });
                return new UpdateSleepDataMutation.UpdateNorleRaSleepData(__typename, sleepDataFragments);
            }
        }

        /**
         * Wraps the SleepData fragment. The constructor does not check for null, so callers must
         * pass a non-null value, as UpdateMapper does after its check.
         */
        public static class SleepDataFragments {
            @NonNull
            public final SleepData sleepData;
            public volatile String $toString;
            public volatile int $hashCode;
            public volatile boolean $hashCodeMemoized;

            public SleepDataFragments(@NonNull SleepData sleepData) {
                this.sleepData = sleepData;
            }

            public String toString() {
                if(this.$toString == null) {
                    this.$toString = "Fragments{sleepData=" + this.sleepData + "}";
                }

                return this.$toString;
            }

            public boolean equals(Object o) {
                if(o == this) {
                    return true;
                } else if(o instanceof SleepDataFragments) {
                    SleepDataFragments that = (SleepDataFragments)o;
                    // Needs no null guard because sleepData is expected to be non-null.
                    return this.sleepData.equals(that.sleepData);
                } else {
                    return false;
                }
            }

            public int hashCode() {
                if(!this.$hashCodeMemoized) {
                    int $h = 1;
                    $h *= 1000003;
                    $h ^= this.sleepData.hashCode();
                    this.$hashCode = $h;
                    this.$hashCodeMemoized = true;
                }

                return this.$hashCode;
            }

            public static final class SleepDataFragmentsMapper {
                /**
                 * UpdateMapper reaches this instance through its sleepDataFragmentsMapper field
                 * and uses it to read the fragment fields.
                 */
                public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();

                public SleepDataFragmentsMapper() {
                }
            }
        }
    }

    /**
     * Holds the single $input variable in two forms: a map for valueMap() and a marshaller for
     * writing the request.
     */
    public static final class Variables extends Operation.Variables {
        @NonNull
        public final SleepSummaryInput input;
        /**
         * transient keeps the map out of Java serialization of this object.
         */
        public final transient Map<String, Object> valueMap;

        public Variables(@NonNull SleepSummaryInput input) {
            // The map is filled only here, with the single "input" key, so its contents never
            // change after construction.
            this.valueMap = new LinkedHashMap();
            this.input = input;
            this.valueMap.put("input", input);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // The key must equal the $input name in queryDocument(), and
                    // SleepSummaryMarshaller writes the input's own fields.
                    writer.writeObject("input", new SleepSummaryMarshaller(Variables.this.input));
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view of the same map; it is not copied.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static final class Builder {
        public SleepSummaryInput input;

        public Builder() {
        }

    }
}
