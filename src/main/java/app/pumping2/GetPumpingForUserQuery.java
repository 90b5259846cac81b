package app.pumping2;

import fragment.PumpingData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetPumpingForUserQuery implements n0.j_2 {

  public final GetPumpingVariables variables;
  public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
    @Override
    public String name() {
      return "GetPumpingForUser";
    }
  };
  private static final String OPERATION_ID = "";
  private static final String QUERY_DOCUMENT = "query GetPumpingForUser($userId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n"
      + "  listNorleRaPumpings(userId: $userId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n"
      + "    __typename\n"
      + "    items {\n"
      + "      __typename\n"
      + "      ...PumpingData\n"
      + "    }\n"
      + "    nextToken\n"
      + "  }\n"
      + "}\n"
      + "fragment PumpingData on NorleRaPumping {\n"
      + "  __typename\n"
      + "  epochValue\n"
      + "  userId\n"
      + "  notes\n"
      + "  leftQuantity\n"
      + "  rightQuantity\n"
      + "  totalTime\n"
      + "}";

  public GetPumpingForUserQuery(String userId, Boolean scanIndexForward, Integer limit, String nextToken) {
    p0.f_2.a(userId, "userId == null");

    this.variables = new GetPumpingVariables(userId, scanIndexForward, limit, nextToken);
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
  public n0.m_2<GetPumpingData> b() {
    return new GetPumpingData.GetPumpingDataMapper();
  }

  @Override
  public Object e(n0.h_2.a_2 data) {
    return (GetPumpingData) data;
  }

  @Override
  public n0.i_2 name() {
    return OPERATION_NAME;
  }

  public static final class GetPumpingVariables extends n0.h_2.b_2 {
    public final String userId;

    public final Boolean scanIndexForward;

    public final Integer limit;

    public final String nextToken;

    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public GetPumpingVariables(String userId, Boolean scanIndexForward,
        Integer limit, String nextToken) {
      this.userId = userId;
      this.scanIndexForward = scanIndexForward;
      this.limit = limit;
      this.nextToken = nextToken;
      this.valueMap.put("userId", userId);
      this.valueMap.put("scanIndexForward", scanIndexForward);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", nextToken);
    }

    @Override
    public Map<String, Object> b() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public n0.d_2 a() {
      return new n0.d_2() {
        @Override
        public void a(n0.e_2 writer) {
          writer.a("userId", userId);
          writer.f("scanIndexForward", scanIndexForward);
          writer.b("limit", limit);
          writer.a("nextToken", nextToken);
        }
      };
    }
  }

  public static class GetPumpingData implements n0.h_2.a_2 {
    public final PumpingList pumpings;

    public static final n0.l_2[] $responseFields;

    // The field's arguments are bound to the operation's variables.
    static {
      n0.l_2[] responseFields = new n0.l_2[1];
      Map<String, Object> arguments = new HashMap<>(4);
      Map<String, Object> nextTokenArgument = new HashMap<>(2);
      nextTokenArgument.put("kind", "Variable");
      nextTokenArgument.put("variableName", "nextToken");
      arguments.put("nextToken", Collections.unmodifiableMap(nextTokenArgument));
      Map<String, Object> limitArgument = new HashMap<>(2);
      limitArgument.put("kind", "Variable");
      limitArgument.put("variableName", "limit");
      arguments.put("limit", Collections.unmodifiableMap(limitArgument));
      Map<String, Object> userIdArgument = new HashMap<>(2);
      userIdArgument.put("kind", "Variable");
      userIdArgument.put("variableName", "userId");
      arguments.put("userId", Collections.unmodifiableMap(userIdArgument));
      Map<String, Object> scanIndexForwardArgument = new HashMap<>(2);
      scanIndexForwardArgument.put("kind", "Variable");
      scanIndexForwardArgument.put("variableName", "scanIndexForward");
      arguments.put("scanIndexForward", Collections.unmodifiableMap(scanIndexForwardArgument));
      responseFields[0] = n0.l_2.e("listNorleRaPumpings", "listNorleRaPumpings",
          Collections.unmodifiableMap(arguments), true, Collections.emptyList());
      $responseFields = responseFields;
    }

    public GetPumpingData(PumpingList pumpings) {
      this.pumpings = pumpings;
    }

    @Override
    public n0.n_2 a() {
      return new n0.n_2() {
        @Override
        public void a(n0.p_2 writer) {
          ((w0.b_2) writer).j($responseFields[0], pumpings != null ? new PumpingListWriter(pumpings) : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = android.support.v4.media.d_2.a("Data{listNorleRaPumpings=").append(pumpings)
            .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetPumpingData) {
        GetPumpingData that = (GetPumpingData) o;
        return ((this.pumpings == null) ? (that.pumpings == null) : this.pumpings.equals(that.pumpings));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (pumpings == null) ? 0 : pumpings.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public static final class GetPumpingDataMapper implements n0.m_2 {
      public final PumpingList.PumpingListMapper pumpingListFieldMapper = new PumpingList.PumpingListMapper();

      @Override
      public Object a(n0.o_2 reader) {
        final GetPumpingDataFieldReader pumpings1Reader = new GetPumpingDataFieldReader(this);

        return new GetPumpingData(
            (PumpingList) ((b1.d_2) reader).f($responseFields[0], pumpings1Reader)
        );
      }
    }
  }

  public static class PumpingList {
    public final String __typename;

    public final List<PumpingItem> items;

    public final String nextToken;

    public static final n0.l_2[] $responseFields = {
        n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        n0.l_2.d("items", "items", null, true, Collections.emptyList()),
        n0.l_2.f("nextToken", "nextToken", null, true, Collections.emptyList())
    };

    public PumpingList(String __typename, List<PumpingItem> items,
        String nextToken) {
      p0.f_2.a(__typename, "__typename == null");
      this.__typename = __typename;
      this.items = items;
      this.nextToken = nextToken;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = androidx.concurrent.futures.a_2.a(
            android.support.v4.media.d_2.a("ListNorleRaPumpings{__typename=").append(__typename)
                .append(", items=").append(items).append(", nextToken="), nextToken, "");
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PumpingList) {
        PumpingList that = (PumpingList) o;
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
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
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= (nextToken == null) ? 0 : nextToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public static final class PumpingListMapper implements n0.m_2<PumpingList> {
      public final PumpingItem.ItemMapper itemFieldMapper = new PumpingItem.ItemMapper();

      @Override
      public PumpingList a(n0.o_2 reader) {
        b1.d_2 responseReader = (b1.d_2) reader;
        String __typename = responseReader.g($responseFields[0]);
        final n0.o_2.c_2 itemsReader = new n0.o_2.c_2() {
          @Override
          public Object a(n0.o_2.b_2 listItemReader) {
            PumpingItemFieldReader itemReader = new PumpingItemFieldReader(itemFieldMapper);
            return (PumpingItem) ((b1.d_2.a_2) listItemReader).a(itemReader);
          }
        };

        return new PumpingList(__typename,
            responseReader.e($responseFields[1], itemsReader),
            responseReader.g($responseFields[2])
        );
      }
    }
  }

  public static class PumpingItem {
    public final String __typename;

    public final Fragments fragments;

    public static final n0.l_2[] $responseFields = {
        n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        n0.l_2.b("__typename", "__typename", Arrays.asList("NorleRaPumping"))
    };

    public PumpingItem(String __typename, Fragments fragments) {
      p0.f_2.a(__typename, "__typename == null");
      this.__typename = __typename;
      p0.f_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = android.support.v4.media.d_2.a("Item{__typename=").append(__typename)
            .append(", fragments=").append(fragments).append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PumpingItem) {
        PumpingItem that = (PumpingItem) o;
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

    public static final class ItemMapper implements n0.m_2<PumpingItem> {
      public final Fragments.FragmentsFactory fragmentsFactoryFactory = new Fragments.FragmentsFactory();

      @Override
      public PumpingItem a(n0.o_2 reader) {
        b1.d_2 responseReader = (b1.d_2) reader;
        return new PumpingItem(responseReader.g($responseFields[0]),
            (Fragments) responseReader.b(($responseFields[1]), new n0.o_2.a_2() {
              @Override
              public Object a(String conditionalType, n0.o_2 fragmentReader) {
                // The fragment is only read when the type condition matches.
                PumpingData pumpingDataFragment = null;
                if (PumpingData.POSSIBLE_TYPES.contains(conditionalType)) {
                  pumpingDataFragment = fragmentsFactoryFactory.pumpingData.a(fragmentReader);
                }
                p0.f_2.a(pumpingDataFragment, "pumpingData == null");
                return new Fragments(pumpingDataFragment);
              }
            })
        );
      }
    }

    public static class Fragments {
      public final PumpingData pumpingData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public Fragments(PumpingData pumpingData) {
        this.pumpingData = pumpingData;
      }

      @Override public String toString() {
        if ($toString == null) {
          $toString = android.support.v4.media.d_2.a("Fragments{pumpingData=").append(pumpingData)
              .append("}").toString();
        }
        return $toString;
      }

      @Override public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.pumpingData.equals(that.pumpingData);
        }
        return false;
      }

      @Override public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= pumpingData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsFactory {
        public final PumpingData.PumpingDataMapper pumpingData = new PumpingData.PumpingDataMapper();
      }
    }
  }

  public static final class Builder {
    public String userId;

    public Boolean scanIndexForward;

    public Integer limit;

    public String nextToken;

    public GetPumpingForUserQuery build() {
      p0.f_2.a(userId, "userId == null");
      return new GetPumpingForUserQuery(userId, scanIndexForward, limit, nextToken);
    }
  }
}
