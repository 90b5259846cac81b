/*
 * Defines the GetNappiesByProfile GraphQL query for the Apollo client: its text, its variables,
 * and the typed response model that a response is parsed into and written back from. A caller
 * builds the query with a required profileId and optional scanIndexForward, limit and nextToken,
 * and Variables keeps these both as fields and as an ordered map. On parse, Data.DataMapper reads
 * the listNorleRaNappies object through GetNappiesByProfileDataReader, ListNorleRaNappiesMapper
 * reads each list element through ItemReader, and ItemMapper reads the SytalioData fragment into
 * Item.Fragments. On write, Data's marshaller hands off to ListNorleRaNappiesMarshaller and
 * ItemMarshaller, which index the same static fields arrays, so those arrays, the mappers and the
 * query text must stay in step.
 */
package app.sytalio;

import app.fragment.SytalioEntry;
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

public final class GetNappiesByProfileQuery implements Query {
  /**
   * Single shared instance, so every query of this kind reports the same operation name from
   * name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetNappiesByProfile";
    }
  };

  public final GetNappiesByProfileQuery.Variables variables;

  /**
   * Only profileId is required: a null one throws NullPointerException with the message "profileId
   * == null"; scanIndexForward, limit and nextToken may be null and are passed into Variables as
   * they are.
   */
  public GetNappiesByProfileQuery(String profileId, Boolean scanIndexForward,
      Integer limit, String nextToken) {
    Utils.checkNotNull(profileId, "profileId == null");
    this.variables = new GetNappiesByProfileQuery.Variables(profileId, scanIndexForward, limit, nextToken);
  }

  @Override
  public String operationId() {
    return "";
  }

  @Override
  public String queryDocument() {
    // These selections must match the fields arrays below: listNorleRaNappies with __typename,
    // items and nextToken, and each item spreading SytalioData. A field added here but not to a
    // fields array and its mapper is never read.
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
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // Returns the same object, only cast to Data; a Data of another operation throws
    // ClassCastException.
    return (GetNappiesByProfileQuery.Data) data;
  }

