/*
 * Builds the GraphQL request that deletes one health tracker entry and turns the server's reply
 * back into Java objects. A TrackerEpoch is wrapped in DeleteHealthDataVariables, which exposes it
 * as the $input variable and serialises it through TrackerEpochWriter. The reply is read by
 * Data.DataMapper, which hands the deleteHealthTracker object to
 * DeleteHealthTracker.DeleteHealthTrackerMapper. That mapper reads __typename and then fills only
 * the fragment fields whose type set contains it. Data.marshaller() and
 * DeleteHealthTrackerMarshaller write the same shape back out, and Data, DeleteHealthTracker and
 * Fragments each cache their toString() and hashCode() in volatile fields after first use.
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
import app.health.log.TrackerEpoch;
import app.health.log.TrackerEpochWriter;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GraphQL mutation that deletes a single health tracker entry.
 */
public final class DeleteHealthDataMutation implements Mutation<DeleteHealthDataMutation.Data, DeleteHealthDataMutation.Data, DeleteHealthDataMutation.DeleteHealthDataVariables> {
  /**
   * Shared constant returned by name(); the name it gives matches the operation name declared at
   * the top of queryDocument().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteHealthData";
    }
  };

  /**
   * Set once in the constructor and returned unchanged by variables(), so each mutation instance
   * carries exactly one input for its whole life.
   */
  public final DeleteHealthDataVariables variables;

  /**
   * Rejects a null input before building the variables, because DeleteHealthDataVariables stores
   * whatever it is given without checking.
   */
  public DeleteHealthDataMutation(TrackerEpoch input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteHealthDataVariables(input);
  }

  @Override
  public String operationId() {
    // Fixed identifier for this operation; it is a literal and is not computed from
    // queryDocument(), so editing the document leaves this value unchanged.
    return "16c9fb452fde51770cf8ade163d937f5c2c0d54cd48704fc47d3cffd79ee6924";
  }

  @Override
  public String queryDocument() {
    // The selection under deleteHealthTracker spreads eight fragments, one per concrete tracker
    // type, and the Fragments class and DeleteHealthTrackerMarshaller each handle the same eight,
    // so adding or removing a fragment here means changing them too. The Medication,
    // SmartThermometer and UnAssignedData fragments select no weekTag, so responses for those
    // types carry no weekTag field.
    return "mutation DeleteHealthData($input: DeleteHealthTrackerInput!) {\n"
      + "  deleteHealthTracker(input: $input) {\n"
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
  }

