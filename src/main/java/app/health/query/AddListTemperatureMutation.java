/*
 * Defines a GraphQL mutation that sends a list of TrackerRecord values as the variable input and
 * reads back the batchAddHealthTracker list. The constructor rejects a null list and wraps it in
 * AddListTemperatureVariables, whose marshaller writes each record through TrackerRecordWriter. On
 * the way back, AddListTemperatureData.DataMapper reads the list field, and each element becomes a
 * BatchAddHealthTracker holding __typename and a Fragments object. Inside that object,
 * SmartThermometerData is mapped only when the returned type name is one of its possible types.
 * The query text, the FIELDS descriptors and the mappers must name the same fields for responses
 * to be read.
 */
package app.health.query;

import app.health.SmartThermometerData;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.health.log.TrackerRecord;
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
 * Implements the raw Mutation type, so responseFieldMapper and wrapData work with untyped data and
 * callers must cast results to AddListTemperatureData themselves.
 */
public final class AddListTemperatureMutation implements Mutation {
    /**
     * The name reported for this operation; it matches the operation name declared in
     * queryDocument.
     */
    public final static OperationName OPERATION_NAME = new OperationName() {
        @Override
        public java.lang.String name() {
            return "AddListTemperature";
        }
    }
            ;

    public final AddListTemperatureVariables variables;

    /**
     * A null list fails here with the message input == null, before any variables object exists.
     */
    public AddListTemperatureMutation(List<TrackerRecord> input) {
        super();
        Utils.checkNotNull(input, "input == null");
        variables = new AddListTemperatureVariables(input);
    }

