/*
 * Builds the DeleteSleepData GraphQL mutation from one SleepDateInput and maps the
 * deleteNorleRaSleepData object it returns. DeleteSleepDataVariables stores the input under the
 * "input" key, the name that both $input in QUERY_DOCUMENT and the argument map in
 * DeleteSleepDataData.FIELDS point to. Responses flow from DeleteSleepDataDataMapper through
 * DeleteSleepDataDataReader into DeleteNorleRaSleepDataMapper, which reads __typename and then the
 * SleepData fragment inline from the same object. DeleteSleepDataWriter writes a result back using
 * the FIELDS arrays, so their order is shared by reading and writing.
 */
package app.sleep.graphql;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import queries.SleepDateInput;
import queries.SleepDateInput.SleepDateMarshaller;
import app.sleep.SleepData;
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

/** This mutation deletes a NorleRaSleepData entry. */
public final class DeleteSleepDataMutation implements Mutation {
  public static final String OPERATION_ID = "6edb3027508588f345c0c03d5612a1cbcc3de1129cab23fd6917fa3e8df2d21d";

  public static final String QUERY_DOCUMENT =
      "mutation DeleteSleepData($input: DeleteNorleRaSleepDataInput!) {\n" +
      "  deleteNorleRaSleepData(input: $input) {\n" +
      "    __typename\n" +
      "    ...SleepData\n" +
      "  }\n" +
      "}\n" +
      "fragment SleepData on NorleRaSleepData {\n" +
      "  __typename\n" +
      "  profileId\n" +
      "  sleepDate\n" +
      "  sleepMetaData\n" +
      "  avgBreathRate\n" +
      "  avgHeartRate\n" +
      "  sleepData\n" +
      "}";

  /**
   * The $input name must match the "input" key used in the variables and in
   * DeleteSleepDataData.FIELDS. The SleepData fragment lists the fields SleepData.Mapper gets to
   * read.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Matches the operation name declared at the top of QUERY_DOCUMENT.
      return "DeleteSleepData";
    }
  };

  /**
   * Assigned only in the constructor, after the null check, and returned as is by variables().
   */
  public final DeleteSleepDataVariables variables;

  /**
   * A null input stops here with "input == null", so no DeleteSleepDataVariables is ever built
   * around null.
   */
  public DeleteSleepDataMutation(SleepDateInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteSleepDataVariables(input);
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteSleepDataData> responseFieldMapper() {
    // A fresh mapper on each call, carrying its own nested DeleteNorleRaSleepDataMapper and
    // SleepData.Mapper.
    return new DeleteSleepDataData.DeleteSleepDataDataMapper();
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // Returned unchanged, so callers receive the DeleteSleepDataData the mapper built.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  public static final class DeleteSleepDataBuilder {
    public SleepDateInput input;
  }

  /**
   * The deleteNorleRaSleepData object: a required __typename plus the holder for its SleepData
   * fragment. Neither may be null, and only the cache fields change after construction.
   */
  public static class DeleteNorleRaSleepData {
    /**
     * Index order is relied on elsewhere. The mapper reads [0] as the typename and [1] as the
     * fragment condition, and DeleteSleepDataWriter writes [0]. Only "NorleRaSleepData"
     * selects the fragment.
     */
    public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(
        "NorleRaSleepData"
      ))
    };

    public final String typename;

    public final DeleteSleepDataFragments fragments;

    /**
     * Filled on the first toString() and reused; typename and fragments are final, so the text it
     * is built from stays the same.
     */
    public volatile String cachedToString;

    public volatile int cachedHashCode;

    /**
     * Needed because a computed hash may be 0; without the flag a zero hash would be recomputed on
     * every call.
     */
    public volatile boolean hashCodeComputed;

