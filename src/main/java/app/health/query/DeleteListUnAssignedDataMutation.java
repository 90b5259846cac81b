/*
 * Builds the GraphQL request that deletes a batch of entries for a TrackerEventBatch input and
 * reads the reply as a list. The input travels through BatchDeleteHealthTrackerVariables, which
 * exposes it as $input and serialises it with EventBatchWriter. Data.DataMapper reads
 * batchDeleteHealthTrackerByUserId with readList and maps each item through one shared
 * BatchDeleteHealthTrackerByUserIdMapper, which fills the single UnAssignedThermometerData
 * fragment when the item's type matches. Data.marshaller() writes the list back item by item, and
 * the value classes cache toString() and hashCode() after first use.
 */
package app.health.query;

import app.health.UnAssignedThermometerData;
import app.health.log.TrackerEventBatch;
import app.health.log.EventBatchWriter;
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
import java.util.List;
import java.util.Map;

/**
 * GraphQL mutation that deletes a batch of un-assigned thermometer entries.
 */
public final class DeleteListUnAssignedDataMutation implements Mutation<DeleteListUnAssignedDataMutation.Data, DeleteListUnAssignedDataMutation.Data, DeleteListUnAssignedDataMutation.BatchDeleteHealthTrackerVariables> {
  /**
   * Shared constant whose name matches the operation name declared in queryDocument().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteListUnAssignedData";
    }
  };

  public final BatchDeleteHealthTrackerVariables variables;

  /**
   * Rejects a null batch up front, because BatchDeleteHealthTrackerVariables stores whatever it is
   * given.
   */
  public DeleteListUnAssignedDataMutation(TrackerEventBatch input) {
    Utils.checkNotNull(input, "input == null");
    variables = new BatchDeleteHealthTrackerVariables(input);
  }

  @Override
  public String operationId() {
    // Literal identifier, not derived from queryDocument(), so changing the document leaves it as
    // it is.
    return "9c9ab36b538686a2600e117c20bdf0297695362659ec46f095bc5a3d9f947fad";
  }

  @Override
  public String queryDocument() {
    // Selects only the UnAssignedThermometerData fragment, so each item in the reply carries
    // __typename, epochValue, profileId, type and quantity; the field name
    // batchDeleteHealthTrackerByUserId must match the one in Data.RESPONSE_FIELDS.
    return "mutation DeleteListUnAssignedData($input: BatchDeleteHealthTrackerInput!) {\n"
      + "  batchDeleteHealthTrackerByUserId(input: $input) {\n"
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
  }

