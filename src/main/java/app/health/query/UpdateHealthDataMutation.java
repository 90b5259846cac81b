/*
 * Describes the UpdateHealthData GraphQL mutation for the Apollo client: it carries a
 * HealthLogEntryInput as the $input variable, supplies the query text and operation name, and
 * turns the server's updateHealthTracker result into typed objects. On the way out,
 * UpdateHealthVariables writes the input through its own marshaller. On the way back,
 * UpdateHealthMutationData.DataMapper reads the single top-level object field, and
 * UpdateHealthTrackerMapper fills only those Fragments slots whose type-name set contains the
 * returned __typename. The result objects hold final fields and cache their toString and hashCode
 * on first use. UpdateHealthMutationData.marshaller writes them back out through
 * UpdateHealthTrackerMarshaller.
 */
package app.health.query;

import app.health.BumpData;
import app.health.KickData;
import app.health.MedicationData;
import app.health.RooDeviceData;
import app.health.SmartThermometerData;
import app.health.UnAssignedThermometerData;
import app.health.WaterData;
import app.health.WeightData;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import app.health.log.HealthLogEntryInput;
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
 * The response type and the wrapped data type are the same class, so wrapData returns its argument
 * unchanged, and variables() exposes the UpdateHealthVariables built once in the constructor.
 */
public final class UpdateHealthDataMutation implements Mutation<UpdateHealthDataMutation.UpdateHealthMutationData, UpdateHealthDataMutation.UpdateHealthMutationData, Operation.Variables> {

