/*
 * Defines the DeleteGrowth GraphQL mutation for the Apollo client. It carries one required
 * DeleteBabyTrackerGrowthInput variable and returns the affected record as DeleteGrowthData. A
 * response is parsed from DeleteGrowthDataMapper through DeleteGrowthDataReader into
 * DeleteNorleRaGrowthMapper, which reads __typename and then the GrowthData fragment.
 * DeleteNorleRaGrowthMarshaller writes the same shape back out. The query text, both FIELDS arrays
 * and the "input" variable key depend on each other and must be edited together.
 */
package app.growth2;

import growth.GrowthData;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import type.DeleteBabyTrackerGrowthInput;
import type.DeleteBabyTrackerGrowthInputMarshaller;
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

public final class DeleteGrowthMutation implements Mutation {
  /**
   * One shared constant, so each instance reports the same OperationName object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteGrowth";
    }
  };

  public final DeleteGrowthVariables variables;

  /**
   * The input is checked once here, and variables is final, so the variables object never holds a
   * null input.
   */
  public DeleteGrowthMutation(DeleteBabyTrackerGrowthInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new DeleteGrowthVariables(input);
  }

  @Override
  public String operationId() {
    return "ead4e47fb1c2a0e4b321ec58878abe7ddd636dadd02d50eb4f787847a8358ca2";
  }

