/*
 * Builds an Apollo GraphQL mutation that uploads a list of TrackerRecord values and parses the
 * list of unassigned items that comes back. The constructor wraps the list in Variables, whose
 * marshaller writes each record through a TrackerRecordWriter under the "input" variable. On the
 * way back, DataMapper reads the single list field and passes each element through
 * BatchAddDataMapper and BatchAddDataFieldReader to the shared BatchAddItemMapper. That mapper
 * reads __typename and maps the UnAssignedThermometerData fragment only for matching types. Data,
 * BatchAddItem and Fragments hold final fields and lazily cache their toString and hashCode.
 */
package app.health.query;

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
import app.health.UnAssignedThermometerData;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.health.log.TrackerRecord;

/**
 * Apollo mutation that sends a list of TrackerRecord as $input and reads back the list under
 * batchAddUnassignedHealthTrackerWithUserId. Data is both the raw and the wrapped data type.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class AddListUnAssignedDataMutation implements Mutation<AddListUnAssignedDataMutation.Data, AddListUnAssignedDataMutation.Data, AddListUnAssignedDataMutation.Variables> {

  // The field name and the $input variable here must match the name and the "variableName"
  // argument in Data.RESPONSE_FIELDS. Otherwise the mapper reads nothing.
  public static final String OPERATION_DEFINITION =
    "mutation AddListUnAssignedData($input: [CreateHealthTrackerInput]!) {\n"
      + "  batchAddUnassignedHealthTrackerWithUserId(input: $input) {\n"
      + "    __typename\n"
      + "    ...UnAssignedThermometerData\n"
      + "  }\n"
      + "}\n"
      + "fragment UnAssignedThermometerData on UnAssignedData {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  profileId\n"
      + "  type\n"
      + "  quantity\n"
      + "}";

  // Anonymous OperationName returning the name used in the mutation text; every instance returns
  // this same object from name().
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddListUnAssignedData";
    }
  };

  public final AddListUnAssignedDataMutation.Variables variables;

  // Rejects a null list up front; an empty list is accepted and is sent as an empty input array.
  public AddListUnAssignedDataMutation(List<TrackerRecord> input) {
    Utils.checkNotNull(input, "input == null");
    variables = new AddListUnAssignedDataMutation.Variables(input);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that does not depend on the variables, so every instance
    // of this mutation reports the same id.
    return "ee72a16d6de4447ad2c9de15cc40d1336911834943aecccee98ee024d663951e";
  }

  @Override
  public String queryDocument() {
    return OPERATION_DEFINITION;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new DataMapper is made per call, each with its own BatchAddItemMapper and fragment mapper,
    // which are then reused for every list element of that response.
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static final class Builder {

    public List<TrackerRecord> input;
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Variables extends Operation.Variables {

    /**
     * Insertion-ordered map holding the single "input" entry set in the constructor; transient
     * keeps it out of Java serialization, and valueMap() only hands out a read-only view of it.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final List<TrackerRecord> input;

    public Variables(List<TrackerRecord> input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The list writer runs only when writeList calls it, so it reads the input field at
          // marshal time and visits records in list order; for an empty list no objects are
          // written.
          final InputFieldWriter.ListWriter inputWriter =
            new InputFieldWriter.ListWriter() {

            @Override
            public void write(InputFieldWriter.ListItemWriter listWriter) throws IOException {
              for (final TrackerRecord item : input) {
                // Each record gets its own TrackerRecordWriter, which writes that record's fields
                // as one object in the list.
                final app.health.log.TrackerRecordWriter
                  trackerRecordWriter = new app.health.log.TrackerRecordWriter(item);
                listWriter.writeObject(trackerRecordWriter);
              }
            }
          };
          // The name "input" must match both the $input variable in OPERATION_DEFINITION and the
          // valueMap key.
          writer.writeList("input", inputWriter);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static class Data implements Operation.Data {

    public static final ResponseField[] RESPONSE_FIELDS;

    static {
      // Builds the argument map {input: {kind: Variable, variableName: input}}, which tells Apollo
      // to bind the field's input argument to the $input variable rather than to a literal value.
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> inputArgument = new HashMap<>(2);
      inputArgument.put("kind", "Variable");
      inputArgument.put("variableName", "input");
      arguments.put("input", Collections.unmodifiableMap(inputArgument));
      // The true flag marks the list field as optional, so a null list may be read and stored;
      // equals and hashCode below treat null as a valid value.
      RESPONSE_FIELDS = new ResponseField[] {
        ResponseField.forList("batchAddUnassignedHealthTrackerWithUserId", "batchAddUnassignedHealthTrackerWithUserId",
          Collections.unmodifiableMap(arguments), true, Collections.<ResponseField.Condition>emptyList())
      };
    }

    public final List<BatchAddItem> batchAddUnassignedHealthTrackerWithUserId;

    /**
     * Lazy caches shared by toString and hashCode; volatile makes a value written by one thread
     * visible to others, and concurrent first calls may each compute it.
     */
    public volatile String toStringCache;

    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    public Data(List<BatchAddItem> batchAddUnassignedHealthTrackerWithUserId) {
      this.batchAddUnassignedHealthTrackerWithUserId = batchAddUnassignedHealthTrackerWithUserId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the list back out under the same response field, converting each element with
          // BatchAddItemMarshaller; the raw List is cast item by item to BatchAddItem.
          writer.writeList(RESPONSE_FIELDS[0], batchAddUnassignedHealthTrackerWithUserId, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List items, ResponseWriter.ListItemWriter itemWriter) { for (Object item : items) {
              itemWriter.writeObject(new BatchAddItemMarshaller((BatchAddItem) item));
            }}
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once on the first call from the list's own toString; later changes to the list's
      // contents do not alter the cached text.
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "batchAddUnassignedHealthTrackerWithUserId=" + batchAddUnassignedHealthTrackerWithUserId
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data are equal when both lists are null or the lists are equal element by element as
        // List.equals defines.
        return (this.batchAddUnassignedHealthTrackerWithUserId == null)
          ? (that.batchAddUnassignedHealthTrackerWithUserId == null)
          : this.batchAddUnassignedHealthTrackerWithUserId.equals(that.batchAddUnassignedHealthTrackerWithUserId);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: a null list gives h = 1 * 1000003 ^ 0 = 1000003; otherwise the list's hash is
      // XORed into 1000003. The cache is written before hashCodeComputed is set, so a thread that
      // sees the flag also sees the value.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (batchAddUnassignedHealthTrackerWithUserId == null) ? 0 : batchAddUnassignedHealthTrackerWithUserId.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      public final BatchAddItem.BatchAddItemMapper batchAddItemMapper = new BatchAddItem.BatchAddItemMapper();

      @Override
      public Data map(ResponseReader reader) {

        // The list reader keeps a reference to this mapper so each element can reach
        // batchAddItemMapper; it is created anew on each map call.
        final BatchAddDataMapper listReader = new BatchAddDataMapper(this);
        // readList calls listReader.read once per element and collects the results in response
        // order.
        List<BatchAddItem> batchAddItem = reader.readList(RESPONSE_FIELDS[0],
          listReader);
        return new Data(batchAddItem);
      }
    }

  }

  @SuppressWarnings("WeakerAccess")
  public static class BatchAddItem {

    /**
     * Field 0 is the required __typename string; field 1 is a fragment spread keyed on __typename
     * that applies only to the UnAssignedData type.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("UnAssignedData"))
    };

    public final String typename;

    public final Fragments fragments;

    public volatile String toStringCache;

    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    public BatchAddItem(String typename, Fragments fragments) {
      // Both values are required: a response item without __typename, or a null Fragments, fails
      // here.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "BatchAddUnassignedHealthTrackerWithUserId{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BatchAddItem) {
        BatchAddItem that = (BatchAddItem) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // With int overflow wrapping, h = ((1000003 ^ typename.hashCode()) * 1000003) ^
        // fragments.hashCode(), so both the type name and the fragment contents affect the hash.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class BatchAddItemMapper implements ResponseFieldMapper<BatchAddItem> {
      public final Fragments.FragmentsBuilder fragmentsBuilder = new Fragments.FragmentsBuilder();

      @Override
      public BatchAddItem map(ResponseReader reader) {
        // __typename is read first; readConditional then passes the item's type name as
        // conditionalType to decide which fragment fields to map from the same reader.
        final String typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = reader.readConditional(RESPONSE_FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          @SuppressWarnings("unchecked")
          public Fragments read(String conditionalType, ResponseReader reader) {
            // The fragment only applies when the response type is one of its possible types.
            UnAssignedThermometerData unAssignedThermometerData = UnAssignedThermometerData.POSSIBLE_TYPES.contains(conditionalType)
              ? fragmentsBuilder.unAssignedThermometerDataFieldMapper.map(reader) : null;
            // This reader always returns a Fragments, even when the type does not match, so
            // BatchAddItem's non-null check passes and only the inner fragment is null.
            return new Fragments(unAssignedThermometerData);
          }
        });
        return new BatchAddItem(typename, fragments);
      }
    }
    public static class Fragments {

      public final UnAssignedThermometerData unAssignedThermometerData;

      public volatile String toStringCache;

      public volatile int hashCodeCache;

      public volatile boolean hashCodeComputed;

      /**
       * The fragment may be null when the item's type is outside
       * UnAssignedThermometerData.POSSIBLE_TYPES; equals and hashCode handle that case.
       */
      public Fragments(UnAssignedThermometerData unAssignedThermometerData) {
        this.unAssignedThermometerData = unAssignedThermometerData;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "unAssignedThermometerData=" + unAssignedThermometerData
              + "}";
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return (this.unAssignedThermometerData == null)
            ? (that.unAssignedThermometerData == null)
            : this.unAssignedThermometerData.equals(that.unAssignedThermometerData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // A missing fragment hashes as 0, giving 1000003.
          h ^= (unAssignedThermometerData == null) ? 0 : unAssignedThermometerData.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class FragmentsBuilder  {

        /**
         * One fragment mapper per BatchAddItemMapper, reused for every list item it maps.
         */
        public final UnAssignedThermometerData.UnAssignedThermometerDataMapper unAssignedThermometerDataFieldMapper = new UnAssignedThermometerData.UnAssignedThermometerDataMapper();

      }
    }
  }

}
