package app.sytalio;

import app.fragment.SytalioEntry;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetNappiesByProfileQuery implements n0.j_2 {
  public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
    @Override
    public String name() {
      return "GetNappiesByProfile";
    }
  };

  public final GetNappiesByProfileQuery.Variables variables;

  public GetNappiesByProfileQuery(String profileId, Boolean scanIndexForward,
      Integer limit, String nextToken) {
    p0.f_2.a(profileId, "profileId == null");
    this.variables = new GetNappiesByProfileQuery.Variables(profileId, scanIndexForward, limit, nextToken);
  }

  @Override
  public String a() {
    return "";
  }

  @Override
  public String c() {
    return "query GetNappiesByProfile($profileId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n"
        + "  listNorleRaNappies(profileId: $profileId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n"
        + "    __typename\n"
        + "    items {\n"
        + "      __typename\n"
        + "      ...SytalioData\n"
        + "    }\n"
        + "    nextToken\n"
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
    return (GetNappiesByProfileQuery.Data) data;
  }

  @Override
  public n0.m_2<GetNappiesByProfileQuery.Data> b() {
    return new GetNappiesByProfileQuery.Data.DataMapper();
  }

  @Override
  public n0.i_2 name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    public String profileId;

    public Boolean scanIndexForward;

    public Integer limit;

    public String nextToken;

    public GetNappiesByProfileQuery build() {
      p0.f_2.a(profileId, "profileId == null");
      return new GetNappiesByProfileQuery(profileId, scanIndexForward, limit, nextToken);
    }
  }

  public static final class Variables extends n0.h_2.b_2 {
    public final String profileId;

    public final Boolean scanIndexForward;

    public final Integer limit;

    public final String nextToken;

    public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

    public Variables(String profileId, Boolean scanIndexForward, Integer limit,
        String nextToken) {
      this.profileId = profileId;
      this.scanIndexForward = scanIndexForward;
      this.limit = limit;
      this.nextToken = nextToken;
      this.variablesMap.put("profileId", profileId);
      this.variablesMap.put("scanIndexForward", scanIndexForward);
      this.variablesMap.put("limit", limit);
      this.variablesMap.put("nextToken", nextToken);
    }

    @Override
    public n0.d_2 a() {
      return new n0.d_2() {
        @Override
        public void a(n0.e_2 writer) {
          writer.a("profileId", profileId);
          writer.f("scanIndexForward", scanIndexForward);
          writer.b("limit", limit);
          writer.a("nextToken", nextToken);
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
      Map<String, Object> arguments = new HashMap<>(4);
      Map<String, Object> profileIdArgument = new HashMap<>(2);
      profileIdArgument.put("kind", "Variable");
      profileIdArgument.put("variableName", "profileId");
      arguments.put("profileId", Collections.unmodifiableMap(profileIdArgument));
      Map<String, Object> nextTokenArgument = new HashMap<>(2);
      nextTokenArgument.put("kind", "Variable");
      nextTokenArgument.put("variableName", "nextToken");
      arguments.put("nextToken", Collections.unmodifiableMap(nextTokenArgument));
      Map<String, Object> limitArgument = new HashMap<>(2);
      limitArgument.put("kind", "Variable");
      limitArgument.put("variableName", "limit");
      arguments.put("limit", Collections.unmodifiableMap(limitArgument));
      Map<String, Object> scanIndexForwardArgument = new HashMap<>(2);
      scanIndexForwardArgument.put("kind", "Variable");
      scanIndexForwardArgument.put("variableName", "scanIndexForward");
      arguments.put("scanIndexForward", Collections.unmodifiableMap(scanIndexForwardArgument));
      fields = new n0.l_2[] {
          n0.l_2.e("listNorleRaNappies", "listNorleRaNappies", Collections.unmodifiableMap(arguments),
              true, Collections.emptyList())
      };
    }

    public final ListNorleRaNappies listNorleRaNappies;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(ListNorleRaNappies listNorleRaNappies) {
      this.listNorleRaNappies = listNorleRaNappies;
    }

    @Override
    public n0.n_2 a() {
      return new n0.n_2() {
        @Override
        public void a(n0.p_2 writer) {
          ((w0.b_2) writer).j(Data.fields[0], listNorleRaNappies != null ? new ListNorleRaNappiesMarshaller(listNorleRaNappies) : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = android.support.v4.media.d_2.a("Data{listNorleRaNappies=").append(listNorleRaNappies)
            .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetNappiesByProfileQuery.Data) {
        GetNappiesByProfileQuery.Data that = (GetNappiesByProfileQuery.Data) o;
        return ((this.listNorleRaNappies == null) ? (that.listNorleRaNappies == null) : this.listNorleRaNappies.equals(that.listNorleRaNappies));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (listNorleRaNappies == null) ? 0 : listNorleRaNappies.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements n0.m_2 {
      public final GetNappiesByProfileQuery.ListNorleRaNappies.ListNorleRaNappiesMapper listNorleRaNappiesMapper = new GetNappiesByProfileQuery.ListNorleRaNappies.ListNorleRaNappiesMapper();

      @Override
      public Object a(n0.o_2 reader) {
        final GetNappiesByProfileDataReader dataReader = new GetNappiesByProfileDataReader(this);

        GetNappiesByProfileQuery.ListNorleRaNappies listNorleRaNappies  = (GetNappiesByProfileQuery.ListNorleRaNappies) ((b1.d_2) reader).f(fields[0], dataReader);

        return new GetNappiesByProfileQuery.Data(listNorleRaNappies);
      }
    }
  }

  public static class ListNorleRaNappies {
    public static final n0.l_2[] fields = new n0.l_2[] {
        n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        n0.l_2.d("items", "items", null, true, Collections.emptyList()),
        n0.l_2.f("nextToken", "nextToken", null, true, Collections.emptyList())
    };

    public final String typename;

    public final List<Item> items;

    public final String nextToken;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public ListNorleRaNappies(String typename, List<Item> items,
        String nextToken) {
      p0.f_2.a(typename, "__typename == null");
      this.typename = typename;
      this.items = items;
      this.nextToken = nextToken;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = androidx.concurrent.futures.a_2.a(android.support.v4.media.d_2.a("ListNorleRaNappies{__typename=")
            .append(typename).append(", items=").append(items).append(", nextToken="), nextToken, "");
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListNorleRaNappies) {
        ListNorleRaNappies that = (ListNorleRaNappies) o;
        return this.typename.equals(that.typename)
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
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= (nextToken == null) ? 0 : nextToken.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ListNorleRaNappiesMapper implements n0.m_2<ListNorleRaNappies> {
      public final GetNappiesByProfileQuery.Item.ItemMapper itemMapper = new GetNappiesByProfileQuery.Item.ItemMapper();

      @Override
      public ListNorleRaNappies a(n0.o_2 reader) {
        b1.d_2 responseReader = (b1.d_2) reader;
        String typename = responseReader.g(fields[0]);
        List items = responseReader.e(fields[1], new n0.o_2.c_2() {
          @Override
          public Object a(n0.o_2.b_2 listItemReader) {
            ItemReader itemReader = new ItemReader(itemMapper);
            return (Item) ((b1.d_2.a_2) listItemReader).a(itemReader);
          }
        });
        String nextToken = responseReader.g(fields[2]);
        return new ListNorleRaNappies(typename, items, nextToken);
      }
    }
  }

  public static class Item {
    public static final n0.l_2[] fields = new n0.l_2[] {
        n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
        n0.l_2.b("__typename", "__typename", Arrays.asList("NorleRaSytalio"))
    };

    public final String typename;

    public final Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Item(String typename, Fragments fragments) {
      p0.f_2.a(typename, "__typename == null");
      this.typename = typename;
      p0.f_2.a(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = android.support.v4.media.d_2.a("Item{__typename=").append(typename).append(", fragments=")
            .append(fragments).append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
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

    public static final class ItemMapper implements n0.m_2<Item> {
      public final GetNappiesByProfileQuery.Item.Fragments.FragmentsMapper fragmentsMapper = new GetNappiesByProfileQuery.Item.Fragments.FragmentsMapper();

      @Override
      public Item a(n0.o_2 reader) {
        b1.d_2 responseReader = (b1.d_2) reader;
        String typename  = responseReader.g(fields[0]);
        Fragments fragments  = (Fragments) responseReader.b(fields[1], new n0.o_2.a_2() {
          @Override
          public Object a(String conditionalType, n0.o_2 reader) {
            Fragments.FragmentsMapper mapper = ItemMapper.this.fragmentsMapper;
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
        return new Item(typename, fragments);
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