  @Override
  public String queryDocument() {
    // Selects __typename plus GrowthData. DeleteNorleRaGrowthMapper reads exactly these two
    // fields, so both must change together.
    return "mutation DeleteGrowth($input: DeleteBabyTrackerGrowthInput!) {\n"
        + "  deleteNorleRaGrowth(input: $input) {\n"
        + "    __typename\n"
        + "    ...GrowthData\n"
        + "  }\n"
        + "}\n"
        + "fragment GrowthData on NorleRaGrowth {\n"
        + "  __typename\n"
        + "  epochValue\n"
        + "  profileId\n"
        + "  height\n"
        + "  weight\n"
        + "  headSize\n"
        + "  notes\n"
        + "}";
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * An unchecked cast: any Data that is not a DeleteGrowthData throws ClassCastException.
   */
  @Override
  public DeleteGrowthData wrapData(Operation.Data data) {
    return (DeleteGrowthData) data;
  }

  /**
   * Returns a new mapper per call, with its own DeleteNorleRaGrowthMapper and GrowthData.Mapper.
   */
  @Override
  public ResponseFieldMapper<DeleteGrowthData> responseFieldMapper() {
    return new DeleteGrowthData.DeleteGrowthDataMapper();
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }


  @SuppressWarnings("ALL")
  public static final class DeleteGrowthBuilder {
    public DeleteBabyTrackerGrowthInput input;

  }

  /**
   * Keyed by "input", the same name as $input in the query and variableName in
   * DeleteGrowthData.FIELDS. The LinkedHashMap keeps entry order, and transient excludes it from
   * Java serialization.
   */
  @SuppressWarnings("ALL")
  public static final class DeleteGrowthVariables extends Operation.Variables {
    public final DeleteBabyTrackerGrowthInput input;

    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public DeleteGrowthVariables(DeleteBabyTrackerGrowthInput input) {
      this.input = input;
      valueMap.put("input", input);
    }

    /**
     * Callers get a read-only view and cannot change the variable set.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Emits the input as an object under "input", with DeleteBabyTrackerGrowthInputMarshaller
     * writing its contents.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", new DeleteBabyTrackerGrowthInputMarshaller(input));
        }
      };
    }
  }

  /**
   * Root response for the delete, holding the one nullable deleteNorleRaGrowth field.
   */
  @SuppressWarnings("ALL")
  public static class DeleteGrowthData implements Operation.Data {
    public static final ResponseField[] FIELDS;

    static {
      // Builds the root field description. The input argument is bound to the operation variable
      // "input", and optional is true, so a null deleteNorleRaGrowth is a valid response.
      ResponseField[] fields = new ResponseField[1];
      Map arguments = new HashMap<>(1);
      Map variable = new HashMap<>(2);
      variable.put("kind", "Variable");
      variable.put("variableName", "input");
      arguments.put("input", Collections.unmodifiableMap(variable));
      fields[0] = ResponseField.forObject("deleteNorleRaGrowth", "deleteNorleRaGrowth", Collections.unmodifiableMap(arguments),
          true, Collections.emptyList());
      FIELDS = fields;
    }

    public final DeleteNorleRaGrowth deleteNorleRaGrowth;

    public DeleteGrowthData(DeleteNorleRaGrowth deleteNorleRaGrowth) {
      this.deleteNorleRaGrowth = deleteNorleRaGrowth;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as null rather than wrapped in
          // DeleteNorleRaGrowthMarshaller.
          writer.writeObject(FIELDS[0], deleteNorleRaGrowth != null ? new DeleteNorleRaGrowthMarshaller(deleteNorleRaGrowth) : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once; the field it prints is final, so the cached text stays correct.
      if ($toString == null) {
        $toString = "Data{"
          + "deleteNorleRaGrowth=" + deleteNorleRaGrowth
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteGrowthData) {
        DeleteGrowthData that = (DeleteGrowthData) o;
        // A null field equals only another null field; otherwise the payloads are compared with
        // equals.
        return ((this.deleteNorleRaGrowth == null) ? (that.deleteNorleRaGrowth == null) : this.deleteNorleRaGrowth.equals(that.deleteNorleRaGrowth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized hash. For a null payload the result is 1000003, since 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteNorleRaGrowth == null) ? 0 : deleteNorleRaGrowth.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Memo state for toString and hashCode. Volatile makes a stored value visible across threads;
     * racing threads may compute the same value twice.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Reads the root object field and lets DeleteGrowthDataReader route the nested reader back to
     * this instance's deleteNorleRaGrowthMapper.
     */
    public static final class DeleteGrowthDataMapper implements ResponseFieldMapper {
      public final DeleteNorleRaGrowth.DeleteNorleRaGrowthMapper deleteNorleRaGrowthMapper = new DeleteNorleRaGrowth.DeleteNorleRaGrowthMapper();

      @Override
      public Object map(ResponseReader reader) {
        return new DeleteGrowthData((DeleteNorleRaGrowth) reader.readObject(FIELDS[0], new DeleteGrowthDataReader(this)));
      }
    }
  }

  /**
   * Payload of deleteNorleRaGrowth: its __typename plus the matched GrowthData fragment.
   */
  @SuppressWarnings("ALL")
  public static class DeleteNorleRaGrowth {
    /**
     * The first entry reads __typename as a string. The second uses it as a fragment condition
     * limited to NorleRaGrowth. The mapper reads them in this order.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
    };

    public final String typename;

    public final DeleteFragments fragments;

    /**
     * A null typename or fragments throws from checkNotNull, so the other methods may dereference
     * both freely.
     */
    public DeleteNorleRaGrowth(String typename, DeleteFragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteNorleRaGrowth{"
          + "__typename=" + typename + ", "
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
      if (o instanceof DeleteNorleRaGrowth) {
        DeleteNorleRaGrowth that = (DeleteNorleRaGrowth) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines both fields: h = ((1000003 ^ typename.hashCode()) * 1000003) ^
      // fragments.hashCode(), wrapping on int overflow.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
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
     * Wraps the parsed GrowthData fragment. equals and hashCode assume growthData is non-null,
     * which the mapper guarantees, and toString labels the text "Fragments".
     */
    public static class DeleteFragments {
      public final GrowthData growthData;

      public DeleteFragments(GrowthData growthData) {
        this.growthData = growthData;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "growthData=" + growthData
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeleteFragments) {
          DeleteFragments that = (DeleteFragments) o;
          return this.growthData.equals(that.growthData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= growthData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      /**
       * Keeps one GrowthData.Mapper for the lifetime of its DeleteNorleRaGrowthMapper.
       */
      public static final class DeleteFragmentsCreator {
        public final GrowthData.Mapper growthDataMapper = new GrowthData.Mapper();
      }
    }

    /**
     * Reads the __typename string, then calls readConditional with FIELDS[1]; the callback gets
     * the type name and maps GrowthData from the same reader.
     */
    public static final class DeleteNorleRaGrowthMapper implements ResponseFieldMapper<DeleteNorleRaGrowth> {
      public final DeleteFragments.DeleteFragmentsCreator fragmentsCreator = new DeleteFragments.DeleteFragmentsCreator();

      @Override
      public DeleteNorleRaGrowth map(ResponseReader reader) {
        ResponseReader responseReader = (ResponseReader) reader;
        String typename = responseReader.readString(FIELDS[0]);
        DeleteFragments fragments = (DeleteFragments) responseReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            // The GrowthData fragment is only read for a matching type
            GrowthData growthData;
            // When the type is not in GrowthData.POSSIBLE_TYPES, growthData is left null, and
            // checkNotNull then throws and aborts the parse.
            if (GrowthData.POSSIBLE_TYPES.contains(conditionalType)) {
              growthData = fragmentsCreator.growthDataMapper.map(reader);
            } else {
              growthData = null;
            }
            Utils.checkNotNull(growthData, "growthData == null");
            return new DeleteFragments(growthData);
          }
        });
        return new DeleteNorleRaGrowth(typename, fragments);
      }
    }
  }
}
