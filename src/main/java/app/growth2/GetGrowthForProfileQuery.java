/*
 * Describes one paged GraphQL query for a profile's growth records and turns its JSON response
 * into immutable value objects. The query holds its Variables and the text it sends, and
 * responseFieldMapper gives a DataMapper. That mapper reads the single listNorleRaGrowths object
 * through DataReader and ListNorleRaGrowthsMapper, whose items each go through ItemReader and
 * ItemMapper to a GrowthData fragment. Each FIELDS array lists response fields in the order the
 * mappers read them and ListMarshaller and ItemMarshaller write them back. The value classes fill
 * their toString and hashCode caches lazily in volatile fields, on first call.
 */
package app.growth2;

import growth.GrowthData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import java.io.IOException;

public final class GetGrowthForProfileQuery implements Query {
  /**
   * Fixed operation name returned by name(); it matches the name declared in the query text below.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetGrowthForProfile";
    }
  };

  public final GetGrowthForProfileQuery.Variables variables;

  /**
   * profileId is required (declared String! in the query text) and checkNotNull throws when it is
   * null; scanIndexForward, limit and nextToken may be null and pass straight into Variables.
   */
  public GetGrowthForProfileQuery(String profileId, Boolean scanIndexForward, Integer limit,
      String nextToken) {
    Utils.checkNotNull(profileId, "profileId == null");
    variables = new GetGrowthForProfileQuery.Variables(profileId, scanIndexForward, limit, nextToken);
  }

  @Override
  public String operationId() {
    return "";
  }

  @Override
  public String queryDocument() {
    // Text sent with the request: listNorleRaGrowths takes all four variables and returns items
    // plus a nextToken, and each item spreads the GrowthData fragment defined after the query. The
    // __typename selected on each item is what ItemMapper checks before it reads the fragment.
    return "query GetGrowthForProfile($profileId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n"
        + "  listNorleRaGrowths(profileId: $profileId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n"
        + "    __typename\n"
        + "    items {\n"
        + "      __typename\n"
        + "      ...GrowthData\n"
        + "    }\n"
        + "    nextToken\n"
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
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A new mapper on each call; it carries the nested ListNorleRaGrowthsMapper and, through it,
    // the item and GrowthData mappers.
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // Cast only; any Operation.Data that is not this query's Data throws ClassCastException here.
    return (Data) data;
  }

  /**
   * Holds the four query variables both as fields and in valueMap; both are filled once in the
   * constructor and not changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order profileId, scanIndexForward, limit, nextToken and
     * accepts the null values of the optional variables. Being transient, it is left out of Java
     * serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String profileId;

    public final Boolean scanIndexForward;

    public final Integer limit;

    public final String nextToken;

    public Variables(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
      this.profileId = profileId;
      this.scanIndexForward = scanIndexForward;
      this.limit = limit;
      this.nextToken = nextToken;

      this.valueMap.put("profileId", profileId);
      this.valueMap.put("scanIndexForward", scanIndexForward);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", nextToken);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view: writes through it throw UnsupportedOperationException, while
      // it still reflects the backing map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable under its query name with the writer method for its GraphQL type; the
      // names must match the variable names declared in queryDocument.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(
            InputFieldWriter writer) throws IOException {
          writer.writeString("profileId", profileId);
          writer.writeBoolean("scanIndexForward", scanIndexForward);
          writer.writeInt("limit", limit);
          writer.writeString("nextToken", nextToken);
        }
      };
    }
  }

  /**
   * Mutable holder for the constructor arguments; build checks profileId before calling the
   * constructor, which checks it again, so a missing profileId fails with the same message either
   * way.
   */
  public static final class Builder {
    public String profileId;

    public Boolean scanIndexForward;

    public Integer limit;

    public String nextToken;

    public GetGrowthForProfileQuery build() {
      Utils.checkNotNull(profileId, "profileId == null");
      return new GetGrowthForProfileQuery(profileId, scanIndexForward, limit, nextToken);
    }
  }

  /**
   * Root of the response: a single listNorleRaGrowths object, which may be null.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] FIELDS;

    static {
      // Runs once per class load. Each argument is stored as a map of kind Variable and
      // variableName, so listNorleRaGrowths refers to the operation's variables by name rather
      // than carrying literal values. The outer map holds all four arguments, and the true flag
      // passed to forObject marks the field as optional.
      ResponseField[] fields = new ResponseField[1];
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
      fields[0] = ResponseField.forObject("listNorleRaGrowths", "listNorleRaGrowths",
          Collections.unmodifiableMap(arguments), true, Collections.emptyList());
      FIELDS = fields;
    }

    public final ListNorleRaGrowths listNorleRaGrowths;

    /**
     * Built on the first toString call from a final field; two threads may both build it, but they
     * build the same string.
     */
    public volatile String toStringCache;

