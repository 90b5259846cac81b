/*
 * Defines the GraphQL query that fetches a user's pumping records a page at a time, together with
 * the classes that hold its variables and decode its response. The constructor or
 * GetPumpingQueryBuilder packs the four arguments into GetPumpingVariables, whose marshaller
 * writes them out as input fields. A response is decoded top-down. GetPumpingDataMapper reads the
 * list object through GetPumpingDataFieldReader, PumpingListMapper reads the type name, the items
 * and the token, and ItemMapper reads each item and its PumpingData fragment. Writing runs the
 * same tree through PumpingListWriter and PumpingItemWriter, and each level's $responseFields
 * array is shared by its mapper and writer, so both index the same fields.
 */
package app.pumping2;

import app.fragment.PumpingData;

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

public final class GetPumpingForUserQuery implements Query {

  /**
   * Built once in the constructor; variables() hands out this same instance on every call.
   */
  public final GetPumpingVariables variables;
  /**
   * Returned by name(); the text matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetPumpingForUser";
    }
  };
  private static final String OPERATION_ID = "";
  /**
   * Query text with the PumpingData fragment appended; decoding reads fields by the
   * $responseFields definitions, so a field added or removed here needs the matching change there
   * and in the PumpingData mapper.
   */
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

  /**
   * userId is the only required argument (String! in the query); scanIndexForward, limit and
   * nextToken may each be null and are stored as given.
   */
  public GetPumpingForUserQuery(String userId, Boolean scanIndexForward, Integer limit, String nextToken) {
    Utils.checkNotNull(userId, "userId == null");

    this.variables = new GetPumpingVariables(userId, scanIndexForward, limit, nextToken);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call, so every response decode starts its own chain of nested
   * mappers and field readers.
   */
  @Override
  public ResponseFieldMapper<GetPumpingData> responseFieldMapper() {
    return new GetPumpingData.GetPumpingDataMapper();
  }

  /**
   * Only casts the data and returns it; any Operation.Data that is not a GetPumpingData fails with
   * ClassCastException.
   */
  @Override
  public Object wrapData(Operation.Data data) {
    return (GetPumpingData) data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Holds the query arguments twice over: as final fields that the marshaller reads, and as an
   * ordered name-to-value map.
   */
  public static final class GetPumpingVariables extends Operation.Variables {
    public final String userId;

    public final Boolean scanIndexForward;

    public final Integer limit;

    public final String nextToken;

    /**
     * LinkedHashMap keeps the insertion order userId, scanIndexForward, limit, nextToken;
     * transient keeps the map out of Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public GetPumpingVariables(String userId, Boolean scanIndexForward,
        Integer limit, String nextToken) {
      this.userId = userId;
      this.scanIndexForward = scanIndexForward;
      this.limit = limit;
      this.nextToken = nextToken;
      // Null arguments are stored as well, so the map always has exactly these four keys.
      this.valueMap.put("userId", userId);
      this.valueMap.put("scanIndexForward", scanIndexForward);
      this.valueMap.put("limit", limit);
      this.valueMap.put("nextToken", nextToken);
    }

    /**
     * Callers get a read-only view; puts through it throw, and the backing map stays as the
     * constructor filled it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("userId", userId);
          writer.writeBoolean("scanIndexForward", scanIndexForward);
          writer.writeInt("limit", limit);
          writer.writeString("nextToken", nextToken);
        }
      };
    }
  }

  /**
   * Root of a decoded response, holding the single listNorleRaPumpings object; pumpings may be
   * null because that field is declared optional.
   */
  public static class GetPumpingData implements Operation.Data {
    public final PumpingList pumpings;

    public static final ResponseField[] $responseFields;

    // The field's arguments are bound to the operation's variables.
    static {
      ResponseField[] responseFields = new ResponseField[1];
      // Capacity 4 matches the four argument entries; each entry is a small map of kind Variable
      // and the variable's name, to be resolved against the operation's variables.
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
      // The true flag marks the field optional, matching the nullable pumpings field; no type
      // conditions are attached.
      responseFields[0] = ResponseField.forObject("listNorleRaPumpings", "listNorleRaPumpings",
          Collections.unmodifiableMap(arguments), true, Collections.emptyList());
      // Assigned only after the array is filled, so mappers and writers never see a partly built
      // field list.
      $responseFields = responseFields;
    }

    public GetPumpingData(PumpingList pumpings) {
      this.pumpings = pumpings;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null list is written as a null object instead of going through PumpingListWriter.
          writer.writeObject($responseFields[0], pumpings != null ? new PumpingListWriter(pumpings) : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and cached in a volatile field; two threads may each build it, but
      // both produce the same text from the final field.
      if ($toString == null) {
        $toString = new StringBuilder("Data{listNorleRaPumpings=").append(pumpings)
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
      // Computed once and memoized; with pumpings null the result is (1 * 1000003) ^ 0 = 1000003.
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

    /**
     * Raw ResponseFieldMapper, so map returns Object and callers must cast the result to
     * GetPumpingData.
     */
    public static final class GetPumpingDataMapper implements ResponseFieldMapper {
      public final PumpingList.PumpingListMapper pumpingListFieldMapper = new PumpingList.PumpingListMapper();

      @Override
      public Object map(ResponseReader reader) {
        // Each call wraps this mapper in a new field reader, so the nested object is decoded by
        // the pumpingListFieldMapper this mapper owns.
        final GetPumpingDataFieldReader pumpings1Reader = new GetPumpingDataFieldReader(this);

        return new GetPumpingData(
            (PumpingList) reader.readObject($responseFields[0], pumpings1Reader)
        );
      }
    }
  }

  /**
   * One page of results: the items returned plus nextToken, the same kind of value the query
   * accepts as its nextToken argument.
   */
  public static class PumpingList {
    public final String __typename;

    public final List<PumpingItem> items;

    public final String nextToken;

    /**
     * The index order 0 typename, 1 items, 2 nextToken is relied on by PumpingListMapper and
     * PumpingListWriter; only typename is marked required.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forList("items", "items", null, true, Collections.emptyList()),
        ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())
    };

    public PumpingList(String __typename, List<PumpingItem> items,
        String nextToken) {
      // Only __typename is checked; items and nextToken may be null.
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      this.items = items;
      this.nextToken = nextToken;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("ListNorleRaPumpings{__typename=").append(__typename)
                .append(", items=").append(items).append(", nextToken=").append(nextToken).append("").toString();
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
        // __typename is compared without a null test because the constructor rejects null for it;
        // the other two fields are compared null-aware.
        return this.__typename.equals(that.__typename)
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
         && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the three fields in order, multiplying by 1000003 before each XOR; a null items or
      // nextToken contributes an XOR with 0 at its step.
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

    public static final class PumpingListMapper implements ResponseFieldMapper<PumpingList> {
      public final PumpingItem.ItemMapper itemFieldMapper = new PumpingItem.ItemMapper();

      @Override
      public PumpingList map(ResponseReader reader) {
        ResponseReader responseReader = (ResponseReader) reader;
        String __typename = responseReader.readString($responseFields[0]);
        // Invoked once per list element; each call creates a new PumpingItemFieldReader, and all
        // of them share the one itemFieldMapper.
        final ResponseReader.ListReader itemsReader = new ResponseReader.ListReader() {
          @Override
          public Object read(ResponseReader.ListItemReader listItemReader) {
            PumpingItemFieldReader itemReader = new PumpingItemFieldReader(itemFieldMapper);
            return (PumpingItem) listItemReader.readObject(itemReader);
          }
        };

        // Fields are read in $responseFields order: type name first, then the item list, then
        // nextToken.
        return new PumpingList(__typename,
            responseReader.readList($responseFields[1], itemsReader),
            responseReader.readString($responseFields[2])
        );
      }
    }
  }

  /**
   * One list element: its type name plus the PumpingData fragment fields, held inside Fragments.
   */
  public static class PumpingItem {
    public final String __typename;

    public final Fragments fragments;

    /**
     * The second entry is a type condition on NorleRaPumping; its reader is given the concrete
     * type name and decides from it whether the fragment applies.
     */
    public static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaPumping"))
    };

    /**
     * Both values are required; a null for either fails here before anything is stored.
     */
    public PumpingItem(String __typename, Fragments fragments) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Item{__typename=").append(__typename)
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

    public static final class ItemMapper implements ResponseFieldMapper<PumpingItem> {
      public final Fragments.FragmentsFactory fragmentsFactoryFactory = new Fragments.FragmentsFactory();

      @Override
      public PumpingItem map(ResponseReader reader) {
        ResponseReader responseReader = (ResponseReader) reader;
        // The type name is read first, then the conditional fragment under the same __typename
        // key.
        return new PumpingItem(responseReader.readString($responseFields[0]),
            (Fragments) responseReader.readConditional(($responseFields[1]), new ResponseReader.ConditionalTypeReader() {
              @Override
              public Object read(String conditionalType, ResponseReader fragmentReader) {
                // The fragment is only read when the type condition matches.
                PumpingData pumpingDataFragment = null;
                if (PumpingData.POSSIBLE_TYPES.contains(conditionalType)) {
                  pumpingDataFragment = fragmentsFactoryFactory.pumpingData.map(fragmentReader);
                }
                // If the type is not in PumpingData.POSSIBLE_TYPES the fragment stays null and
                // this check fails, so each item ItemMapper builds carries fragment data.
                Utils.checkNotNull(pumpingDataFragment, "pumpingData == null");
                return new Fragments(pumpingDataFragment);
              }
            })
        );
      }
    }

    /**
     * Groups an item's fragment data; equals and hashCode dereference pumpingData without a null
     * test, and ItemMapper always passes a non-null value.
     */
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
          $toString = new StringBuilder("Fragments{pumpingData=").append(pumpingData)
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

      /**
       * Holds one PumpingData mapper, so a single ItemMapper reuses the same instance for every
       * item it maps.
       */
      public static final class FragmentsFactory {
        public final PumpingData.PumpingDataMapper pumpingData = new PumpingData.PumpingDataMapper();
      }
    }
  }

  /**
   * Mutable builder: assign the public fields, then call build; only userId must be set.
   */
  public static final class GetPumpingQueryBuilder {
    public String userId;

    public Boolean scanIndexForward;

    public Integer limit;

    public String nextToken;

    public GetPumpingForUserQuery build() {
      // Fails early on a missing userId; the query constructor repeats the same check.
      Utils.checkNotNull(userId, "userId == null");
      return new GetPumpingForUserQuery(userId, scanIndexForward, limit, nextToken);
    }
  }
}