  @Override
  public BatchDeleteHealthTrackerVariables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // New mapper per call, so each response gets its own nested item mapper.
    return new Data.DataMapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Raw and wrapped types are both Data, so the parsed value is returned unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    public TrackerEventBatch input;
  }

  /**
   * Stores the batch both as a field, used by the marshaller, and under the "input" key of
   * valueMap, which has to match $input in queryDocument().
   */
  public static final class BatchDeleteHealthTrackerVariables extends Operation.Variables {
    /**
     * Transient and insertion-ordered; it holds only the one "input" entry.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final TrackerEventBatch input;

    public BatchDeleteHealthTrackerVariables(TrackerEventBatch input) {
      this.input = input;
      this.valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the live map rather than a copy, so callers cannot change the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the batch as the "input" object through a new EventBatchWriter on every
          // marshal() call.
          writer.writeObject("input", new EventBatchWriter(input));
        }
      };
    }
  }

  /**
   * Top-level response: a list of deleted entries, which may itself be null.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] RESPONSE_FIELDS;

    static {
      ResponseField[] fields = new ResponseField[1];
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> inputArgument = new HashMap<>(2);
      // Tells the client to take the field's input argument from the "input" variable rather than
      // a literal value.
      inputArgument.put("kind", "Variable");
      inputArgument.put("variableName", "input");
      arguments.put("input", Collections.unmodifiableMap(inputArgument));
      // A list field with the optional flag set, so the whole list may be null in the response.
      fields[0] = ResponseField.forList("batchDeleteHealthTrackerByUserId", "batchDeleteHealthTrackerByUserId", Collections.unmodifiableMap(arguments), true, Collections.<ResponseField.Condition>emptyList());
      RESPONSE_FIELDS = fields;
    }

    /**
     * Null when the response holds null for the list; otherwise one element per item that
     * DataMapper read.
     */
    public final List<BatchDeleteHealthTrackerByUserId> batchDeleteHealthTrackerByUserId;

    public Data(List<BatchDeleteHealthTrackerByUserId> batchDeleteHealthTrackerByUserId) {
      this.batchDeleteHealthTrackerByUserId = batchDeleteHealthTrackerByUserId;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast to BatchDeleteHealthTrackerByUserId and written through its own
          // marshaller, so the list must hold only that type.
          writer.writeList(RESPONSE_FIELDS[0], batchDeleteHealthTrackerByUserId, new ResponseWriter.ListWriter() {
            @Override
            public void write(java.util.List values, ResponseWriter.ListItemWriter listItemWriter) { for (Object value : values) {
              listItemWriter.writeObject(new BatchDeleteHealthTrackerByUserIdMarshaller((BatchDeleteHealthTrackerByUserId) value));
            }}
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "batchDeleteHealthTrackerByUserId=" + batchDeleteHealthTrackerByUserId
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
        // List equality compares elements pairwise in order, so the same entries in a different
        // order are not equal.
        return ((this.batchDeleteHealthTrackerByUserId == null) ? (that.batchDeleteHealthTrackerByUserId == null) : this.batchDeleteHealthTrackerByUserId.equals(that.batchDeleteHealthTrackerByUserId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Cached after the first call; with a null list the result is 1 * 1000003 ^ 0 = 1000003,
      // otherwise 1000003 XOR the list's hash, which depends on element order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (batchDeleteHealthTrackerByUserId == null) ? 0 : batchDeleteHealthTrackerByUserId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    /**
     * Separate flag because 0 is a valid hash value and cannot mean not yet computed.
     */
    public volatile boolean $hashCodeMemoized;

    /**
     * Reads the list field and keeps one item mapper that every element reuses.
     */
    public static final class DataMapper implements ResponseFieldMapper<Data> {
      public final BatchDeleteHealthTrackerByUserId.BatchDeleteHealthTrackerByUserIdMapper batchDeleteHealthTrackerByUserIdFieldMapper = new BatchDeleteHealthTrackerByUserId.BatchDeleteHealthTrackerByUserIdMapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and readObject opens each element as an
        // object before the shared item mapper reads it.
        final List<BatchDeleteHealthTrackerByUserId> batchDeleteHealthTrackerByUserId = reader.readList(RESPONSE_FIELDS[0], new ResponseReader.ListReader<BatchDeleteHealthTrackerByUserId>() {
          @Override
          public BatchDeleteHealthTrackerByUserId read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BatchDeleteHealthTrackerByUserId>() {
              @Override
              public BatchDeleteHealthTrackerByUserId read(ResponseReader reader) {
                return batchDeleteHealthTrackerByUserIdFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(batchDeleteHealthTrackerByUserId);
      }
    }
  }

  /**
   * One deleted entry in the batch: its type name plus the UnAssignedThermometerData fragment,
   * which may be null.
   */
  public static class BatchDeleteHealthTrackerByUserId {
    /**
     * The fragment entry lists only UnAssignedData, the one type the query's fragment applies to.
     */
    public static final ResponseField[] RESPONSE_FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("UnAssignedData"))
    };

    public final String __typename;

    public final Fragments fragments;

    /**
     * Both arguments are required, but the fragment inside Fragments may still be null.
     */
    public BatchDeleteHealthTrackerByUserId(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BatchDeleteHealthTrackerByUserId{"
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
      if (o instanceof BatchDeleteHealthTrackerByUserId) {
        BatchDeleteHealthTrackerByUserId that = (BatchDeleteHealthTrackerByUserId) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    public static final class BatchDeleteHealthTrackerByUserIdMapper implements ResponseFieldMapper<BatchDeleteHealthTrackerByUserId> {
      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public BatchDeleteHealthTrackerByUserId map(ResponseReader reader) {
        // __typename is read before the fragment so that the conditional reader can be given the
        // type.
        final String __typename = reader.readString(RESPONSE_FIELDS[0]);
        final Fragments fragments = reader.readConditional(RESPONSE_FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            UnAssignedThermometerData unAssignedThermometerData = null;
            // A type not in UnAssignedThermometerData.POSSIBLE_TYPES leaves the fragment null
            // instead of failing the read.
            if (UnAssignedThermometerData.POSSIBLE_TYPES.contains(conditionalType)) {
              unAssignedThermometerData = fragmentsFieldMapper.unAssignedThermometerDataFragmentMapper.map(reader);
            }
            return new Fragments(
              unAssignedThermometerData
            );
          }
        });
        return new BatchDeleteHealthTrackerByUserId(__typename, fragments);
      }
    }

    /**
     * Holds a single fragment that may be null; equals() and hashCode() treat null as a value of
     * its own.
     */
    public static class Fragments {
      public final UnAssignedThermometerData unAssignedThermometerData;

      public Fragments(UnAssignedThermometerData unAssignedThermometerData) {
        this.unAssignedThermometerData = unAssignedThermometerData;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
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
          return ((this.unAssignedThermometerData == null) ? (that.unAssignedThermometerData == null) : this.unAssignedThermometerData.equals(that.unAssignedThermometerData));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With a null fragment the hash is 1 * 1000003 ^ 0 = 1000003.
        if (!$hashCodeMemoized) {
          int h = 1;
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
       * Holds one fragment mapper, created with this object and reused for every item.
       */
      public static final class FragmentsMapper {
        public final UnAssignedThermometerData.UnAssignedThermometerDataMapper unAssignedThermometerDataFragmentMapper = new UnAssignedThermometerData.UnAssignedThermometerDataMapper();
      }
    }
  }
}