    /**
     * Shared instance returned by name(); its value equals the operation name written at the top
     * of queryDocument.
     */
    public final static OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateHealthData";
        }
    };

    /**
     * Built once from the constructor's input and never replaced, so every call to variables()
     * returns this same object.
     */
    public final UpdateHealthVariables variables;

    public UpdateHealthDataMutation(HealthLogEntryInput input) {
        super();
        // Rejects a null input up front, so the variables marshaller can call input.marshaller()
        // without its own check; UpdateHealthBuilder.build runs the same check before calling
        // here, and both throw with the message "input == null".
        Utils.checkNotNull(input, "input == null");
        variables = new UpdateHealthVariables(input);
    }

    @Override
    public ResponseFieldMapper<UpdateHealthMutationData> responseFieldMapper() {
        // Returns a new mapper on each call, and each DataMapper creates its own
        // UpdateHealthTrackerMapper, so no mapper state is shared between calls.
        return new UpdateHealthMutationData.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public java.lang.String operationId() {
        // Fixed identifier for this operation, returned as a literal; nothing here derives it from
        // queryDocument at runtime.
        return "d4af1170ef6fcf0da084a5e9576fb2ae6991de2acb53b584712edc83396f0c86";
    }

    @Override
    public java.lang.String queryDocument() {
        // Full mutation text. The $input variable is declared non-null
        // (UpdateHealthTrackerInput!), which matches the null check in the constructor. The
        // top-level field selects __typename and spreads eight fragments, one per tracker type,
        // and each fragment also selects __typename so the reader can tell which fragment applies
        // to the returned object.
        return "mutation UpdateHealthData($input: UpdateHealthTrackerInput!) {\n" +
                "  updateHealthTracker(input: $input) {\n" +
                "    __typename\n" +
                "    ...WaterData\n" +
                "    ...KickData\n" +
                "    ...WeightData\n" +
                "    ...BumpData\n" +
                "    ...RooDeviceData\n" +
                "    ...MedicationData\n" +
                "    ...SmartThermometerData\n" +
                "    ...UnAssignedThermometerData\n" +
                "  }\n" +
                "}\n" +
                "fragment WaterData on WaterTracker {\n" +
                "  __typename\n" +
                "  epochValue\n" +
                "  profileId\n" +
                "  type\n" +
                "  weekTag\n" +
                "  recordWaterTime\n" +
                "  quantity\n" +
                "  targetQuantity\n" +
                "}\n" +
                "fragment KickData on KickTracker {\n" +
                "  __typename\n" +
                "  epochValue\n" +
                "  profileId\n" +
                "  type\n" +
                "  weekTag\n" +
                "  kickCount\n" +
                "  kickDuration\n" +
                "}\n" +
                "fragment BumpData on BumpTracker {\n" +
                "  __typename\n" +
                "  epochValue\n" +
                "  profileId\n" +
                "  type\n" +
                "  weekTag\n" +
                "  imagePath\n" +
                "}\n" +
                "fragment WeightData on WeightTracker {\n" +
                "  __typename\n" +
                "  epochValue\n" +
                "  profileId\n" +
                "  type\n" +
                "  weekTag\n" +
                "  recordWeightTime\n" +
                "  weight\n" +
                "}\n" +
                "fragment RooDeviceData on RooDeviceTracker {\n" +
                "  __typename\n" +
                "  epochValue\n" +
                "  profileId\n" +
                "  type\n" +
                "  weekTag\n" +
                "  heartRate\n" +
                "  mood\n" +
                "  isManual\n" +
                "}\n" +
                "fragment MedicationData on Medication {\n" +
                "  __typename\n" +
                "  epochValue\n" +
                "  profileId\n" +
                "  type\n" +
                "  feverCycle\n" +
                "  medicationDose\n" +
                "  medicationName\n" +
                "  medicationUnit\n" +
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
                "}\n" +
                "fragment UnAssignedThermometerData on UnAssignedData {\n" +
                "  __typename\n" +
                "  epochValue\n" +
                "  profileId\n" +
                "  type\n" +
                "  quantity\n" +
                "}";
    }

    @Override
    public UpdateHealthMutationData wrapData(UpdateHealthMutationData data) {
        // No conversion happens here, because the response type is already the data type.
        return (UpdateHealthMutationData) data;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    public static final class UpdateHealthVariables extends
            Operation.Variables {

        /**
         * Insertion-ordered map holding the single entry "input"; marked transient, so Java
         * serialization skips it.
         */
        public final transient Map<java.lang.String, Object> valueMap = new LinkedHashMap<java.lang.String, Object>();

        public final HealthLogEntryInput input;

        public UpdateHealthVariables(HealthLogEntryInput input) {
            super();
            this.input = input;

            // The map stores the same HealthLogEntryInput reference as the field, so both views
            // always refer to the same object.
            this.valueMap.put("input", input);

        }

        @Override
        public Map<java.lang.String, Object> valueMap() {
            // Callers get a read-only view over the live map; put or remove calls on it throw
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the variable under the name "input" used in queryDocument and leaves
                    // the object's own fields to HealthLogEntryInput's marshaller; this call needs
                    // input to be non-null.
                    writer.writeObject("input", UpdateHealthVariables.this.input.marshaller());
                }
            };
        }
    }

    /**
     * Root data of the response: a single updateHealthTracker object, which may be null.
     */
    public static class UpdateHealthMutationData implements Operation.Data {

        public static final ResponseField[] FIELDS;

        static {
            // Builds the argument map {input: {kind: Variable, variableName: input}}, which tells
            // Apollo to take the field's input argument from the $input variable rather than from
            // a literal; the true flag on the field below marks it optional, so a null value is
            // accepted.
            Map map = new HashMap(1);
            Map _input = new HashMap(2);
            _input.put("kind", "Variable");
            _input.put("variableName", "input");
            map.put("input", Collections.unmodifiableMap(_input));
            FIELDS = (new ResponseField[]{
                    ResponseField.forObject("updateHealthTracker", "updateHealthTracker", Collections.unmodifiableMap(map), true, Collections.emptyList())
            });
        }

        /**
         * May be null, since the field is optional; equals, hashCode, toString and the marshaller
         * each handle that case.
         */
        public final UpdateHealthTracker updateHealthTracker;

        /**
         * Filled on the first toString call; two threads racing may both build the string, but
         * they store the same text.
         */
        public volatile String cachedToString;

        /**
         * hashCodeComputed is written after cachedHashCode and both are volatile, so a thread that
         * sees the flag as true also sees the stored hash.
         */
        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public UpdateHealthMutationData(
                UpdateHealthTracker updateHealthTracker) {
            super();
            this.updateHealthTracker = updateHealthTracker;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    final UpdateHealthDataMutation.UpdateHealthTracker update_health_tracker_var = UpdateHealthDataMutation.UpdateHealthMutationData.this.updateHealthTracker;

                    // A null tracker is written as a null object instead of getting a marshaller,
                    // because UpdateHealthTrackerMarshaller reads the tracker's fields without a
                    // null check.
                    writer.writeObject(UpdateHealthDataMutation.UpdateHealthMutationData.FIELDS[0],
                            update_health_tracker_var != null ? new UpdateHealthTrackerMarshaller(update_health_tracker_var) : null);

                }
            };
        }

        @Override
        public java.lang.String toString() {
            // Builds the string on the first call only; the cached text stays current because
            // updateHealthTracker is final.
            if (cachedToString == null) {
                String base_string = "Data{" +
                        "updateHealthTracker=" +
                        updateHealthTracker + "}";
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
            if (o instanceof UpdateHealthMutationData) {
                UpdateHealthMutationData that = (UpdateHealthMutationData) o;
                // Equal when both trackers are null or when the trackers themselves are equal.
                return ((updateHealthTracker == null) ? (that.updateHealthTracker == null) : updateHealthTracker.equals(that.updateHealthTracker));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Same mixing scheme as the other classes here: start at 1, multiply by 1000003,
                // then XOR in the field's hash. With a null tracker: 1 * 1000003 = 1000003, and
                // XOR with 0 leaves 1000003.
                int h = 1;
                h *= 1000003;
                h ^= ((updateHealthTracker == null) ? 0 : updateHealthTracker.hashCode());
                cachedHashCode = h;
                hashCodeComputed = true;
                return h;
            }
            return cachedHashCode;
        }

        public static final class DataMapper implements ResponseFieldMapper {

            /**
             * Created once per DataMapper; map hands this mapper, and with it this field, to
             * HealthTrackerDataReader.
             */
            public final UpdateHealthTracker.UpdateHealthTrackerMapper updateHealthTrackerFieldMapper = new UpdateHealthTracker.UpdateHealthTrackerMapper();

            @Override
            public Object map(ResponseReader reader) {
                ResponseField _responseField_data = UpdateHealthDataMutation.UpdateHealthMutationData.FIELDS[0];
                // Reads the single top-level object described by FIELDS[0], passing this
                // DataMapper to HealthTrackerDataReader for the object's contents; the cast also
                // passes a null result through, which the constructor below accepts.
                UpdateHealthDataMutation.UpdateHealthTracker updated_health_tracker_obj = (UpdateHealthDataMutation.UpdateHealthTracker) reader.readObject(_responseField_data, new HealthTrackerDataReader(this));
                return new UpdateHealthDataMutation.UpdateHealthMutationData(updated_health_tracker_obj);
            }
        }

    }

    /**
     * Polymorphic result of updateHealthTracker: the concrete __typename plus a Fragments holder.
     * When built by UpdateHealthTrackerMapper, only the slots whose type-name set contains that
     * name are non-null.
     */
    public static class UpdateHealthTracker {

        /**
         * FIELDS[0] reads the required __typename string, and FIELDS[1] is a fragment condition on
         * the same key that lists the eight concrete types the fragments cover. The mapper and
         * UpdateHealthTrackerMarshaller both index into this array by position, so the order must
         * stay fixed.
         */
        public static final ResponseField[] FIELDS = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"WaterTracker", "KickTracker",
                        "BumpTracker", "WeightTracker", "RooDeviceTracker", "Medication", "SmartThermometer",
                        "UnAssignedData"}))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * Both arguments are required; because of these checks, equals and hashCode dereference
         * typename and fragments without null guards.
         */
        public UpdateHealthTracker(String typename, Fragments fragments) {
            super();
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public java.lang.String toString() {
            if (cachedToString == null) {
                String base_string = "UpdateHealthTracker{" +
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
            if (o instanceof UpdateHealthTracker) {
                UpdateHealthTracker that = (UpdateHealthTracker) o;
                // Both fields are non-null (the constructor checks them), so equals is called on
                // them directly.
                return ((typename.equals(that.typename)) &&
                        fragments.equals(that.fragments));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                // Mixes typename first and fragments second; equal objects still produce equal
                // hashes, because both steps use only these two fields.
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
                return h;
            }
            return cachedHashCode;
        }

        public static final class UpdateHealthTrackerMapper implements ResponseFieldMapper<UpdateHealthTracker> {

            public final Fragments.FragmentFieldMappers fragmentFieldMappers = new Fragments.FragmentFieldMappers();

            @Override
            public UpdateHealthTracker map(ResponseReader reader) {
                final ResponseField _responseField_typename = UpdateHealthDataMutation.UpdateHealthTracker.FIELDS[0];
                // Reads the concrete type name kept in the result; readConditional below
                // separately passes the __typename value it finds to read() as data.
                final java.lang.String typename = reader.readString(_responseField_typename);

                // The returned type name alone decides which fragments are parsed from the same
                // reader.
                Fragments fragments = (Fragments) reader.readConditional(UpdateHealthDataMutation.UpdateHealthTracker.FIELDS[1], new ResponseReader.ConditionalTypeReader() {

                    // Maps only the fragments whose possible types contain the returned __typename
                    @Override
                    public Object read(String data, ResponseReader reader) {
                        // Takes the eight mappers from the shared FragmentFieldMappers, so they
                        // are created once per UpdateHealthTrackerMapper rather than once per
                        // response.
                        final WaterData.WaterDataMapper fragment_field_mappers = fragmentFieldMappers.waterDataFieldMapper;
                        final KickData.KickDataMapper kick_fragment_field_mappers = fragmentFieldMappers.kickDataFieldMapper;
                        final WeightData.WeightDataMapper weight_fragment_field_mappers = fragmentFieldMappers.weightDataFieldMapper;
                        final BumpData.BumpDataMapper bump_fragment_field_mappers = fragmentFieldMappers.bumpDataFieldMapper;
                        final RooDeviceData.RooDeviceDataMapper roo_fragment_field_mappers = fragmentFieldMappers.rooDeviceDataFieldMapper;
                        final MedicationData.MedicationDataMapper medication_fragment_field_mappers = fragmentFieldMappers.medicationDataFieldMapper;
                        final SmartThermometerData.SmartThermometerDataMapper thermometer_fragment_field_mappers = fragmentFieldMappers.smartThermometerDataFieldMapper;
                        final UnAssignedThermometerData.UnAssignedThermometerDataMapper unassigned_fragment_field_mappers = fragmentFieldMappers.unAssignedThermometerDataFieldMapper;
                        // Each slot tests its own fragment's type-name set, in the same order as
                        // the Fragments constructor parameters. For example, with data
                        // "KickTracker", if only KickData's set holds that name, kickData is
                        // mapped and the other seven slots are null; a name that no set holds
                        // yields a Fragments with every slot null.
                        return new UpdateHealthDataMutation.UpdateHealthTracker.Fragments(
                                WaterData.POSSIBLE_TYPES.contains(data) ? fragment_field_mappers.map(reader) : null
                                ,
                                KickData.TYPE_NAMES.contains(data) ? kick_fragment_field_mappers.map(reader) : null
                                ,
                                WeightData.POSSIBLE_TYPES.contains(data) ? weight_fragment_field_mappers.map(reader) : null
                                ,
                                BumpData.TYPE_NAMES.contains(data) ? bump_fragment_field_mappers.map(reader) : null
                                ,
                                RooDeviceData.TYPE_NAMES.contains(data) ? roo_fragment_field_mappers.map(reader) : null
                                ,
                                MedicationData.TYPE_NAMES.contains(data) ? medication_fragment_field_mappers.map(reader) : null
                                ,
                                SmartThermometerData.POSSIBLE_TYPES.contains(data) ? thermometer_fragment_field_mappers.map(reader) : null
                                ,
                                UnAssignedThermometerData.POSSIBLE_TYPES.contains(data) ? unassigned_fragment_field_mappers.map(reader) : null
                        );
                    }
                });
                // Combines the two reads; the constructor throws if either the typename or the
                // fragments holder is null.
                return new UpdateHealthDataMutation.UpdateHealthTracker(typename, fragments);
            }

        }

        /**
         * Holder for the eight possible fragment views of one tracker; any slot may be null, and
         * the constructor accepts nulls.
         */
        public static class Fragments {

            public final WaterData waterData;

            public final KickData kickData;

            public final WeightData weightData;

            public final BumpData bumpData;

            public final RooDeviceData rooDeviceData;

            public final MedicationData medicationData;

            public final SmartThermometerData smartThermometerData;

            public final UnAssignedThermometerData unAssignedThermometerData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public Fragments(WaterData waterData, KickData kickData, WeightData weightData, BumpData bumpData, RooDeviceData rooDeviceData,
                             MedicationData medicationData, SmartThermometerData smartThermometerData, UnAssignedThermometerData unAssignedThermometerData) {
                super();

                this.waterData = waterData;
                this.kickData = kickData;
                this.weightData = weightData;
                this.bumpData = bumpData;
                this.rooDeviceData = rooDeviceData;
                this.medicationData = medicationData;
                this.smartThermometerData = smartThermometerData;
                this.unAssignedThermometerData = unAssignedThermometerData;
            }

            @Override
            public java.lang.String toString() {
                if (cachedToString == null) {
                    // Built once and cached; null slots print as "null".
                    String base_string = "Fragments{" +
                            "waterData=" +
                            waterData + ", " +
                            "kickData=" +
                            kickData + ", " +
                            "weightData=" +
                            weightData + ", " +
                            "bumpData=" +
                            bumpData + ", " +
                            "rooDeviceData=" +
                            rooDeviceData + ", " +
                            "medicationData=" +
                            medicationData + ", " +
                            "smartThermometerData=" +
                            smartThermometerData + ", " +
                            "unAssignedThermometerData=" +
                            unAssignedThermometerData + "}";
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
                    // Compares slot by slot, with null equal only to null; all eight slots must
                    // match.
                    return
                            ((waterData == null) ? (that.waterData == null) : waterData.equals(that.waterData)) &&
                                    ((kickData == null) ? (that.kickData == null) : kickData.equals(that.kickData)) &&
                                    ((weightData == null) ? (that.weightData == null) : weightData.equals(that.weightData)) &&
                                    ((bumpData == null) ? (that.bumpData == null) : bumpData.equals(that.bumpData)) &&
                                    ((rooDeviceData == null) ? (that.rooDeviceData == null) : rooDeviceData.equals(that.rooDeviceData)) &&
                                    ((medicationData == null) ? (that.medicationData == null) : medicationData.equals(that.medicationData)) &&
                                    ((smartThermometerData == null) ? (that.smartThermometerData == null) : smartThermometerData.equals(that.smartThermometerData)) &&
                                    ((unAssignedThermometerData == null) ? (that.unAssignedThermometerData == null) : unAssignedThermometerData.equals(that.unAssignedThermometerData));
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    // Runs eight rounds of multiply-by-1000003 then XOR, one per slot in
                    // declaration order, using 0 for a null slot; int overflow wraps as Java int
                    // arithmetic does. With every slot null, the result is 1000003 to the eighth
                    // power, wrapped to 32 bits.
                    int h = 1;
                    h *= 1000003;
                    h ^= ((waterData == null) ? 0 : waterData.hashCode());
                    h *= 1000003;
                    h ^= ((kickData == null) ? 0 : kickData.hashCode());
                    h *= 1000003;
                    h ^= ((weightData == null) ? 0 : weightData.hashCode());
                    h *= 1000003;
                    h ^= ((bumpData == null) ? 0 : bumpData.hashCode());
                    h *= 1000003;
                    h ^= ((rooDeviceData == null) ? 0 : rooDeviceData.hashCode());
                    h *= 1000003;
                    h ^= ((medicationData == null) ? 0 : medicationData.hashCode());
                    h *= 1000003;
                    h ^= ((smartThermometerData == null) ? 0 : smartThermometerData.hashCode());
                    h *= 1000003;
                    h ^= ((unAssignedThermometerData == null) ? 0 : unAssignedThermometerData.hashCode());
                    cachedHashCode = h;
                    hashCodeComputed = true;
                    return h;
                }
                return cachedHashCode;
            }

            /**
             * One mapper instance per fragment type, reused for every read done through the owning
             * UpdateHealthTrackerMapper.
             */
            public static final class FragmentFieldMappers {

                    public final WaterData.WaterDataMapper waterDataFieldMapper = new WaterData.WaterDataMapper();

                    public final KickData.KickDataMapper kickDataFieldMapper = new KickData.KickDataMapper();

                    public final WeightData.WeightDataMapper weightDataFieldMapper = new WeightData.WeightDataMapper();

                    public final BumpData.BumpDataMapper bumpDataFieldMapper = new BumpData.BumpDataMapper();

                    public final RooDeviceData.RooDeviceDataMapper rooDeviceDataFieldMapper = new RooDeviceData.RooDeviceDataMapper();

                    public final MedicationData.MedicationDataMapper medicationDataFieldMapper = new MedicationData.MedicationDataMapper();

                    public final SmartThermometerData.SmartThermometerDataMapper smartThermometerDataFieldMapper = new SmartThermometerData.SmartThermometerDataMapper();

                    public final UnAssignedThermometerData.UnAssignedThermometerDataMapper unAssignedThermometerDataFieldMapper = new UnAssignedThermometerData.UnAssignedThermometerDataMapper();

            }
        }

    }

    /**
     * Mutable builder: assign input, then call build. build throws through the same null check the
     * constructor performs if input is still null.
     */
    public static final class UpdateHealthBuilder {

        /**
         * Stays null until the caller assigns it.
         */
        public HealthLogEntryInput input;

        public UpdateHealthDataMutation build() {
            Utils.checkNotNull(input, "input == null");
            return new UpdateHealthDataMutation(input);
        }
    }

}