    /**
     * hashCodeCache is written before the volatile hashCodeComputed flag, so a thread that sees
     * the flag set also sees the cached value.
     */
    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    public Data(ListNorleRaGrowths listNorleRaGrowths) {
      this.listNorleRaGrowths = listNorleRaGrowths;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(
            ResponseWriter writer) {
          // A null list is written as a null object; otherwise ListMarshaller writes its fields
          // back under FIELDS[0].
          writer.writeObject(FIELDS[0], listNorleRaGrowths != null ? new ListMarshaller(listNorleRaGrowths) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
            + "listNorleRaGrowths=" + listNorleRaGrowths
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Equality depends only on listNorleRaGrowths, with two nulls counting as equal.
        return ((this.listNorleRaGrowths == null) ? (that.listNorleRaGrowths == null) : this.listNorleRaGrowths.equals(that.listNorleRaGrowths));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with listNorleRaGrowths null, h goes 1, then 1 * 1000003 = 1000003, then 1000003
      // ^ 0 = 1000003, which is cached and returned on every later call.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (listNorleRaGrowths == null) ? 0 : listNorleRaGrowths.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Raw ResponseFieldMapper, so map returns Object; DataReader reaches
     * listNorleRaGrowthsFieldMapper through the reference to this instance passed in map.
     */
    public static final class DataMapper implements ResponseFieldMapper {
      public final ListNorleRaGrowths.ListNorleRaGrowthsMapper listNorleRaGrowthsFieldMapper = new ListNorleRaGrowths.ListNorleRaGrowthsMapper();

      @Override
      public Object map(ResponseReader reader) {
        // readObject hands the nested JSON object to DataReader, which calls
        // listNorleRaGrowthsFieldMapper on this same instance; the result is cast back to
        // ListNorleRaGrowths.
        final ListNorleRaGrowths listNorleRaGrowths = (ListNorleRaGrowths) reader.readObject(FIELDS[0], new DataReader(this));
        return new Data(listNorleRaGrowths);
      }
    }
  }

  /**
   * One page of results: the type name, a list of items that may be null, and a nextToken that may
   * be null.
   */
  public static class ListNorleRaGrowths {
    /**
     * Index order is the order the mapper reads and ListMarshaller writes: 0 is __typename
     * (required), 1 is items (optional list), 2 is nextToken (optional).
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("items", "items", null, true, Collections.emptyList()),
      ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())
    };

    public final String __typename;

    /**
     * List of NorleRaGrowths
     */
    public final List<Item> items;

    public final String nextToken;

    public volatile String toStringCache;

    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    /**
     * __typename must be present; items and nextToken may be null, and the items list is kept by
     * reference as given.
     */
    public ListNorleRaGrowths(String __typename, List<Item> items, String nextToken) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.items = items;
      this.nextToken = nextToken;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "ListNorleRaGrowths{"
            + "__typename=" + __typename + ", "
            + "items=" + items + ", "
            + "nextToken=" + nextToken;
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListNorleRaGrowths) {
        ListNorleRaGrowths that = (ListNorleRaGrowths) o;
        // __typename is compared without a null check because the constructor forbids null; the
        // other two fields treat two nulls as equal.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field folds in by multiplying the running value by 1000003 and XOR-ing the field's
      // hash, with int overflow wrapping and null fields adding 0. Order matters: swapping the
      // items and nextToken steps would give a different hash.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= (nextToken == null) ? 0 : nextToken.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class ListNorleRaGrowthsMapper implements ResponseFieldMapper<ListNorleRaGrowths> {
      public final Item.ItemMapper itemFieldMapper = new Item.ItemMapper();

      @Override
      public ListNorleRaGrowths map(ResponseReader responseReader) {
        final ResponseReader reader = (ResponseReader) responseReader;
        // Fields are read in FIELDS order: __typename, then items, then nextToken.
        final String __typename = reader.readString(FIELDS[0]);
        // Each list element is read as an object by an ItemReader bound to this mapper, which
        // calls itemFieldMapper to build the Item.
        final List items = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            return (Item) listItemReader.readObject(new ItemReader(ListNorleRaGrowthsMapper.this));
          }
        });
        final String nextToken = reader.readString(FIELDS[2]);
        return new ListNorleRaGrowths(__typename, items, nextToken);
      }
    }
  }

  /**
   * One list entry: its __typename plus the GrowthData fragment held in Fragments.
   */
  public static class Item {
    /**
     * Both entries use the __typename key: index 0 reads the type name string, and index 1 is the
     * fragment condition that applies only when that type is NorleRaGrowth.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
    };

    public final String __typename;

    public final Fragments fragments;

    public volatile String toStringCache;

    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; a null in either throws before the object is built.
     */
    public Item(String __typename, Fragments fragments) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Item{"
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
      if (o instanceof Item) {
        Item that = (Item) o;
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

    public static final class ItemMapper implements ResponseFieldMapper<Item> {
      public final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Item map(ResponseReader responseReader) {
        final ResponseReader reader = (ResponseReader) responseReader;
        final String __typename = reader.readString(FIELDS[0]);
        // readConditional passes the response's type name to the callback together with a reader
        // over the same object, so the fragment's fields are read from the item itself rather than
        // from a nested object.
        Fragments fragments = (Fragments) reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader conditionalReader) {
            // The fragment is only read when the response type is one it applies to
            GrowthData growthData = null;
            // If the type is not in GrowthData.POSSIBLE_TYPES, growthData stays null and the
            // checkNotNull below throws, so the whole response read fails rather than yielding an
            // item without data.
            if (GrowthData.POSSIBLE_TYPES.contains(conditionalType)) {
              growthData = fragmentsFieldMapper.growthDataFieldMapper.map(conditionalReader);
            }
            Utils.checkNotNull(growthData, "growthData == null");
            return new Fragments(growthData);
          }
        });
        return new Item(__typename, fragments);
      }
    }

    /**
     * Holds the fragments an item spreads; here only GrowthData.
     */
    public static class Fragments {
      public final GrowthData growthData;

      public volatile String toStringCache;

      public volatile int hashCodeCache;

      public volatile boolean hashCodeComputed;

      public Fragments(GrowthData growthData) {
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
          h ^= this.growthData.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      /**
       * Holds the GrowthData mapper that ItemMapper reaches through fragmentsFieldMapper; it has
       * no map method of its own.
       */
      public static final class FragmentsMapper {
        public final GrowthData.Mapper growthDataFieldMapper = new GrowthData.Mapper();
      }
    }
  }
}
