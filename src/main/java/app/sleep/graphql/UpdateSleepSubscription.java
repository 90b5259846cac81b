package app.sleep.graphql;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import sleep.SleepData;

/**
 * Subscription OnUpdateSleep for one profileId. Each event is read as the NorleRaSleepData
 * object together with its SleepData fragment.
 */
public final class UpdateSleepSubscription implements n0.t_2 {
  public static final String OPERATION_ID =
      "f7c9a7c7e9f9d94713b308694639304a9f2157b557ff6ed68e509a7d62277c0f";

  /**
   * The root field name, its profileId argument and the type condition NorleRaSleepData must
   * match Data.FIELDS and OnUpdateNorleRaSleepData.FIELDS. Those arrays drive reading and
   * writing the response.
   */
  public static final String QUERY_DOCUMENT = "subscription OnUpdateSleep($profileId: String!) {\n"
      + "  onUpdateNorleRaSleepData(profileId: $profileId) {\n"
      + "    __typename\n"
      + "    ...SleepData\n"
      + "  }\n"
      + "}\n"
      + "fragment SleepData on NorleRaSleepData {\n"
      + "  __typename\n"
      + "  profileId\n"
      + "  sleepDate\n"
      + "  sleepMetaData\n"
      + "  avgBreathRate\n"
      + "  avgHeartRate\n"
      + "  sleepData\n"
      + "}";

