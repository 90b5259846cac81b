package app.sytalio;

import app.fragment.SytalioEntry;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OnCreateSytalioSubscription implements n0.t_2 {
  public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
    @Override
    public String name() {
      return "OnCreateSytalio";
    }
  };

  public final OnCreateSytalioSubscription.Variables variables;

  public OnCreateSytalioSubscription(String profileId) {
    p0.f_2.a(profileId, "profileId == null");
    this.variables = new OnCreateSytalioSubscription.Variables(profileId);
  }

  @Override
  public String a() {
    return "";
  }

  @Override
  public String c() {
    return "subscription OnCreateSytalio($profileId: String!) {\n"
        + "  onCreateNorleRaSytalio(profileId: $profileId) {\n"
        + "    __typename\n"
        + "    ...SytalioData\n"
        + "  }\n"
        + "}\n"
        + "fragment SytalioData on NorleRaSytalio {\n"
        + "  __typename\n"
        + "  epochValue\n"
        + "  profileId\n"
        + "  type\n"
        + "  colour\n"
        + "  texture\n"
        + "  notes\n"
        + "}";
  }


  @Override
  public n0.h_2.b_2 d() {
    return variables;
  }

  @Override
  public Object e(n0.h_2.a_2 data) {
    return (OnCreateSytalioSubscription.Data) data;
  }

  @Override
  public n0.m_2<OnCreateSytalioSubscription.Data> b() {
    return new OnCreateSytalioSubscription.Data.DataMapper();
  }

  @Override
  public n0.i_2 name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    public String profileId;
  }

  public static final class Variables extends n0.h_2.b_2 {
    public final String profileId;

    public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

    public Variables(String profileId) {
      this.profileId = profileId;
      this.variablesMap.put("profileId", profileId);
    }

    @Override
    public n0.d_2 a() {
      return new n0.d_2() {
        @Override
        public void a(n0.e_2 writer) {
          writer.a("profileId", profileId);
        }
      };
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(variablesMap);
    }
  }

  public static class Data implements n0.h_2.a_2 {
    public static final n0.l_2[] fields;

    static {
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> profileIdArgument = new HashMap<>(2);
      profileIdArgument.put("kind", "Variable");
      profileIdArgument.put("variableName", "profileId");
      arguments.put("profileId", Collections.unmodifiableMap(profileIdArgument));
      fields = new n0.l_2[] {
          n0.l_2.e("onCreateNorleRaSytalio", "onCreateNorleRaSytalio", Collections.unmodifiableMap(arguments),
              true, Collections.emptyList())
      };
    }

    public final OnCreateSytalio onCreateNorleRaSytalio;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(OnCreateSytalio onCreateNorleRaSytalio) {
      this.onCreateNorleRaSytalio = onCreateNorleRaSytalio;
    }

    @Override
    public n0.n_2 a() {
      return new n0.n_2() {
        @Override
        public void a(n0.p_2 writer) {
          ((w0.b_2) writer).j(Data.fields[0], onCreateNorleRaSytalio != null ? new OnCreateSytalioMarshaller(onCreateNorleRaSytalio) : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = android.support.v4.media.d_2.a("Data{onCreateNorleRaSytalio=").append(onCreateNorleRaSytalio)
            .append("}").toString();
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
        return ((this.onCreateNorleRaSytalio == null) ? (that.onCreateNorleRaSytalio == null) : this.onCreateNorleRaSytalio.equals(that.onCreateNorleRaSytalio));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (onCreateNorleRaSytalio == null) ? 0 : onCreateNorleRaSytalio.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements n0.m_2 {
      public final OnCreateSytalioSubscription.OnCreateSytalio.OnCreateSytalioMapper onCreateSytalioMapper = new OnCreateSytalioSubscription.OnCreateSytalio.OnCreateSytalioMapper();

      @Override
      public Object a(n0.o_2 reader) {
        final OnCreateSytalioDataReader dataReader = new OnCreateSytalioDataReader(this);

        OnCreateSytalioSubscription.OnCreateSytalio onCreateNorleRaSytalio = (OnCreateSytalioSubscription.OnCreateSytalio) ((b1.d_2) reader).f(fields[0], dataReader);

        return new OnCreateSytalioSubscription.Data(onCreateNorleRaSytalio);
      }
    }
  }

  public static class OnCreateSytalio {
    public static final n0.l_2[] fields = new n0.l_2[] {
        n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        n0.l_2.b("__typename", "__typename", Arrays.asList("NorleRaSytalio"))
    };

    public final String typename;

    public final Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public OnCreateSytalio(String typename, Fragments fragments) {
      p0.f_2.a(typename, "__typename == null");
      this.typename = typename;
      p0.f_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = android.support.v4.media.d_2.a("OnCreateNorleRaSytalio{__typename=").append(typename)
            .append(", fragments=").append(fragments).append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreateSytalio) {
        OnCreateSytalio that = (OnCreateSytalio) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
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

    public static final class OnCreateSytalioMapper implements n0.m_2<OnCreateSytalio> {
      public final OnCreateSytalioSubscription.OnCreateSytalio.Fragments.FragmentsMapper fragmentsMapper = new OnCreateSytalioSubscription.OnCreateSytalio.Fragments.FragmentsMapper();

      @Override
      public OnCreateSytalio a(n0.o_2 reader) {
        b1.d_2 responseReader = (b1.d_2) reader;
        String typename  = responseReader.g(fields[0]);
        Fragments fragments  = (Fragments) responseReader.b(fields[1], new n0.o_2.a_2() {
          @Override
          public Object a(String conditionalType, n0.o_2 reader) {
            Fragments.FragmentsMapper mapper = OnCreateSytalioMapper.this.fragmentsMapper;
            SytalioEntry sytalioData;
            if (SytalioEntry.POSSIBLE_TYPES.contains(conditionalType)) {
              sytalioData = mapper.sytalioEntryMapper.a(reader);
            } else {
              sytalioData = null;
            }
            p0.f_2.a(sytalioData, "sytalioData == null");
            return new Fragments(sytalioData);
          }
        });
        return new OnCreateSytalio(typename, fragments);
      }
    }

    public static class Fragments {
      public final SytalioEntry sytalioData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public Fragments(SytalioEntry sytalioData) {
        this.sytalioData = sytalioData;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = android.support.v4.media.d_2.a("Fragments{sytalioData=").append(sytalioData).append("}")
              .toString();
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
          return this.sytalioData.equals(that.sytalioData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sytalioData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      // Holds the mapper for the SytalioData fragment.
      public static final class FragmentsMapper {
        public final SytalioEntry.Mapper sytalioEntryMapper = new SytalioEntry.Mapper();
      }
    }
  }
}