  @Override
  public ResponseFieldMapper<GetNappiesByProfileQuery.Data> responseFieldMapper() {
    // Each call returns a new DataMapper, which builds its own nested mappers.
    return new GetNappiesByProfileQuery.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Its fields are set directly and read only in build(); unset fields stay null, which build()
   * accepts for every field except profileId.
   */
  public static final class Builder {
    public String profileId;

    public Boolean scanIndexForward;

    public Integer limit;

    public String nextToken;

    public GetNappiesByProfileQuery build() {
      // Checked here as well as in the constructor, so a missing profileId fails with the same
      // message either way.
      Utils.checkNotNull(profileId, "profileId == null");
      return new GetNappiesByProfileQuery(profileId, scanIndexForward, limit, nextToken);
    }
  }

  /**
   * Holds the four query arguments twice: as typed fields for the marshaller and as a map for
   * valueMap.
   */
  public static final class Variables extends Operation.Variables {
    public final String profileId;

    public final Boolean scanIndexForward;

    public final Integer limit;

    public final String nextToken;

    /**
     * Transient, so Java serialization skips it; LinkedHashMap keeps insertion order, so valueMap
     * lists profileId, scanIndexForward, limit and nextToken in that order, and it keeps entries
     * whose value is null.
     */
    public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

    public Variables(String profileId, Boolean scanIndexForward, Integer limit,
        String nextToken) {
      this.profileId = profileId;
      this.scanIndexForward = scanIndexForward;
      this.limit = limit;
      this.nextToken = nextToken;
      // All four keys are always put, even when the value is null, so valueMap always has four
      // entries.
      this.variablesMap.put("profileId", profileId);
      this.variablesMap.put("scanIndexForward", scanIndexForward);
      this.variablesMap.put("limit", limit);
      this.variablesMap.put("nextToken", nextToken);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each argument under its GraphQL variable name; the names must match the $-variables
      // in queryDocument.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("profileId", profileId);
          writer.writeBoolean("scanIndexForward", scanIndexForward);
          writer.writeInt("limit", limit);
          writer.writeString("nextToken", nextToken);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over variablesMap; the variables cannot be changed through it.
      return Collections.unmodifiableMap(variablesMap);
    }
  }

  /**
   * Root of the parsed response; holds only the listNorleRaNappies object, which may be null.
   */
  public static class Data implements Operation.Data {
    public static final ResponseField[] fields;

    static {
      // Each argument is a map of kind Variable plus variableName, so the field argument is filled
      // from the operation variable of that name rather than from a literal. The outer map is a
      // HashMap, so argument order is not kept.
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
      // The fourth argument, true, marks listNorleRaNappies as optional, so a null value is
      // accepted in the response.
      fields = new ResponseField[] {
          ResponseField.forObject("listNorleRaNappies", "listNorleRaNappies", Collections.unmodifiableMap(arguments),
              true, Collections.emptyList())
      };
    }

    public final ListNorleRaNappies listNorleRaNappies;

    /**
     * Built once on the first toString call from the final field, then reused.
     */
    public volatile String $toString;

    /**
     * Valid only once $hashCodeMemoized is true; because the flag is volatile and is written after
     * this field, a caller that sees true also sees the stored hash. Concurrent first calls may
     * each compute the value, but they compute the same one.
     */
    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public Data(ListNorleRaNappies listNorleRaNappies) {
      this.listNorleRaNappies = listNorleRaNappies;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null listNorleRaNappies is written as a null object, without building a marshaller.
          writer.writeObject(Data.fields[0], listNorleRaNappies != null ? new ListNorleRaNappiesMarshaller(listNorleRaNappies) : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Data{listNorleRaNappies=").append(listNorleRaNappies)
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
        // Starts at 1 and multiplies by 1000003 before XOR-ing in the field hash; with a null list
        // the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (listNorleRaNappies == null) ? 0 : listNorleRaNappies.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Parses a whole response into Data; its one list mapper is created with the DataMapper and
     * reused on every map call.
     */
    public static final class DataMapper implements ResponseFieldMapper {
      public final GetNappiesByProfileQuery.ListNorleRaNappies.ListNorleRaNappiesMapper listNorleRaNappiesMapper = new GetNappiesByProfileQuery.ListNorleRaNappies.ListNorleRaNappiesMapper();

      @Override
      public Object map(ResponseReader reader) {
        // The reader wraps this mapper, so readObject calls back into listNorleRaNappiesMapper for
        // the nested object.
        final GetNappiesByProfileDataReader dataReader = new GetNappiesByProfileDataReader(this);

        // fields[0] supplies the response key and its variable arguments; the cast expects the
        // list mapper's ListNorleRaNappies. Data accepts a null result.
        GetNappiesByProfileQuery.ListNorleRaNappies listNorleRaNappies  = (GetNappiesByProfileQuery.ListNorleRaNappies) reader.readObject(fields[0], dataReader);

        return new GetNappiesByProfileQuery.Data(listNorleRaNappies);
      }
    }
  }

  /**
   * One page of the list result: its __typename, the items list and nextToken.
   */
  public static class ListNorleRaNappies {
    /**
     * The mapper and ListNorleRaNappiesMarshaller both use these indexes, so reordering the array
     * changes which value each of them reads or writes. Only __typename is required; items and
     * nextToken are optional.
     */
    public static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("items", "items", null, true, Collections.emptyList()),
        ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())
    };

    public final String typename;

    public final List<Item> items;

    public final String nextToken;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    public ListNorleRaNappies(String typename, List<Item> items,
        String nextToken) {
      // __typename must be present; items and nextToken may be null.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.items = items;
      this.nextToken = nextToken;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("ListNorleRaNappies{__typename=")
            .append(typename).append(", items=").append(items).append(", nextToken=").append(nextToken).append("").toString();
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
        // typename cannot be null after the constructor check, so it is compared directly; items
        // are compared with List.equals, element by element in order.
        return this.typename.equals(that.typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Data, applied to each field in turn: multiply by 1000003, then XOR; a
        // null items or nextToken adds 0 at its step.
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

    public static final class ListNorleRaNappiesMapper implements ResponseFieldMapper<ListNorleRaNappies> {
      public final GetNappiesByProfileQuery.Item.ItemMapper itemMapper = new GetNappiesByProfileQuery.Item.ItemMapper();

      @Override
      public ListNorleRaNappies map(ResponseReader reader) {
        ResponseReader responseReader = (ResponseReader) reader;
        // Reads the fields in array order: __typename, then items, then nextToken.
        String typename = responseReader.readString(fields[0]);
        // The list reader runs once per element; each run wraps the one shared itemMapper in a new
        // ItemReader and casts the result to Item.
        List items = responseReader.readList(fields[1], new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            ItemReader itemReader = new ItemReader(itemMapper);
            return (Item) listItemReader.readObject(itemReader);
          }
        });
        String nextToken = responseReader.readString(fields[2]);
        return new ListNorleRaNappies(typename, items, nextToken);
      }
    }
  }

  /**
   * One list element: its __typename and the SytalioData fragment, both read from the same object.
   */
  public static class Item {
    /**
     * Both entries use the __typename key. The second is a fragment field whose type-condition
     * list holds NorleRaSytalio, so the reader passes the object's concrete type to the
     * conditional reader.
     */
    public static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSytalio"))
    };

    public final String typename;

    public final Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; a null in either throws NullPointerException.
     */
    public Item(String typename, Fragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Item{__typename=").append(typename).append(", fragments=")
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
        // No null checks are needed, because the constructor rejects a null typename or fragments.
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

    public static final class ItemMapper implements ResponseFieldMapper<Item> {
      public final GetNappiesByProfileQuery.Item.Fragments.FragmentsMapper fragmentsMapper = new GetNappiesByProfileQuery.Item.Fragments.FragmentsMapper();

      @Override
      public Item map(ResponseReader reader) {
        ResponseReader responseReader = (ResponseReader) reader;
        String typename  = responseReader.readString(fields[0]);
        // readConditional passes the object's __typename as conditionalType, together with a
        // reader over the same object, so the fragment fields are read from the item itself and
        // not from a nested object.
        Fragments fragments  = (Fragments) responseReader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            Fragments.FragmentsMapper mapper = ItemMapper.this.fragmentsMapper;
            SytalioEntry sytalioData;
            // Only types in SytalioEntry.POSSIBLE_TYPES are mapped. Any other type leaves
            // sytalioData null, the check below then throws, and the whole parse fails on that
            // item.
            if (SytalioEntry.POSSIBLE_TYPES.contains(conditionalType)) {
              sytalioData = mapper.sytalioEntryMapper.map(reader);
            } else {
              sytalioData = null;
            }
            Utils.checkNotNull(sytalioData, "sytalioData == null");
            return new Fragments(sytalioData);
          }
        });
        return new Item(typename, fragments);
      }
    }

    /**
     * Wraps the fragment data spread into the item; the mapper only builds it with a non-null
     * sytalioData.
     */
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
          $toString = new StringBuilder("Fragments{sytalioData=").append(sytalioData).append("}")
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
          // Assumes sytalioData is non-null, as the mapper path ensures.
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
