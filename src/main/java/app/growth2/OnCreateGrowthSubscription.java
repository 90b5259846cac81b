package app.growth2;

import growth.GrowthData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Realtime NorleRaGrowth data, onCreate only (not get all)
 */
public final class OnCreateGrowthSubscription implements n0.t_2 {
  public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
    @Override
    public String name() {
      return "OnCreateGrowth";
    }
  };

  public final OnCreateGrowthSubscription.OnCreateVariables variables;

  public OnCreateGrowthSubscription(String profileId) {
    p0.f_2.a(profileId, "profileId == null");
    variables = new OnCreateGrowthSubscription.OnCreateVariables(profileId);
  }

  @Override
  public String a() {
    return "";
  }

  @Override
  public String c() {
    return "subscription OnCreateGrowth($profileId: String!) {\n"
        + "  onCreateNorleRaGrowth(profileId: $profileId) {\n"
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
  public n0.m_2<OnCreateGrowthSubscription.OnCreateData> b() {
    return new OnCreateGrowthSubscription.OnCreateData.OnCreateDataMapper();
  }

  @Override
  public n0.i_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public n0.h_2.b_2 d() {
    return variables;
  }

  @Override
  public Object e(n0.h_2.a_2 data) {
    return (OnCreateGrowthSubscription.OnCreateData) data;
  }

  public static final class OnCreateVariables extends n0.h_2.b_2 {
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String profileId;

    public OnCreateVariables(String profileId) {
      this.profileId = profileId;

      this.valueMap.put("profileId", profileId);
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public n0.d_2 a() {
      return new n0.d_2() {
        @Override
        public void a(
            n0.e_2 writer) {
          writer.a("profileId", profileId);
        }
      };
    }
  }

  public static final class OnCreateBuilder {
    public String profileId;
  }

  public static class OnCreateData implements n0.h_2.a_2 {
    public static final n0.l_2[] FIELDS;

    static {
      n0.l_2[] fields = new n0.l_2[1];
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> profileIdArgument = new HashMap<>(2);
      profileIdArgument.put("kind", "Variable");
      profileIdArgument.put("variableName", "profileId");
      arguments.put("profileId", Collections.unmodifiableMap(profileIdArgument));
      fields[0] = n0.l_2.e("onCreateNorleRaGrowth", "onCreateNorleRaGrowth",
          Collections.unmodifiableMap(arguments), true, Collections.emptyList());
      FIELDS = fields;
    }

    public final OnCreateItem onCreateNorleRaGrowth;

    public volatile String toStringCache;

    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    public OnCreateData(OnCreateItem onCreateNorleRaGrowth) {
      this.onCreateNorleRaGrowth = onCreateNorleRaGrowth;
    }

    @Override
    public n0.n_2 a() {
      return new n0.n_2() {
        @Override
        public void a(
            n0.p_2 writer) {
          ((w0.b_2) writer).j(FIELDS[0], onCreateNorleRaGrowth != null ? new OnCreateItemMarshaller(onCreateNorleRaGrowth) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
            + "onCreateNorleRaGrowth=" + onCreateNorleRaGrowth
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreateGrowthSubscription.OnCreateData) {
        OnCreateGrowthSubscription.OnCreateData that = (OnCreateGrowthSubscription.OnCreateData) o;
        return ((this.onCreateNorleRaGrowth == null) ? (that.onCreateNorleRaGrowth == null) : this.onCreateNorleRaGrowth.equals(that.onCreateNorleRaGrowth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (onCreateNorleRaGrowth == null) ? 0 : onCreateNorleRaGrowth.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class OnCreateDataMapper implements n0.m_2 {
      public final OnCreateItem.OnCreateItemMapper onCreateNorleRaGrowthFieldMapper = new OnCreateItem.OnCreateItemMapper();

      @Override
      public Object a(n0.o_2 reader) {
        final OnCreateItem onCreateNorleRaGrowth = (OnCreateItem) ((b1.d_2) reader).f(FIELDS[0], new OnCreateDataReader(this));
        return new OnCreateGrowthSubscription.OnCreateData(onCreateNorleRaGrowth);
      }
    }
  }

  public static class OnCreateItem {
    public static final n0.l_2[] FIELDS = new n0.l_2[] {
      n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
      n0.l_2.b("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
    };

    public final String __typename;

    public final OnCreateItem.OnCreateFragments fragments;

    public volatile String toStringCache;

    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    public OnCreateItem(String __typename,
        OnCreateItem.OnCreateFragments fragments) {
      p0.f_2.a(__typename, "__typename == null");
      this.__typename = __typename;
      p0.f_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "OnCreateNorleRaGrowth{"
            + "__typename=" + __typename + ", "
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
      if (o instanceof OnCreateGrowthSubscription.OnCreateItem) {
        OnCreateGrowthSubscription.OnCreateItem that = (OnCreateGrowthSubscription.OnCreateItem) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class OnCreateItemMapper implements n0.m_2<OnCreateGrowthSubscription.OnCreateItem> {
      public final OnCreateFragments.OnCreateFragmentsCreator fragmentsFieldMapper = new OnCreateFragments.OnCreateFragmentsCreator();

      @Override
      public OnCreateGrowthSubscription.OnCreateItem a(n0.o_2 responseReader) {
        final b1.d_2 reader = (b1.d_2) responseReader;
        final String __typename = reader.g(FIELDS[0]);
        OnCreateFragments fragments = (OnCreateFragments) reader.b(FIELDS[1], new n0.o_2.a_2() {
          @Override
          public Object a(String conditionalType, n0.o_2 conditionalReader) {
            // The fragment is only read when the response type is one it applies to
            GrowthData growthData = null;
            if (GrowthData.POSSIBLE_TYPES.contains(conditionalType)) {
              growthData = fragmentsFieldMapper.growthDataFieldMapper.a(conditionalReader);
            }
            p0.f_2.a(growthData, "growthData == null");
            return new OnCreateFragments(growthData);
          }
        });
        return new OnCreateGrowthSubscription.OnCreateItem(__typename, fragments);
      }
    }

    public static class OnCreateFragments {
      public final GrowthData growthData;

      public volatile String toStringCache;

      public volatile int hashCodeCache;

      public volatile boolean hashCodeComputed;

      public OnCreateFragments(GrowthData growthData) {
        this.growthData = growthData;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
              + "growthData=" + growthData
              + "}";
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof OnCreateItem.OnCreateFragments) {
          OnCreateItem.OnCreateFragments that = (OnCreateItem.OnCreateFragments) o;
          return this.growthData.equals(that.growthData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.growthData.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      public static final class OnCreateFragmentsCreator {
        public final GrowthData.Mapper growthDataFieldMapper = new GrowthData.Mapper();
      }
    }
  }
}
