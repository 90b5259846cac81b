package app.growth2;

import growth.GrowthData;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import type.AddGrowthInput;
import type.AddGrowthInputMarshaller;

/**
 * Mutation that sends one AddGrowthInput and reads back the created record through the GrowthData
 * fragment.
 */
public final class AddGrowthMutation implements n0.g_2 {
  public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
    @Override
    public String name() {
      return "AddGrowth";
    }
  };

  public final AddGrowthMutation.AddGrowthVariables variables;

  public AddGrowthMutation(AddGrowthInput input) {
    // The input is checked with the message "input == null" before the variables object is built,
    // so the variables never hold it unchecked.
    p0.f_2.a(input, "input == null");
    variables = new AddGrowthMutation.AddGrowthVariables(input);
  }

  @Override
  public String a() {
    return "1fc06354d1d7c75609f686d5291a3c4b72984d8eb577e1a95016f5b675599f44";
  }

  @Override
  public String c() {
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
  public n0.i_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public AddGrowthData e(n0.h_2.a_2 data) {
    return (AddGrowthData) data;
  }

  @Override
  public n0.m_2<AddGrowthData> b() {
    return new AddGrowthData.AddGrowthDataMapper();
  }

  @Override
  public n0.h_2.b_2 d() {
    return variables;
  }


  @SuppressWarnings("ALL")
  public static final class AddGrowthBuilder {
    public AddGrowthInput input;

  }

  @SuppressWarnings("ALL")
  public static final class AddGrowthVariables extends n0.h_2.b_2 {
    public final AddGrowthInput input;

    /**
     * Transient keeps the map out of Java serialization. LinkedHashMap keeps variables in
     * insertion order.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public AddGrowthVariables(AddGrowthInput input) {
      this.input = input;
      valueMap.put("input", input);
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view. Any later put to valueMap would still show through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public n0.d_2 a() {
      return new n0.d_2() {
        @Override
        public void a(n0.e_2 writer) {
          // The name "input" must match $input in the query text, or the server sees no variable.
          writer.e("input", new AddGrowthInputMarshaller(input));
        }
      };
    }
  }

  @SuppressWarnings("ALL")
  public static class AddGrowthData implements n0.h_2.a_2 {
    public static final n0.l_2[] FIELDS;

    static {
      // One root field. Its "input" argument is recorded as a reference to the variable, not as a
      // literal value.
      n0.l_2[] fields = new n0.l_2[1];
      Map arguments = new HashMap<>(1);
      Map variable = new HashMap<>(2);
      variable.put("kind", "Variable");
      variable.put("variableName", "input");
      arguments.put("input", Collections.unmodifiableMap(variable));
      fields[0] = n0.l_2.e("createNorleRaGrowth", "createNorleRaGrowth", Collections.unmodifiableMap(arguments),
          true, Collections.emptyList());
      FIELDS = fields;
    }

    /**
     * May be null. equals, hashCode and the marshaller below all handle that case.
     */
    public final CreateNorleRaGrowth createNorleRaGrowth;

    public AddGrowthData(CreateNorleRaGrowth createNorleRaGrowth) {
      this.createNorleRaGrowth = createNorleRaGrowth;
    }

    @Override
    public n0.n_2 a() {
      // A null result is written as null rather than wrapped in a marshaller.
      return new n0.n_2() {
        @Override
        public void a(n0.p_2 writer) {
          ((w0.b_2) writer).j(FIELDS[0], createNorleRaGrowth != null ? new CreateNorleRaGrowthMarshaller(createNorleRaGrowth) : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached, which is valid because every field is final. Two threads racing
      // here build equal strings.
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
        return ((this.createNorleRaGrowth == null) ? (that.createNorleRaGrowth == null) : this.createNorleRaGrowth.equals(that.createNorleRaGrowth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Memoized hash: (1 * 1000003) ^ child hash. A null child gives 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (createNorleRaGrowth == null) ? 0 : createNorleRaGrowth.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    public volatile String cachedToString;

    public volatile int hashCode;

    public volatile boolean hashCodeComputed;

    public static final class AddGrowthDataMapper implements n0.m_2 {
      public final AddGrowthMutation.CreateNorleRaGrowth.CreateNorleRaGrowthMapper createNorleRaGrowthMapper = new AddGrowthMutation.CreateNorleRaGrowth.CreateNorleRaGrowthMapper();

      @Override
      public Object a(n0.o_2 reader) {
        // Field 0 is read through AddGrowthDataReader, which calls back into this mapper's nested
        // mapper.
        return new AddGrowthData((AddGrowthMutation.CreateNorleRaGrowth) ((b1.d_2) reader).f(FIELDS[0], new AddGrowthDataReader(this)));
      }
    }
  }

  @SuppressWarnings("ALL")
  public static class CreateNorleRaGrowth {
    /**
     * __typename appears twice. It is first read as a plain string, then as a fragment condition
     * limited to NorleRaGrowth. The mapper relies on this order.
     */
    public static final n0.l_2[] FIELDS = {
        n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        n0.l_2.b("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
    };

    public final String typename;

    public final Fragments fragments;

    public CreateNorleRaGrowth(String typename, Fragments fragments) {
      // Both values are required. equals and hashCode dereference them without null checks.
      p0.f_2.a(typename, "__typename == null");
      this.typename = typename;
      p0.f_2.a(fragments, "fragments == null");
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        // Each step multiplies by 1000003 and XORs in the next field. Int overflow wraps, which is
        // harmless for hashing.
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

    public static class Fragments {
      /**
       * Never null when built by the mapper below. equals and hashCode depend on that.
       */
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

      public static final class FragmentsCreator {
        public final GrowthData.Mapper growthDataMapper = new GrowthData.Mapper();
      }
    }

    public static final class CreateNorleRaGrowthMapper implements n0.m_2<CreateNorleRaGrowth> {
      public final Fragments.FragmentsCreator fragmentsCreator = new Fragments.FragmentsCreator();

      @Override
      public CreateNorleRaGrowth a(n0.o_2 reader) {
        b1.d_2 responseReader = (b1.d_2) reader;
        String typename = responseReader.g(FIELDS[0]);
        Fragments fragments = (Fragments) responseReader.b(FIELDS[1], new n0.o_2.a_2() {
          @Override
          public Object a(String conditionalType, n0.o_2 reader) {
            // The GrowthData fragment is only read for a matching type
            GrowthData growthData;
            // For any other type growthData stays null. The check that follows then rejects it, so
            // an unexpected type fails the whole read.
            if (GrowthData.POSSIBLE_TYPES.contains(conditionalType)) {
              growthData = fragmentsCreator.growthDataMapper.a(reader);
            } else {
              growthData = null;
            }
            p0.f_2.a(growthData, "growthData == null");
            return new Fragments(growthData);
          }
        });
        return new CreateNorleRaGrowth(typename, fragments);
      }
    }
  }
}