  @Override
  public DeleteHealthDataVariables variables() {
    // Returns the instance built in the constructor; callers reach its map only through the
    // read-only valueMap() view.
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh DataMapper per call, each with its own nested mapper instances, so nothing is
    // carried over between responses.
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data is both the raw and the wrapped type in the Mutation signature, so the parsed value is
    // passed through as it is.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Mutable holder: set the public input field, then call build() to get an immutable mutation.
   */
  public static final class Builder {
    public TrackerEpoch input;

    /**
     * A missing input fails here with the message "input == null"; the constructor then repeats
     * the same check.
     */
    public DeleteHealthDataMutation build() {
      Utils.checkNotNull(input, "input == null");
      return new DeleteHealthDataMutation(input);
    }
  }

  /**
   * Keeps the single input both as a field, which the marshaller writes, and under the "input" key
   * of valueMap, which valueMap() exposes.
   */
  public static final class DeleteHealthDataVariables extends Operation.Variables {
    /**
     * Transient, so Java serialisation of the variables skips the map; it is insertion-ordered and
     * only ever holds the one "input" entry.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final TrackerEpoch input;

    public DeleteHealthDataVariables(TrackerEpoch input) {
      this.input = input;
      // This key must match the $input variable in queryDocument() and the variableName in
      // Data.RESPONSE_FIELDS.
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the live map rather than a copy, so they cannot add or
      // remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new InputFieldMarshaller per call; each marshal() wraps the input in a new
      // TrackerEpochWriter and writes it as the "input" object.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", new TrackerEpochWriter(input));
        }
      };
    }
  }

  /**
   * Top-level response holding a single deleteHealthTracker object, which may be null.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] RESPONSE_FIELDS;

    static {
      // Describes the one response field with its argument: the map {kind: Variable, variableName:
      // input} tells the client to fill the field's input argument from the "input" variable
      // instead of a literal.
      ResponseField[] fields = new ResponseField[1];
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> inputArgument = new HashMap<>(2);
      inputArgument.put("kind", "Variable");
      inputArgument.put("variableName", "input");
      arguments.put("input", Collections.unmodifiableMap(inputArgument));
      // The true flag marks the field optional, which is why the constructor and the marshaller
      // both accept a null deleteHealthTracker.
      fields[0] = ResponseField.forObject("deleteHealthTracker", "deleteHealthTracker", Collections.unmodifiableMap(arguments), true, Collections.<ResponseField.Condition>emptyList());
      RESPONSE_FIELDS = fields;
    }

    /**
     * Null when the response holds null for deleteHealthTracker.
     */
    public final DeleteHealthTracker deleteHealthTracker;

    public Data(DeleteHealthTracker deleteHealthTracker) {
      this.deleteHealthTracker = deleteHealthTracker;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null explicitly when there is no entry, because DeleteHealthTrackerMarshaller
          // reads from its argument without a null check.
          writer.writeObject(RESPONSE_FIELDS[0], deleteHealthTracker != null ? new DeleteHealthTrackerMarshaller(deleteHealthTracker) : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached in $toString; concurrent first calls may each build the
      // string, and the later write only replaces an equal value.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteHealthTracker=" + deleteHealthTracker
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.deleteHealthTracker == null) ? (that.deleteHealthTracker == null) : this.deleteHealthTracker.equals(that.deleteHealthTracker));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and cached. With a null deleteHealthTracker the result is 1 * 1000003 ^ 0 =
      // 1000003; otherwise the entry's hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteHealthTracker == null) ? 0 : deleteHealthTracker.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    /**
     * Kept as a separate flag because 0 is a valid hash, so $hashCode alone cannot mark the value
     * as not yet computed.
     */
    public volatile boolean $hashCodeMemoized;

    /**
     * Reads the response root and keeps one DeleteHealthTrackerMapper that every read through this
     * DataMapper reuses.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      public final DeleteHealthTracker.DeleteHealthTrackerMapper deleteHealthTrackerFieldMapper = new DeleteHealthTracker.DeleteHealthTrackerMapper();

      @Override
      public Data map(ResponseReader reader) {
        // DeleteHealthTrackerDataFieldMapper forwards back to this mapper's
        // deleteHealthTrackerFieldMapper, so the nested mapper is created once per DataMapper
        // rather than once per read.
        final DeleteHealthTracker deleteHealthTracker = reader.readObject(RESPONSE_FIELDS[0], new DeleteHealthTrackerDataFieldMapper(this));

        return new Data(deleteHealthTracker);
      }
    }
  }

  /**
   * One deleted entry: its concrete GraphQL type name plus the typed fragments that matched that
   * type.
   */
  public static class DeleteHealthTracker {
    /**
     * Entry 0 reads __typename as a required string; entry 1 drives readConditional, and its list
     * names the eight concrete types the fragments can apply to.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("WaterTracker", "KickTracker", "BumpTracker", "WeightTracker", "RooDeviceTracker", "Medication", "SmartThermometer", "UnAssignedData"))
    };

    public final String __typename;

    /**
     * Never null, but each field inside may be; the mapper sets only the fragments whose type set
     * contains the type name it is given.
     */
    public final Fragments fragments;

    public DeleteHealthTracker(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteHealthTracker{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteHealthTracker) {
        DeleteHealthTracker that = (DeleteHealthTracker) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same memoization as Data.hashCode(). Both fields are non-null after construction, so no
      // null guards are needed.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Reads __typename first, then the fragments; the conditional reader receives the type name as
     * conditionalType and builds one Fragments holding every match.
     */
    public static final class DeleteHealthTrackerMapper implements ResponseFieldMapper<DeleteHealthTracker> {
      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public DeleteHealthTracker map(ResponseReader reader) {
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = reader.readConditional(RESPONSE_FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            // Only the fragments whose type condition matches the concrete type are read
            WaterData waterData = null;
            // Each check stands on its own, so a type listed by several fragments fills several
            // fields, and a type listed by none yields a Fragments whose fields are all null.
            if (WaterData.POSSIBLE_TYPES.contains(conditionalType)) {
              waterData = fragmentsFieldMapper.waterDataFragmentMapper.map(reader);
            }
            KickData kickData = null;
            if (KickData.TYPE_NAMES.contains(conditionalType)) {
              kickData = fragmentsFieldMapper.kickDataFragmentMapper.map(reader);
            }
            WeightData weightData = null;
            if (WeightData.POSSIBLE_TYPES.contains(conditionalType)) {
              weightData = fragmentsFieldMapper.weightDataFragmentMapper.map(reader);
            }
            BumpData bumpData = null;
            if (BumpData.TYPE_NAMES.contains(conditionalType)) {
              bumpData = fragmentsFieldMapper.bumpDataFragmentMapper.map(reader);
            }
            RooDeviceData rooDeviceData = null;
            if (RooDeviceData.TYPE_NAMES.contains(conditionalType)) {
              rooDeviceData = fragmentsFieldMapper.rooDeviceDataFragmentMapper.map(reader);
            }
            MedicationData medicationData = null;
            if (MedicationData.TYPE_NAMES.contains(conditionalType)) {
              medicationData = fragmentsFieldMapper.medicationDataFragmentMapper.map(reader);
            }
            SmartThermometerData smartThermometerData = null;
            if (SmartThermometerData.POSSIBLE_TYPES.contains(conditionalType)) {
              smartThermometerData = fragmentsFieldMapper.smartThermometerDataFragmentMapper.map(reader);
            }
            UnAssignedThermometerData unAssignedThermometerData = null;
            if (UnAssignedThermometerData.POSSIBLE_TYPES.contains(conditionalType)) {
              unAssignedThermometerData = fragmentsFieldMapper.unAssignedThermometerDataFragmentMapper.map(reader);
            }
            return new Fragments(
              waterData,
              kickData,
              weightData,
              bumpData,
              rooDeviceData,
              medicationData,
              smartThermometerData,
              unAssignedThermometerData
            );
          }
        });
        return new DeleteHealthTracker(__typename, fragments);
      }
    }

    /**
     * Holds at most one object per fragment type; any field may be null, and equals() and
     * hashCode() treat null as a value of its own.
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

      public Fragments(WaterData waterData, KickData kickData,
          WeightData weightData, BumpData bumpData,
          RooDeviceData rooDeviceData, MedicationData medicationData,
          SmartThermometerData smartThermometerData,
          UnAssignedThermometerData unAssignedThermometerData) {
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
        if ($toString == null) {
          $toString = "Fragments{"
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
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Equal only when every field matches, with null equal only to null.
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
        // Same multiply-by-1000003-then-XOR scheme as the outer classes, applied in field order
        // with 0 for each null field, so moving a field changes the result; int overflow wraps as
        // Java defines.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (waterData == null) ? 0 : waterData.hashCode();
          h *= 1000003;
          h ^= (kickData == null) ? 0 : kickData.hashCode();
          h *= 1000003;
          h ^= (weightData == null) ? 0 : weightData.hashCode();
          h *= 1000003;
          h ^= (bumpData == null) ? 0 : bumpData.hashCode();
          h *= 1000003;
          h ^= (rooDeviceData == null) ? 0 : rooDeviceData.hashCode();
          h *= 1000003;
          h ^= (medicationData == null) ? 0 : medicationData.hashCode();
          h *= 1000003;
          h ^= (smartThermometerData == null) ? 0 : smartThermometerData.hashCode();
          h *= 1000003;
          h ^= (unAssignedThermometerData == null) ? 0 : unAssignedThermometerData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      /**
       * One mapper per fragment type, created together with the FragmentsMapper and reused for
       * every entry read through it.
       */
      public static final class FragmentsMapper {
        public final WaterData.WaterDataMapper waterDataFragmentMapper = new WaterData.WaterDataMapper();

        public final KickData.KickDataMapper kickDataFragmentMapper = new KickData.KickDataMapper();

        public final WeightData.WeightDataMapper weightDataFragmentMapper = new WeightData.WeightDataMapper();

        public final BumpData.BumpDataMapper bumpDataFragmentMapper = new BumpData.BumpDataMapper();

        public final RooDeviceData.RooDeviceDataMapper rooDeviceDataFragmentMapper = new RooDeviceData.RooDeviceDataMapper();

        public final MedicationData.MedicationDataMapper medicationDataFragmentMapper = new MedicationData.MedicationDataMapper();

        public final SmartThermometerData.SmartThermometerDataMapper smartThermometerDataFragmentMapper = new SmartThermometerData.SmartThermometerDataMapper();

        public final UnAssignedThermometerData.UnAssignedThermometerDataMapper unAssignedThermometerDataFragmentMapper = new UnAssignedThermometerData.UnAssignedThermometerDataMapper();
      }
    }
  }
}
