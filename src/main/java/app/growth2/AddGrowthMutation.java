/*
 * Defines the AddGrowth GraphQL mutation for the Apollo client. It holds the required input as its
 * only variable, supplies the query text and name, and turns a response into AddGrowthData.
 * Parsing runs from responseFieldMapper to AddGrowthDataMapper, which reads the nullable
 * createNorleRaGrowth object through AddGrowthDataReader into CreateNorleRaGrowthMapper; that
 * mapper reads __typename and then the GrowthData fragment. Marshalling walks back the same shape
 * through CreateNorleRaGrowthMarshaller. The query text, the FIELDS arrays and the variable key
 * "input" must stay in step with each other.
 */
package app.growth2;

import growth.GrowthData;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import type.AddGrowthInput;
import type.AddGrowthInputMarshaller;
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

public final class AddGrowthMutation implements Mutation {
  /**
   * A single constant shared by every instance, so name() returns the same object on each call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddGrowth";
    }
  };

  public final AddGrowthMutation.AddGrowthVariables variables;

  /**
   * A null input is rejected here, and variables is final and set only in this constructor, so the
   * marshaller below always gets a non-null input.
   */
  public AddGrowthMutation(AddGrowthInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new AddGrowthMutation.AddGrowthVariables(input);
  }

  @Override
  public String operationId() {
    return "1fc06354d1d7c75609f686d5291a3c4b72984d8eb577e1a95016f5b675599f44";
  }

