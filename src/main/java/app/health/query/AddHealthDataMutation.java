/*
 * Defines the AddHealthData GraphQL mutation for the Apollo client. It carries one TrackerRecord
 * as the $input variable, supplies the fixed query text and operation name, and parses the
 * createHealthTracker result. Variables writes the input through TrackerRecordWriter when the
 * request is built. On response, DataMapper reads the optional createHealthTracker object.
 * CreateHealthTrackerMapper then reads its __typename and lets each of eight fragment mappers read
 * that same object when the concrete type is in that fragment's type set, collecting the results
 * in Fragments. Data, CreateHealthTracker and Fragments hold final fields and cache their string
 * and hash on first use.
 */
package app.health.query;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.health.BumpData;
import app.health.KickData;
import app.health.MedicationData;
import app.health.RooDeviceData;
import app.health.SmartThermometerData;
import app.health.UnAssignedThermometerData;
import app.health.WaterData;
import app.health.WeightData;
import app.health.log.TrackerRecord;
import app.health.log.TrackerRecordWriter;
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
import com.apollographql.apollo.api.internal.Utils;
import java.io.IOException;

public final class AddHealthDataMutation implements Mutation<AddHealthDataMutation.Data, AddHealthDataMutation.Data, Operation.Variables> {

  /**
   * Name reported to the client; it matches the operation name "AddHealthData" written in
   * QUERY_DOCUMENT.
   */
  public final static OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "AddHealthData";
    }
  };

  /**
   * Constant returned unchanged by operationId(); nothing in this class computes or checks it.
   */
  public final static String OPERATION_ID =
      "aff8aa4eedcf1b986ec0fba9d717b85ff06c34ece27e88e16beef177b6fb7578";

  /**
   * Query text sent to the server: the mutation selects __typename plus eight fragments, one per
   * tracker type. Every fragment repeats __typename, epochValue, profileId and type; the water,
   * kick, bump, weight and device fragments also ask for weekTag, while the medication and both
   * thermometer fragments do not.
   */
  public final static String QUERY_DOCUMENT = "mutation AddHealthData($input: CreateHealthTrackerInput!) {\n"
      + "  createHealthTracker(input: $input) {\n"
      + "    __typename\n"
      + "    ...WaterData\n"
      + "    ...KickData\n"
      + "    ...WeightData\n"
      + "    ...BumpData\n"
      + "    ...RooDeviceData\n"
      + "    ...MedicationData\n"
      + "    ...SmartThermometerData\n"
      + "    ...UnAssignedThermometerData\n"
      + "  }\n"
      + "}\n"
      + "fragment WaterData on WaterTracker {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  type\n"
      + "  weekTag\n"
      + "  recordWaterTime\n"
      + "  quantity\n"
      + "  targetQuantity\n"
      + "}\n"
      + "fragment KickData on KickTracker {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  type\n"
      + "  weekTag\n"
      + "  kickCount\n"
      + "  kickDuration\n"
      + "}\n"
      + "fragment BumpData on BumpTracker {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  type\n"
      + "  weekTag\n"
      + "  imagePath\n"
      + "}\n"
      + "fragment WeightData on WeightTracker {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  type\n"
      + "  weekTag\n"
      + "  recordWeightTime\n"
      + "  weight\n"
      + "}\n"
      + "fragment RooDeviceData on RooDeviceTracker {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  type\n"
      + "  weekTag\n"
      + "  heartRate\n"
      + "  mood\n"
      + "  isManual\n"
      + "}\n"
      + "fragment MedicationData on Medication {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  type\n"
      + "  feverCycle\n"
      + "  medicationDose\n"
      + "  medicationName\n"
      + "  medicationUnit\n"
      + "}\n"
      + "fragment SmartThermometerData on SmartThermometer {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  type\n"
      + "  feverCycle\n"
      + "  medicationName\n"
      + "  quantity\n"
      + "  symptom\n"
      + "  note\n"
      + "}\n"
      + "fragment UnAssignedThermometerData on UnAssignedData {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  type\n"
      + "  quantity\n"
      + "}";

  /**
   * Set once in the constructor and non-null there, because the input is checked before Variables
   * is built.
   */
  public final Variables variables;

  /**
   * Rejects a null record before wrapping it, so Variables holds a non-null input whenever the
   * mutation is created here or through Builder.
   */
  public AddHealthDataMutation(TrackerRecord input) {
    Utils.checkNotNull(input, "input == null");
    this.variables = new Variables(input);
  }

  /**
   * Each call returns a new DataMapper with its own nested mapper instances.
   */
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  public String operationId() {
    return OPERATION_ID;
  }

  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  public OperationName name() {
    return OPERATION_NAME;
  }

  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Data is both the operation data type and the result type in the Mutation signature, so the
   * value is returned unchanged.
   */
  public Data wrapData(Data data) {
    return (Data) data;
  }

  /**
   * Holds the single $input variable in two forms: valueMap for lookup by name, and marshaller()
   * for writing it into the request body.
   */
  public static final class Variables extends Operation.Variables {
    public final TrackerRecord input;

    /**
     * Insertion-ordered and transient, so Java serialization leaves it out; the constructor puts
     * exactly one entry, "input".
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public Variables(TrackerRecord input) {
      this.input = input;
      // The key matches the variableName used in Data.FIELDS, which is how the createHealthTracker
      // argument refers to this record.
      this.valueMap.put("input", input);
    }

    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          // The record is written under the same "input" key through a new TrackerRecordWriter on
          // every marshal call; nothing is kept between calls.
          writer.writeObject("input", new TrackerRecordWriter(input));
        }
      };
    }

    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and putting into it throws UnsupportedOperationException;
      // the backing map itself stays reachable through the public field.
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Response data holding the tracker entry created by the mutation.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] FIELDS;

    static {
      // The "input" argument is bound to the $input variable of the operation
      Map<String, Object> arguments = new HashMap<>(1);
      // A variable reference in the form the Apollo field arguments use: a kind of "Variable" plus
      // the variable's name. Both maps are wrapped unmodifiable before going into the shared
      // static FIELDS.
      Map<String, Object> inputVariable = new HashMap<>(2);
      inputVariable.put("kind", "Variable");
      inputVariable.put("variableName", "input");
      arguments.put("input", Collections.unmodifiableMap(inputVariable));
      // The true argument marks the field optional, which is why DataMapper can yield a Data with
      // a null createHealthTracker; no conditions are attached.
      FIELDS = new ResponseField[] {
          ResponseField.forObject("createHealthTracker", "createHealthTracker", Collections.unmodifiableMap(arguments)
          , true, Collections.<ResponseField.Condition>emptyList())
      };
    }

    /**
     * Null when the response holds no object for the field.
     */
    public final CreateHealthTracker createHealthTracker;

    /**
     * Cache for toString; null until the first call.
     */
    public volatile String cachedString;

    /**
     * Only meaningful once hashCodeComputed is true.
     */
    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    public Data(CreateHealthTracker createHealthTracker) {
      this.createHealthTracker = createHealthTracker;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // A null entry is still written to the writer as a null value rather than skipped.
          writer.writeObject(FIELDS[0], createHealthTracker != null ? new CreateHealthTrackerWriter(createHealthTracker) : null);
        }
      };
    }

    @Override public String toString() {
      // After the first call the stored string is reused, so later changes inside the nested
      // object are not reflected. Threads that race here may each build the string.
      if (this.cachedString == null ) {
        this.cachedString = "Data{"
          + "createHealthTracker=" + this.createHealthTracker
          + "}";
      }
      return this.cachedString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data values whose createHealthTracker is null compare equal.
        return ((this.createHealthTracker == null) ? (that.createHealthTracker == null) : this.createHealthTracker.equals(that.createHealthTracker));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!this.hashCodeComputed ) {
        // Worked value: with a null createHealthTracker, h becomes 1 * 1000003 ^ 0 = 1000003;
        // otherwise the nested hash is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (this.createHealthTracker == null) ? 0 : this.createHealthTracker.hashCode();
        // The value is stored before the volatile flag is set, so a thread that sees the flag also
        // sees the hash; a race only repeats the same computation.
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
    return this.cachedHashCode;
  }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Allocated once per DataMapper instance rather than once per map call.
       */
      public final CreateHealthTracker.CreateHealthTrackerMapper createHealthTrackerFieldMapper = new CreateHealthTracker.CreateHealthTrackerMapper();

      /**
       * The field is optional, so readObject may return null. That gives a Data whose
       * createHealthTracker is null.
       */
      public Data map(ResponseReader reader) {
        final CreateHealthTracker createHealthTracker = (CreateHealthTracker) reader.readObject(FIELDS[0], new CreateHealthTrackerReader(this));

        return new Data(createHealthTracker);
      }
    }
  }

  /**
   * The created tracker entry: its type name and the fragments matching that type.
   */
  public static class CreateHealthTracker {
    /**
     * FIELDS[0] is the required __typename string. FIELDS[1] is a fragment pseudo-field, also
     * keyed on __typename, whose list names the eight concrete types the fragments may match.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {
          "WaterTracker",
          "KickTracker",
          "BumpTracker",
          "WeightTracker",
          "RooDeviceTracker",
          "Medication",
          "SmartThermometer",
          "UnAssignedData"
        }))
    };

    /**
     * Concrete GraphQL type of the entry, such as "KickTracker".
     */
    public final String typename;

    public final Fragments fragments;

    public volatile String cachedString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    public CreateHealthTracker(String typename, Fragments fragments) {
      // Both values are required, and a null fails here. This lets equals and hashCode dereference
      // them without checks.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override public String toString() {
      if (this.cachedString == null ) {
        this.cachedString = "CreateHealthTracker{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return this.cachedString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateHealthTracker) {
        CreateHealthTracker that = (CreateHealthTracker) o;
        // No null checks are needed, because the constructor rejects a null typename or fragments.
        return ((this.typename.equals(that.typename)) && (this.fragments.equals(that.fragments)));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!this.hashCodeComputed ) {
        // Two rounds: ((1 * 1000003) ^ typename hash) * 1000003 ^ fragments hash, with int
        // overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      }
    return this.cachedHashCode;
  }

    public static final class CreateHealthTrackerMapper implements ResponseFieldMapper<CreateHealthTracker> {
      /**
       * Shared by all reads through this mapper instance.
       */
      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      public CreateHealthTracker map(ResponseReader reader) {
        // Read before the fragments, so the type name is known when they are parsed.
        final String __typename = reader.readString(FIELDS[0]);
        // The conditional reader receives the concrete type name and reads fragment fields through
        // the same reader, from the same object.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // Only fragments whose type condition matches the concrete type are read
            WaterData waterData =
                    WaterData.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsFieldMapper.waterDataFieldMapper.map(reader) : null;
            // Each check is independent of the others. For a name such as "WaterTracker", a
            // fragment is read when its own set contains that name and left null otherwise. The
            // kick, bump, device and medication fragments are tested against TYPE_NAMES; the other
            // four are tested against POSSIBLE_TYPES.
            KickData kickData =
                    KickData.TYPE_NAMES.contains(conditionalType) ? fragmentsFieldMapper.kickDataFieldMapper.map(reader) : null;
            WeightData weightData =
                    WeightData.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsFieldMapper.weightDataFieldMapper.map(reader) : null;
            BumpData bumpData =
                     BumpData.TYPE_NAMES.contains(conditionalType) ? fragmentsFieldMapper.bumpDataFieldMapper.map(reader) : null;
            RooDeviceData rooDeviceData =
                    RooDeviceData.TYPE_NAMES.contains(conditionalType) ? fragmentsFieldMapper.rooDeviceDataFieldMapper.map(reader) : null;
            MedicationData medicationData =
                    MedicationData.TYPE_NAMES.contains(conditionalType) ? fragmentsFieldMapper.medicationDataFieldMapper.map(reader) : null;
            SmartThermometerData smartThermometerData =
                    SmartThermometerData.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsFieldMapper.smartThermometerDataFieldMapper.map(reader) : null;
            UnAssignedThermometerData unAssignedThermometerData =
                    UnAssignedThermometerData.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsFieldMapper.unAssignedThermometerDataFieldMapper.map(reader) : null;
            // Fragments that were not read stay null here, and Fragments accepts any mix of nulls.
            return new Fragments(waterData, kickData, weightData, bumpData, rooDeviceData, medicationData,
                    smartThermometerData, unAssignedThermometerData);
          }
        });
        return new CreateHealthTracker(__typename, fragments);
      }
    }

    /**
     * Fragment data of the created tracker entry; only the fragment matching its type is set.
     */
    public static class Fragments {

        /**
         * Each field is null unless its fragment's type set contained the entry's type name when
         * it was read.
         */
        public final WaterData waterData;
        public final KickData kickData;
        public final WeightData weightData;
        public final BumpData bumpData;
        public final RooDeviceData rooDeviceData;
        public final MedicationData medicationData;
        public final SmartThermometerData smartThermometerData;
        public final UnAssignedThermometerData unAssignedThermometerData;

        public volatile String cachedString;

        public volatile int cachedHash;

        public volatile boolean hashComputed;

        /**
         * No null checks: any or all fields may be null, including all eight when the type name
         * matches none of the sets.
         */
        public Fragments(WaterData waterData, KickData kickData, WeightData weightData, BumpData bumpData,
                         RooDeviceData rooDeviceData, MedicationData medicationData,
                         SmartThermometerData smartThermometerData, UnAssignedThermometerData unAssignedThermometerData) {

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
        public String toString() {
            if (this.cachedString == null) {
                this.cachedString = "Fragments{"
                        + "waterData=" + waterData + ", "
                        + "kickData=" + kickData + ", "
                        + "weightData=" + weightData + ", "

                        + "bumpData=" + bumpData + ", "
                        + "rooDeviceData=" + rooDeviceData + ", "
                        + "medicationData=" + medicationData + ", "
                        + "smartThermometerData=" + smartThermometerData + ", "
                        + "unAssignedThermometerData=" + unAssignedThermometerData
                        + "}";
            }
            return this.cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Fragments) {
                Fragments that = (Fragments) o;
                // Field-by-field comparison in which two nulls count as equal and a null never
                // equals a non-null value.
                return ((this.waterData == null) ? (that.waterData == null) : this.waterData.equals(that.waterData))
                        && ((this.kickData == null) ? (that.kickData == null) : this.kickData.equals(that.kickData))
                        && ((this.weightData == null) ? (that.weightData == null) : this.weightData.equals(that.weightData))
                        && ((this.bumpData == null) ? (that.bumpData == null) : this.bumpData.equals(that.bumpData))
                        && ((this.rooDeviceData == null) ? (that.rooDeviceData == null) : this.rooDeviceData.equals(that.rooDeviceData))
                        && ((this.medicationData == null) ? (that.medicationData == null) : this.medicationData.equals(that.medicationData))
                        && ((this.smartThermometerData == null) ? (that.smartThermometerData == null) : this.smartThermometerData.equals(that.smartThermometerData))
                        && ((this.unAssignedThermometerData == null) ? (that.unAssignedThermometerData == null) : this.unAssignedThermometerData.equals(that.unAssignedThermometerData));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashComputed) {
                // Eight multiply-then-XOR rounds, one per fragment in declaration order. A null
                // fragment contributes 0, so with all fragments null the result is 1000003 to the
                // eighth power in wrapped int arithmetic.
                int h = 1;
                h *= 1000003;
                h ^= (this.waterData == null) ? 0 : this.waterData.hashCode();
                h *= 1000003;
                h ^= (this.kickData == null) ? 0 : this.kickData.hashCode();
                h *= 1000003;
                h ^= (this.weightData == null) ? 0 : this.weightData.hashCode();
                h *= 1000003;
                h ^= (this.bumpData == null) ? 0 : this.bumpData.hashCode();
                h *= 1000003;
                h ^= (this.rooDeviceData == null) ? 0 : this.rooDeviceData.hashCode();
                h *= 1000003;
                h ^= (this.medicationData == null) ? 0 : this.medicationData.hashCode();
                h *= 1000003;
                h ^= (this.smartThermometerData == null) ? 0 : this.smartThermometerData.hashCode();
                h *= 1000003;
                h ^= (this.unAssignedThermometerData == null) ? 0 : this.unAssignedThermometerData.hashCode();
                this.cachedHash = h;
                // As in Data, the hash is stored before the volatile flag so readers never see
                // the flag without the value.
                this.hashComputed = true;
            }
            return this.cachedHash;
        }

        public static final class FragmentsMapper {
            /**
             * One mapper per fragment, created with this FragmentsMapper and reused for every
             * read.
             */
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

  public static final class Builder {
    /**
     * Assigned directly by the caller; build() rejects it while it is still null.
     */
    public TrackerRecord input;

    public AddHealthDataMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new AddHealthDataMutation(input);
    }
  }
}