    @Override
    public ResponseFieldMapper<AddListTemperatureData> responseFieldMapper() {
        // Returns a new DataMapper on each call, and each DataMapper owns its own element mapper.
        return new AddListTemperatureData.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public java.lang.String operationId() {
        // Constant identifier string, the same for every instance whatever list was passed in.
        return "09391170f57a56f5678074e46632769b3dde3642a7d437e44d70fa3b63abcd05";
    }

    @Override
    public java.lang.String queryDocument() {
        // Selects __typename plus the SmartThermometerData fragment fields for each returned
        // element; AddListTemperatureData.FIELDS and BatchAddHealthTracker.FIELDS describe the
        // same shape for reading, so a field added here also needs matching reading code.
        return "mutation AddListTemperature($input: [CreateHealthTrackerInput]!) {\n" +
                "  batchAddHealthTracker(input: $input) {\n" +
                "    __typename\n" +
                "    ...SmartThermometerData\n" +
                "  }\n" +
                "}\n" +
                "fragment SmartThermometerData on SmartThermometer {\n" +
                "  __typename\n" +
                "  epochValue\n" +
                "  profileId\n" +
                "  type\n" +
                "  feverCycle\n" +
                "  medicationName\n" +
                "  quantity\n" +
                "  symptom\n" +
                "  note\n" +
                "}";
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Casts the library's Data to this mutation's data type; any other Data implementation
        // causes a ClassCastException.
        return (AddListTemperatureData) data;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    public static final class AddListTemperatureVariables extends
            Operation.Variables {

        /**
         * Insertion-ordered map with the single entry input; transient leaves it out of default
         * Java serialization.
         */
        public final transient Map<java.lang.String, Object> valueMap = new LinkedHashMap<java.lang.String, Object>();

        public final List<TrackerRecord> input;

        public AddListTemperatureVariables(List<TrackerRecord> input) {
            super();
            this.input = input;

            // The map stores the same list reference as the input field, so both see later changes
            // made to the caller's list.
            this.valueMap.put("input", input);

        }

        @Override
        public Map<java.lang.String, Object> valueMap() {
            // Returns a read-only view that follows valueMap but cannot be used to change it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the variable as a list named input, with each record marshalled by
                    // its own TrackerRecordWriter in the list's iteration order.
                    writer.writeList("input", new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter itemWriter) throws IOException {
                            // Iterates the field directly, so a null list passed straight to this
                            // class's constructor would throw NullPointerException here; the outer
                            // constructor rejects null before this point.
                            for (TrackerRecord input_item : AddListTemperatureVariables.this.input) {
                                itemWriter.writeObject(new app.health.log.TrackerRecordWriter(input_item));

                            }
                        }
                    });
                }
            };
        }
    }

    public static class AddListTemperatureData implements Operation.Data {

        /**
         * Holds the single descriptor for the batchAddHealthTracker list, built once in the static
         * initialiser below.
         */
        public static final ResponseField[] FIELDS;

        static {
            // The argument map {input: {kind: Variable, variableName: input}} tells the library
            // that the field's input argument is bound to the operation variable input rather than
            // to a literal value.
            Map map = new HashMap(1);
            Map _input = new HashMap(2);
            _input.put("kind", "Variable");
            _input.put("variableName", "input");
            map.put("input", Collections.unmodifiableMap(_input));
            // Declared with optional set to true, so the response may carry null for this list.
            FIELDS = (new ResponseField[]{
                    ResponseField.forList("batchAddHealthTracker", "batchAddHealthTracker", Collections.unmodifiableMap(map), true, Collections.emptyList())
            })
            ;
        }

        /**
         * Can be null because the field is optional; equals, hashCode and toString all allow for
         * that.
         */
        public final List<BatchAddHealthTracker> batchAddHealthTracker;

        /**
         * Filled by the first toString call and reused afterwards; volatile makes the stored
         * string visible to other threads.
         */
        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public AddListTemperatureData(
                List<BatchAddHealthTracker> batchAddHealthTracker) {
            super();
            this.batchAddHealthTracker = batchAddHealthTracker;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes the list under FIELDS[0] and wraps each element in
                    // UnassignedDataItemMarshaller after casting it to BatchAddHealthTracker, so a
                    // list holding any other type fails with ClassCastException.
                    writer.writeList(AddListTemperatureData.FIELDS[0], AddListTemperatureData.this.batchAddHealthTracker, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(java.util.List listItems, ResponseWriter.ListItemWriter writer) { for (Object listItem : listItems) {
                            writer.writeObject(new UnassignedDataItemMarshaller((BatchAddHealthTracker) listItem));
                        }}
                    });
                }
            }
                    ;
        }

        @Override
        public java.lang.String toString() {
            // The string is built from the list as it stands at the first call; later calls return
            // the stored string even if the list contents have changed since.
            if (cachedToString == null) {
                String base_string = "Data{" +
                        "batchAddHealthTracker=" +
                        batchAddHealthTracker + "}";
                cachedToString = base_string;
                return base_string;
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof AddListTemperatureData) {
                AddListTemperatureData that = (AddListTemperatureData) o;
                // Null-safe comparison: two instances with null lists are equal, and otherwise
                // List.equals compares the elements pairwise in order.
                return ((this.batchAddHealthTracker == null) ? (that.batchAddHealthTracker == null) : this.batchAddHealthTracker.equals(that.batchAddHealthTracker));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Uses a multiply-then-xor fold. With a null list the result is 1 * 1000003 ^ 0 =
                // 1000003.
                int h = 1;
                h *= 1000003;
                h ^= ((batchAddHealthTracker == null) ? 0 : batchAddHealthTracker.hashCode());
                cachedHashCode = h;
                // The flag is set only after cachedHashCode, so a thread that reads true also sees
                // the stored value; two threads may still both compute it on first use.
                hashCodeComputed = true;
                return h;
            }
            return cachedHashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper {

            /**
             * Public, and created once per DataMapper; map passes the whole DataMapper to the list
             * reader rather than this field.
             */
            public final BatchAddHealthTracker.BatchAddHealthTrackerMapper batchAddHealthTrackerFieldMapper = new BatchAddHealthTracker.BatchAddHealthTrackerMapper();

            @Override
            public Object map(ResponseReader reader) {
                final ResponseField _responseField_data = AddListTemperatureData.FIELDS[0];
                // Reads the list under FIELDS[0], using an UnassignedDataMapper that wraps this
                // mapper for the items, and stores the raw List without a type check.
                final List input_obj = reader.readList(_responseField_data, new UnassignedDataMapper(this));
                return new AddListTemperatureData(input_obj);
            }
        }

    }

    public static class BatchAddHealthTracker {

        /**
         * Index 0 reads __typename as a required string; index 1 is the fragment condition keyed
         * on __typename, and its only listed type is SmartThermometer.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"SmartThermometer"}))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public BatchAddHealthTracker(String typename, Fragments fragments) {
            super();
            // Both checks reject null, which lets equals, hashCode and toString use typename and
            // fragments without null tests.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public java.lang.String toString() {
            if (cachedToString == null) {
                String base_string = "BatchAddHealthTracker{" +
                        "__typename=" +
                        typename + ", fragments=" +
                        fragments + "}";
                cachedToString = base_string;
                return base_string;
            }
            return cachedToString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof BatchAddHealthTracker) {
                BatchAddHealthTracker that = (BatchAddHealthTracker) o;
                // Two instances are equal only when both the type name and the fragments are
                // equal.
                return ((this.typename.equals(that.typename)) &&
                        this.fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                // Mixes the type name in first and then the fragments, so field order affects the
                // result.
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
                return h;
            }
            return cachedHashCode;
        }

        public static final class BatchAddHealthTrackerMapper implements ResponseFieldMapper<BatchAddHealthTracker> {

            /**
             * Holds one SmartThermometerDataMapper that is reused for every element this mapper
             * reads.
             */
            public final Fragments.FragmentFieldMappers fragmentFieldMappers = new Fragments.FragmentFieldMappers();

            @Override
            public BatchAddHealthTracker map(ResponseReader reader) {
                final ResponseField _responseField_typename = BatchAddHealthTracker.FIELDS[0];
                // __typename is read first; readConditional then hands it to the callback as data
                // to decide which fragment applies.
                final java.lang.String typename = reader.readString(_responseField_typename);
                // The callback builds a Fragments object in every case, leaving
                // smartThermometerData null when the type test fails.
                BatchAddHealthTracker.Fragments fragments = (BatchAddHealthTracker.Fragments) reader.readConditional(BatchAddHealthTracker.FIELDS[1], new ResponseReader.ConditionalTypeReader() {
                    // Maps the fragment only when its possible types contain the returned __typename
                    @Override
                    public Object read(String data, ResponseReader reader) {
                        final SmartThermometerData.SmartThermometerDataMapper temperatureFieldMapper = fragmentFieldMappers.smartThermometerDataFieldMapper;
                        return new Fragments(
                                SmartThermometerData.POSSIBLE_TYPES.contains(data) ? temperatureFieldMapper.map(reader) : null);
                    }
                });
                return new BatchAddHealthTracker(typename, fragments);
            }

        }

        /**
         * Has a single fragment slot, which may be null, so equals, hashCode and toString test it
         * for null.
         */
        public static class Fragments {

            public final SmartThermometerData smartThermometerData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public Fragments(SmartThermometerData smartThermometerData) {
                super();
                this.smartThermometerData = smartThermometerData;
            }

            @Override
            public java.lang.String toString() {
                if (cachedToString == null) {
                    String base_string = "Fragments{" +
                            "smartThermometerData=" +
                            smartThermometerData + "}";
                    cachedToString = base_string;
                    return base_string;
                }
                return cachedToString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return ((this.smartThermometerData == null) ? (that.smartThermometerData == null) : this.smartThermometerData.equals(that.smartThermometerData));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    // A null fragment contributes 0, which gives 1000003 when no fragment was
                    // mapped.
                    h ^= ((smartThermometerData == null) ? 0 : smartThermometerData.hashCode());
                    cachedHashCode = h;
                    hashCodeComputed = true;
                    return h;
                }
                return cachedHashCode;
            }


            /**
             * Groups the fragment mappers so that BatchAddHealthTrackerMapper creates them once
             * and shares them across reads.
             */
            public static final class FragmentFieldMappers {
                public final SmartThermometerData.SmartThermometerDataMapper smartThermometerDataFieldMapper = new SmartThermometerData.SmartThermometerDataMapper();

            }
        }

    }

    /**
     * A plain holder for an input list with no checks of its own; the mutation constructor still
     * rejects null.
     */
    public static final class AddListTemperatureBuilder {

        public List<TrackerRecord> input;

    }

}