  public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
    @Override
    public String name() {
      return "OnUpdateSleep";
    }
  };

  public final Variables variables;

  public UpdateSleepSubscription(String profileId) {
    // The document declares $profileId as String!, so the value goes through p0.f_2.a before
    // Variables is built.
    p0.f_2.a(profileId, "profileId == null");
    variables = new Variables(profileId);
  }

  @Override
  public String a() {
    return OPERATION_ID;
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public n0.h_2.b_2 d() {
    return variables;
  }

  @Override
  public n0.m_2<UpdateSleepSubscription.Data> b() {
    return new UpdateSleepSubscription.Data.Mapper();
  }

  @Override
  public Object e(n0.h_2.a_2 data) {
    // The cast raises ClassCastException for any data object that is not
    // UpdateSleepSubscription.Data.
    return (UpdateSleepSubscription.Data) data;
  }

  @Override
  public n0.i_2 name() {
    return OPERATION_NAME;
  }

  public static final class Builder  {
    public String text;
  }

  public static final class Variables extends n0.h_2.b_2 {
    /**
     * LinkedHashMap keeps variables in insertion order. The key must equal the $profileId name in
     * QUERY_DOCUMENT and the name written in a().
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String profileId;

    public Variables(String profileId) {
      this.profileId = profileId;
      this.valueMap.put("profileId", profileId);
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
      // Callers get a read-only view, so they cannot change the variables sent with the operation.
      return Collections.unmodifiableMap(valueMap);
    }

  }

  public static class Data implements n0.h_2.a_2 {
    public static final n0.l_2[] FIELDS;

    static {
      Map<String, Object> _arguments_onUpdateNorleRaSleepData_0 = new HashMap<>(1);
      Map<String, Object> profileIdArgument = new HashMap<>(2);
      // Marks the argument as a reference to the operation variable profileId, not a literal
      // value.
      profileIdArgument.put("kind", "Variable");
      profileIdArgument.put("variableName", "profileId");
      _arguments_onUpdateNorleRaSleepData_0.put("profileId", Collections.unmodifiableMap(profileIdArgument));

      FIELDS = new n0.l_2[] {
          n0.l_2.e("onUpdateNorleRaSleepData", "onUpdateNorleRaSleepData",
              Collections.unmodifiableMap(_arguments_onUpdateNorleRaSleepData_0), true, Collections.emptyList())
      };
    }

    public final OnUpdateNorleRaSleepData onUpdateNorleRaSleepData;

    public volatile String stringCache;

    public volatile int hashCode;

    public volatile boolean hashCodeComputed;

    /**
     * Null is accepted here. toString, equals, hashCode and a() all handle a missing
     * onUpdateNorleRaSleepData.
     */
    public Data(UpdateSleepSubscription.OnUpdateNorleRaSleepData onUpdateNorleRaSleepData) {
      this.onUpdateNorleRaSleepData = onUpdateNorleRaSleepData;

    }

    @Override
    public n0.n_2 a() {
      // An absent field is written as null rather than passed to an UpdateDataMarshaller.
      return new n0.n_2() {
        @Override
        public void a(n0.p_2 writer) {
          ((w0.b_2) writer).j(FIELDS[0], onUpdateNorleRaSleepData != null ? new UpdateDataMarshaller(onUpdateNorleRaSleepData) : null);

        }
      };
    }

    @Override
    public String toString() {
      // The fields are final, so the string built once stays valid. Two racing threads only build
      // the same text twice.
      if (stringCache == null) {
        stringCache = "Data{"
            + "onUpdateNorleRaSleepData=" + onUpdateNorleRaSleepData
            + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSleepSubscription.Data) {
        UpdateSleepSubscription.Data that = (UpdateSleepSubscription.Data) o;
        return ((this.onUpdateNorleRaSleepData == null) ? (that.onUpdateNorleRaSleepData == null) : this.onUpdateNorleRaSleepData.equals(that.onUpdateNorleRaSleepData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // hashCodeComputed is written after hashCode and both are volatile, so a thread that sees
      // true also sees the stored hash.
      if (!hashCodeComputed) {
        int h = 1;

        // With a null field the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (onUpdateNorleRaSleepData == null) ? 0 : onUpdateNorleRaSleepData.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }


    public static final class Mapper implements n0.m_2 {
      public final UpdateSleepSubscription.OnUpdateNorleRaSleepData.Mapper dataFieldMapper = new UpdateSleepSubscription.OnUpdateNorleRaSleepData.Mapper();

      @Override
      public Object a(n0.o_2 reader) {

        b1.d_2 responseReader = (b1.d_2) reader;
        // Nested reads of the root field are routed back through this mapper's dataFieldMapper.
        UpdateDataFieldMapper _result_onUpdateNorleRaSleepData = new UpdateDataFieldMapper(this);

        // The result is cast to OnUpdateNorleRaSleepData. Data also accepts null here.
        final OnUpdateNorleRaSleepData onUpdateNorleRaSleepData = (OnUpdateNorleRaSleepData) responseReader.f(FIELDS[0], _result_onUpdateNorleRaSleepData);
        return new UpdateSleepSubscription.Data(onUpdateNorleRaSleepData);
      }
    }
  }

  public static class OnUpdateNorleRaSleepData {
    public static final n0.l_2[] FIELDS;

    static {
      // FIELDS[0] reads the plain __typename, and FIELDS[1] carries the type condition used to
      // pick fragments. The mapper and the marshaller index this order.
      FIELDS = new n0.l_2[] {
          n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
          n0.l_2.b("__typename", "__typename", Arrays.asList(new String[] {"NorleRaSleepData"}))
      };
    }

    public final String typename;

    public final UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments fragments;

    public volatile String stringCache;

    public volatile int hashCode;

    public volatile boolean hashCodeComputed;

    public OnUpdateNorleRaSleepData(String typename, UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments fragments) {
      // equals and hashCode dereference typename and fragments without null checks.
      p0.f_2.a(typename, "__typename == null");
      this.typename = typename;
      p0.f_2.a(fragments, "fragments == null");
      this.fragments = fragments;

    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "OnUpdateNorleRaSleepData{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateSleepSubscription.OnUpdateNorleRaSleepData) {
        UpdateSleepSubscription.OnUpdateNorleRaSleepData that = (UpdateSleepSubscription.OnUpdateNorleRaSleepData) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        // This is a multiply-xor mix with 1000003. Int overflow wraps silently, which is fine for
        // a hash.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    public static final class Mapper implements n0.m_2<UpdateSleepSubscription.OnUpdateNorleRaSleepData> {
      public final UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments.Mapper fragmentsFieldMapper = new UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments.Mapper();

      @Override
      public UpdateSleepSubscription.OnUpdateNorleRaSleepData a(n0.o_2 reader) {

        b1.d_2 responseReader = (b1.d_2) reader;
        final String typename = responseReader.g(FIELDS[0]);
        UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments fragments = (Fragments) responseReader.b(FIELDS[1], new n0.o_2.a_2() {
          @Override
          public Object a(String conditionalType, n0.o_2 reader) {
            // The SleepData fragment is only read when the concrete type matches it
            SleepData sleepData = null;
            if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
              sleepData = fragmentsFieldMapper.sleepDataFieldMapper.a(reader);
            }
            // A conditionalType outside SleepData.POSSIBLE_TYPES reaches this check with sleepData
            // still null.
            p0.f_2.a(sleepData, "sleepData == null");
            return new UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments(sleepData);
          }
        });
        return new UpdateSleepSubscription.OnUpdateNorleRaSleepData(typename, fragments);
      }
    }

    /**
     * Holds the fragments spread into this selection, which here is only SleepData.
     */
    public static class Fragments {
      public final SleepData sleepData;

      public volatile String stringCache;

      public volatile int hashCode;

      public volatile boolean hashCodeComputed;

      public Fragments(SleepData sleepData) {
        this.sleepData = sleepData;

      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
              + "sleepData=" + sleepData
              + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments) {
          UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments that = (UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments) o;
          return this.sleepData.equals(that.sleepData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= sleepData.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      public static final class Mapper {
        public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();
      }


    }
  }
}