  @Override
  public String queryDocument() {
    // The selection asks for __typename plus the GrowthData fragment.
    // CreateNorleRaGrowthMapper reads exactly these two, so both must change together.
    return "mutation AddGrowth($input: CreateNorleRaGrowthInput!) {\n"
        + "  createNorleRaGrowth(input: $input) {\n"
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
   * The cast is unchecked: a Data object not produced by AddGrowthDataMapper throws
   * ClassCastException.
   */
  @Override
  public AddGrowthData wrapData(Operation.Data data) {
    return (AddGrowthData) data;
  }

  /**
   * Each call builds a fresh mapper, and with it a fresh CreateNorleRaGrowthMapper and
   * GrowthData.Mapper chain.
   */
  @Override
  public ResponseFieldMapper<AddGrowthData> responseFieldMapper() {
    return new AddGrowthData.AddGrowthDataMapper();
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }


  @SuppressWarnings("ALL")
  public static final class AddGrowthBuilder {
    public AddGrowthInput input;

  }

  /**
   * The single key "input" matches $input in the query text and the variableName in
   * AddGrowthData.FIELDS. The map keeps insertion order, and transient leaves it out of Java
   * serialization.
   */
  @SuppressWarnings("ALL")
  public static final class AddGrowthVariables extends Operation.Variables {
    public final AddGrowthInput input;

    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public AddGrowthVariables(AddGrowthInput input) {
      this.input = input;
      valueMap.put("input", input);
    }

    /**
     * Collections.unmodifiableMap returns a read-only view, so callers cannot add or remove
     * variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the input as a nested object under the same "input" key, with
     * AddGrowthInputMarshaller writing its fields; a new marshaller is built on each call.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeObject("input", new AddGrowthInputMarshaller(input));
        }
      };
    }
  }

  /**
   * Root of the response, with one nullable field. AddGrowthDataMapper parses the response into it
   * and marshaller() writes it back.
   */
  @SuppressWarnings("ALL")
  public static class AddGrowthData implements Operation.Data {
    public static final ResponseField[] FIELDS;

    static {
      // Describes the one root field. Its argument input refers to the operation variable named
      // "input", and the true flag marks the field optional, so a null value is accepted. Both
      // maps are wrapped unmodifiable before they are stored.
      ResponseField[] fields = new ResponseField[1];
      Map arguments = new HashMap<>(1);
      Map variable = new HashMap<>(2);
      variable.put("kind", "Variable");
      variable.put("variableName", "input");
      arguments.put("input", Collections.unmodifiableMap(variable));
      fields[0] = ResponseField.forObject("createNorleRaGrowth", "createNorleRaGrowth", Collections.unmodifiableMap(arguments),
          true, Collections.emptyList());
      FIELDS = fields;
    }

    public final CreateNorleRaGrowth createNorleRaGrowth;

    public AddGrowthData(CreateNorleRaGrowth createNorleRaGrowth) {
      this.createNorleRaGrowth = createNorleRaGrowth;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null createNorleRaGrowth is written as null, so CreateNorleRaGrowthMarshaller is
          // never handed a null object.
          writer.writeObject(FIELDS[0], createNorleRaGrowth != null ? new CreateNorleRaGrowthMarshaller(createNorleRaGrowth) : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that; this holds because the only field is final.
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "createNorleRaGrowth=" + createNorleRaGrowth
        + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddGrowthData) {
        AddGrowthData that = (AddGrowthData) o;
        // Equal when both fields are null or when the fields are equal.
        return ((this.createNorleRaGrowth == null) ? (that.createNorleRaGrowth == null) : this.createNorleRaGrowth.equals(that.createNorleRaGrowth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and memoized. With a null field, h = 1 * 1000003, then 1000003 ^ 0 =
      // 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (createNorleRaGrowth == null) ? 0 : createNorleRaGrowth.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    /**
     * Memo fields for toString and hashCode. They are volatile so other threads see the stored
     * value, though two threads may each compute it once.
     */
    public volatile String cachedToString;

    public volatile int hashCode;

    public volatile boolean hashCodeComputed;

    /**
     * Reads FIELDS[0] as an object. The nested reader goes to AddGrowthDataReader, which calls
     * back into createNorleRaGrowthMapper, so one mapper instance serves the whole parse.
     */
    public static final class AddGrowthDataMapper implements ResponseFieldMapper {
      public final AddGrowthMutation.CreateNorleRaGrowth.CreateNorleRaGrowthMapper createNorleRaGrowthMapper = new AddGrowthMutation.CreateNorleRaGrowth.CreateNorleRaGrowthMapper();

      @Override
      public Object map(ResponseReader reader) {
        return new AddGrowthData((AddGrowthMutation.CreateNorleRaGrowth) reader.readObject(FIELDS[0], new AddGrowthDataReader(this)));
      }
    }
  }

  /**
   * Payload of createNorleRaGrowth: the __typename string plus the fragments it matched.
   */
  @SuppressWarnings("ALL")
  public static class CreateNorleRaGrowth {
    /**
     * __typename appears twice. It is first read as a plain string, then as a fragment condition
     * limited to NorleRaGrowth. The mapper relies on this order.
     */
    public static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
    };

    public final String typename;

    public final Fragments fragments;

    /**
     * Both arguments are checked, and checkNotNull throws on null, so equals, hashCode and
     * toString use them without null tests.
     */
    public CreateNorleRaGrowth(String typename, Fragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "CreateNorleRaGrowth{"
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
      if (o instanceof CreateNorleRaGrowth) {
        CreateNorleRaGrowth that = (CreateNorleRaGrowth) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds both fields as h = ((1000003 ^ typename.hashCode()) * 1000003) ^
      // fragments.hashCode(); int overflow wraps around without error.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    public volatile String cachedToString;

    public volatile int hashCode;

    public volatile boolean hashCodeComputed;

    /**
     * Holds the GrowthData fragment parsed from the same JSON object. The mapper never builds it
     * with a null growthData, and equals and hashCode depend on that.
     */
    public static class Fragments {
      public final GrowthData growthData;

      public Fragments(GrowthData growthData) {
        this.growthData = growthData;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "growthData=" + growthData
          + "}";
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
          return this.growthData.equals(that.growthData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= growthData.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      public volatile String cachedToString;

      public volatile int hashCode;

      public volatile boolean hashCodeComputed;

      /**
       * Holds one GrowthData.Mapper, reused for every object its owning CreateNorleRaGrowthMapper
       * reads.
       */
      public static final class FragmentsCreator {
        public final GrowthData.Mapper growthDataMapper = new GrowthData.Mapper();
      }
    }

    /**
     * Reads __typename first. It then passes FIELDS[1] to readConditional, whose callback receives
     * the type name and maps the fragment fields from the same reader.
     */
    public static final class CreateNorleRaGrowthMapper implements ResponseFieldMapper<CreateNorleRaGrowth> {
      public final Fragments.FragmentsCreator fragmentsCreator = new Fragments.FragmentsCreator();

      @Override
      public CreateNorleRaGrowth map(ResponseReader reader) {
        ResponseReader responseReader = (ResponseReader) reader;
        String typename = responseReader.readString(FIELDS[0]);
        Fragments fragments = (Fragments) responseReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            // The GrowthData fragment is only read for a matching type
            GrowthData growthData;
            // For a type not in GrowthData.POSSIBLE_TYPES, growthData stays null and the check
            // below throws, so the whole parse fails rather than yielding Fragments without data.
            if (GrowthData.POSSIBLE_TYPES.contains(conditionalType)) {
              growthData = fragmentsCreator.growthDataMapper.map(reader);
            } else {
              growthData = null;
            }
            Utils.checkNotNull(growthData, "growthData == null");
            return new Fragments(growthData);
          }
        });
        return new CreateNorleRaGrowth(typename, fragments);
      }
    }
  }
}