    public DeleteNorleRaSleepData(String typename,
        DeleteSleepDataFragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "DeleteNorleRaSleepData{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteNorleRaSleepData) {
        DeleteNorleRaSleepData that = (DeleteNorleRaSleepData) o;
        return typename.equals(that.typename)
         && fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // Starts at 1 * 1000003 = 1000003, then XORs in the typename hash, multiplies by 1000003
        // again (int overflow wraps) and XORs in the fragments hash. For example, a typename hash
        // of 5 gives 1000006 after the first round.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The hash is written before the volatile flag, so any thread that reads the flag as true
        // also reads the finished hash.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DeleteNorleRaSleepDataMapper implements ResponseFieldMapper<DeleteNorleRaSleepData> {
      public final DeleteSleepDataFragments.DeleteSleepDataFragmentsMapper fragmentsMapper = new DeleteSleepDataFragments.DeleteSleepDataFragmentsMapper();

      @Override
      public DeleteNorleRaSleepData map(ResponseReader reader) {
        // The cast assumes a ResponseReader reader; any other reader fails with ClassCastException.
        ResponseReader responseReader = (ResponseReader) reader;
        // Read first, matching FIELDS[0]; the field is declared non-optional.
        final String $typename = responseReader.readString(FIELDS[0]);
        // The callback receives the object's typename and a reader over the same object. What it
        // returns is cast to the fragments holder.
        final DeleteSleepDataFragments fragments = (DeleteSleepDataFragments) responseReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String typename, ResponseReader reader) {
            SleepData sleepData;
            // The SleepData fragment is only read for the types it applies to
            if (SleepData.POSSIBLE_TYPES.contains(typename)) {
              // Reads the fragment's fields from the same object, where the query spreads them
              // inline.
              sleepData = fragmentsMapper.sleepDataMapper.map(reader);
            } else {
              sleepData = null;
            }
            // The fragment is treated as required. A typename outside SleepData.POSSIBLE_TYPES
            // reaches this check with null.
            Utils.checkNotNull(sleepData, "sleepData == null");
            return new DeleteSleepDataFragments(sleepData);
          }
        });
        return new DeleteNorleRaSleepData($typename, fragments);
      }
    }

    /**
     * Holds the fragments of deleteNorleRaSleepData; SleepData is the only one.
     */
    public static class DeleteSleepDataFragments {
      public final SleepData sleepData;

      public volatile String cachedToString;

      public volatile int cachedHashCode;

      public volatile boolean hashCodeComputed;

      /**
       * null is accepted here; the mapper's callback rejects it before reaching this constructor.
       */
      public DeleteSleepDataFragments(
          SleepData sleepData) {
        this.sleepData = sleepData;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "sleepData=" + sleepData
            + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeleteSleepDataFragments) {
          DeleteSleepDataFragments that = (DeleteSleepDataFragments) o;
          return sleepData.equals(that.sleepData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= sleepData.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * One SleepData.Mapper per holder, reused for every response this mapper reads.
       */
      public static final class DeleteSleepDataFragmentsMapper {
        public final SleepData.Mapper sleepDataMapper = new SleepData.Mapper();
      }
    }
  }

  /**
   * Holds the one "input" variable, exposed by name through valueMap() and written out through
   * marshaller().
   */
  public static final class DeleteSleepDataVariables extends Operation.Variables {
    public final SleepDateInput input;

    /**
     * Insertion-ordered, with a single entry added in the constructor.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public DeleteSleepDataVariables(SleepDateInput input) {
      this.input = input;
      // The key matches $input in QUERY_DOCUMENT and the variableName in
      // DeleteSleepDataData.FIELDS.
      valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view; it cannot be used to change the stored variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // SleepDateMarshaller writes the input's own fields nested under "input".
          writer.writeObject("input", new SleepDateMarshaller(input));
        }
      };
    }
  }

  /**
   * Response root: the deleteNorleRaSleepData object, which may be null.
   */
  public static class DeleteSleepDataData implements Operation.Data {
    public static final ResponseField[] FIELDS;

    static {
      // Builds the single response field. Its argument map binds the input argument to the
      // variable named "input", and both maps are made read-only.
      ResponseField[] fields = new ResponseField[1];
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> inputArgument = new HashMap<>(2);
      inputArgument.put("kind", "Variable");
      inputArgument.put("variableName", "input");
      arguments.put("input", Collections.unmodifiableMap(inputArgument));
      // The fourth argument marks the field optional, which is why data may be null throughout
      // this class.
      fields[0] = ResponseField.forObject("deleteNorleRaSleepData", "deleteNorleRaSleepData",
          Collections.unmodifiableMap(arguments), true, Collections.emptyList());
      FIELDS = fields;
    }

    public final DeleteNorleRaSleepData data;

    public volatile String cachedToString;

    public volatile int cachedHashCode;

    public volatile boolean hashCodeComputed;

    public DeleteSleepDataData(DeleteNorleRaSleepData data) {
      this.data = data;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null data is written as a null field; otherwise DeleteSleepDataWriter writes the
          // typename and fragment fields.
          writer.writeObject(FIELDS[0], data != null ? new DeleteSleepDataWriter(data) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "deleteNorleRaSleepData=" + data
          + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteSleepDataData) {
        DeleteSleepDataData that = (DeleteSleepDataData) o;
        // Null-safe comparison: two instances with null data are equal.
        return (this.data == null) ? (that.data == null) : this.data.equals(that.data);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // A null data hashes to 1 * 1000003 ^ 0 = 1000003.
        h ^= (data == null) ? 0 : data.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Returned by responseFieldMapper(). Its dataFieldMapper is what DeleteSleepDataDataReader
     * calls back into.
     */
    public static final class DeleteSleepDataDataMapper implements ResponseFieldMapper {
      public final DeleteNorleRaSleepData.DeleteNorleRaSleepDataMapper dataFieldMapper = new DeleteNorleRaSleepData.DeleteNorleRaSleepDataMapper();

      @Override
      public Object map(ResponseReader reader) {
        // readObject hands the nested object to DeleteSleepDataDataReader, which runs
        // dataFieldMapper. The result is wrapped as is, even when null.
        final DeleteNorleRaSleepData data = (DeleteNorleRaSleepData) reader.readObject(FIELDS[0], new DeleteSleepDataDataReader(this));
        return new DeleteSleepDataData(data);
      }
    }
  }
}
