/*
 * Describes the GetFeedingForProfile GraphQL query for the Apollo client: the query text with its
 * FeedingData fragment, its variables, and the types that parse and re-serialize its response.
 * Parsing starts at responseFieldMapper(), whose DataMapper reads listNorleRaFeedings through
 * DataReaderAdapter; ListNorleRaFeedingsMapper then reads the typename, the items list and
 * nextToken, and hands each entry through ListItemReader to ItemMapper, which reads the fragment
 * into FeedingData. Writing runs the other way, from Data2.marshaller() through
 * ListNorleRaFeedingsWriter and ItemWriter. Each mapper keeps its child mapper in a final field,
 * so one chain serves a whole response. The response types hold final fields and cache their hash
 * code and string form lazily in volatile fields.
 */
package app.feeding2;

import app.fragment.FeedingData;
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

public final class GetFeedingForProfileQuery implements Query {
    /**
     * Only profileId is declared non-null (String!); scanIndexForward, limit and nextToken may be
     * left unset. The FeedingData fragment definition is carried in the same text because the
     * items selection spreads it.
     */
    public static final String OPERATION_DOCUMENT = "query GetFeedingForProfile($profileId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n" +
            "  listNorleRaFeedings(profileId: $profileId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n" +
            "    __typename\n" +
            "    items {\n" +
            "      __typename\n" +
            "      ...FeedingData\n" +
            "    }\n" +
            "    nextToken\n" +
            "  }\n" +
            "}\n" +
            "fragment FeedingData on NorleRaFeeding {\n" +
            "  __typename\n" +
            "  epochValue\n" +
            "  profileId\n" +
            "  notes\n" +
            "  quantity\n" +
            "  response\n" +
            "  type\n" +
            "  subType\n" +
            "  totalTime\n" +
            "  totalTimeLeft\n" +
            "  totalTimeRight\n" +
            "}";

    /**
     * Matches the operation name written in OPERATION_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetFeedingForProfile";
        }
    };

    /**
     * Built once in the constructor and returned by variables().
     */
    public final Variables variables;

    /**
     * profileId is the only argument checked, and a null one throws. The other arguments are
     * stored as given: new GetFeedingForProfileQuery("p1", null, 20, null) yields the value map
     * {profileId=p1, scanIndexForward=null, limit=20, nextToken=null}.
     */
    public GetFeedingForProfileQuery(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
        Utils.checkNotNull(profileId, "profileId == null");
        variables = new Variables(profileId, scanIndexForward, limit, nextToken);
    }

    @Override
    public String operationId() {
        return "";
    }

    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Returns the data unchanged. The cast throws ClassCastException for any Operation.Data
        // that is not a Data2, such as the subscription's OnCreateData.
        return (Data2) data;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data2> responseFieldMapper() {
        // Each call creates a new DataMapper and, with it, a fresh chain of child mappers.
        return new Data2.DataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Root of the parsed response. It holds the single listNorleRaFeedings field, which may be
     * null because the field is declared optional.
     */
    public static class Data2 implements Operation.Data {
        public static final ResponseField[] FIELDS;

        // Every argument of listNorleRaFeedings is bound to the query variable of the same name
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
            // A single optional object field with the argument bindings above and no conditions.
            // Both marshaller() and DataMapper refer to it as FIELDS[0].
            FIELDS = new ResponseField[]{
                ResponseField.forObject("listNorleRaFeedings", "listNorleRaFeedings", Collections.unmodifiableMap(arguments),
                        true, Collections.emptyList())
            };
        }

        public final ListNorleRaFeedings listNorleRaFeedings;

        /**
         * Built on the first toString() call and reused after that. A race between threads only
         * means the string may be built more than once.
         */
        public volatile String cachedToString;

        public volatile int cachedHashCode;

        /**
         * Set only after cachedHashCode has been written. Because both fields are volatile, a
         * thread that reads true here also sees the stored hash.
         */
        public volatile boolean hashCodeComputed;

        public Data2(ListNorleRaFeedings listNorleRaFeedings) {
            this.listNorleRaFeedings = listNorleRaFeedings;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A missing list writes a null object instead of a ListNorleRaFeedingsWriter,
                    // which would dereference the null value.
                    writer.writeObject(FIELDS[0], listNorleRaFeedings != null ? new ListNorleRaFeedingsWriter(listNorleRaFeedings) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data2) {
                Data2 that = (Data2) o;
                // Equality depends on listNorleRaFeedings alone, and two null values count as
                // equal.
                return (this.listNorleRaFeedings == null) ? (that.listNorleRaFeedings == null) : this.listNorleRaFeedings.equals(that.listNorleRaFeedings);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once. With a null listNorleRaFeedings the result is 1 * 1000003 ^ 0 =
            // 1000003; otherwise the child's hash is XORed into 1000003.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (listNorleRaFeedings == null) ? 0 : listNorleRaFeedings.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                    + "listNorleRaFeedings=" + listNorleRaFeedings
                    + "}";
            }
            return cachedToString;
        }

        /**
         * A raw ResponseFieldMapper, so map returns Object. It passes itself to DataReaderAdapter
         * so the adapter can reach listNorleRaFeedingsFieldMapper.
         */
        public static final class DataMapper implements ResponseFieldMapper {
            public final ListNorleRaFeedings.ListNorleRaFeedingsMapper listNorleRaFeedingsFieldMapper = new ListNorleRaFeedings.ListNorleRaFeedingsMapper();

            @Override
            public Object map(ResponseReader responseReader) {
                // readObject calls back into DataReaderAdapter, which runs
                // listNorleRaFeedingsFieldMapper on the nested reader. The adapter returns Object,
                // so the result is cast.
                final ListNorleRaFeedings listNorleRaFeedings = (ListNorleRaFeedings) responseReader.readObject(FIELDS[0], new DataReaderAdapter(this));
                return new Data2(listNorleRaFeedings);
            }
        }
    }

    /**
     * One page of feedings: the typename, the items on this page, and the nextToken value that was
     * returned with them. The query accepts that value back as its nextToken variable.
     */
    public static class ListNorleRaFeedings {
        /**
         * The order matches the selection in OPERATION_DOCUMENT. __typename is required (optional
         * flag false), while items and nextToken are optional. The mapper and
         * ListNorleRaFeedingsWriter address these entries by index 0, 1 and 2.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forList("items", "items", null, true, Collections.emptyList()),
            ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())
        };

        public final String typename;

        public final List<Item> items;

        public final String nextToken;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public ListNorleRaFeedings(String typename, List<Item> items, String nextToken) {
            // Enforces the non-null typename that equals() and hashCode() use without a null
            // check. items and nextToken may be null.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.items = items;
            this.nextToken = nextToken;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ListNorleRaFeedings) {
                ListNorleRaFeedings that = (ListNorleRaFeedings) o;
                return this.typename.equals(that.typename)
                            && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
                            && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds the three fields in declaration order, multiplying by 1000003 before each XOR.
            // A null items or nextToken contributes 0.
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (items == null) ? 0 : items.hashCode();
                h *= 1000003;
                h ^= (nextToken == null) ? 0 : nextToken.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "ListNorleRaFeedings{"
                    + "__typename=" + typename + ", "
                    + "items=" + items + ", "
                    + "nextToken=" + nextToken
                    + "}";
            }
            return cachedToString;
        }

        public static final class ListNorleRaFeedingsMapper implements ResponseFieldMapper<ListNorleRaFeedings> {
            /**
             * A single ItemMapper per list mapper, which ListItemReader reaches for every entry of
             * the items list.
             */
            public final Item.ItemMapper itemFieldMapper = new Item.ItemMapper();

            @Override
            public ListNorleRaFeedings map(ResponseReader responseReader) {
                ResponseReader reader = (ResponseReader) responseReader;
                final String typename = reader.readString(FIELDS[0]);
                // Each element is read as an object and parsed by ListItemReader, which delegates
                // to itemFieldMapper. The raw List therefore holds Item values.
                final List items = reader.readList(FIELDS[1], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return (Item) listItemReader.readObject(new ListItemReader(ListNorleRaFeedingsMapper.this));
                    }
                });
                final String nextToken = reader.readString(FIELDS[2]);
                // The constructor rejects a null typename, so a response without __typename fails
                // at this point.
                return new ListNorleRaFeedings(typename, items, nextToken);
            }
        }
    }

    /**
     * One feeding entry, made of the concrete typename and the fragment data. The constructor
     * requires both.
     */
    public static class Item {
        /**
         * The second entry is a fragment field limited to the NorleRaFeeding type. ItemMapper
         * reads it with readConditional, and ItemWriter writes only the first entry.
         */
        public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                  "NorleRaFeeding"
            ))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public Item(String typename, Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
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
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Item{"
                    + "__typename=" + typename + ", "
                    + "fragments=" + fragments
                    + "}";
            }
            return cachedToString;
        }

        public static final class ItemMapper implements ResponseFieldMapper<Item> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Item map(ResponseReader responseReader) {
                ResponseReader reader = (ResponseReader) responseReader;
                final String typename = reader.readString(FIELDS[0]);
                // The callback receives the concrete type name. Only a type listed in
                // FeedingData.POSSIBLE_TYPES is mapped; any other type leaves feedingData null, so
                // the check below throws and the whole parse fails instead of producing an empty
                // item.
                final Fragments fragments = (Fragments) reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader conditionalReader) {
                        FeedingData feedingData = null;
                        if (FeedingData.POSSIBLE_TYPES.contains(conditionalType)) {
                            feedingData = fragmentsFieldMapper.feedingDataFieldMapper.map(conditionalReader);
                        }
                        Utils.checkNotNull(feedingData, "feedingData == null");
                        return new Fragments(feedingData);
                    }
                });
                return new Item(typename, fragments);
            }
        }

        /**
         * Wraps the FeedingData fragment. equals() and hashCode() expect a non-null feedingData,
         * and ItemMapper checks for null before building one.
         */
        public static class Fragments {
            public final FeedingData feedingData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public Fragments(FeedingData feedingData) {
                this.feedingData = feedingData;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.feedingData.equals(that.feedingData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.feedingData.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = "Fragments{"
                        + "feedingData=" + feedingData
                        + "}";
                }
                return cachedToString;
            }

            /**
             * Holds the FeedingData.Mapper that ItemMapper's conditional reader calls, shared by
             * every item that ItemMapper parses.
             */
            public static final class Mapper {
                public final FeedingData.Mapper feedingDataFieldMapper = new FeedingData.Mapper();
            }
        }
    }

    /**
     * A mutable builder. build() throws on a null profileId and passes the other fields through
     * unchanged, nulls included.
     */
    public static final class Builder {
        public String profileId;

        public Boolean scanIndexForward;

        public Integer limit;

        public String nextToken;

        public GetFeedingForProfileQuery build() {
            Utils.checkNotNull(profileId, "profileId == null");
            return new GetFeedingForProfileQuery(profileId, scanIndexForward, limit, nextToken);
        }
    }

    /**
     * The query variables, exposed both as a map and through an input-field marshaller.
     */
    public static final class Variables extends Operation.Variables {
        public final String profileId;

        public final Boolean scanIndexForward;

        public final Integer limit;

        public final String nextToken;

        /**
         * The LinkedHashMap keeps the insertion order profileId, scanIndexForward, limit,
         * nextToken, and stores null values as entries. transient keeps the map out of Java
         * serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Does no null check itself; the query constructor guards profileId before calling it.
         */
        public Variables(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
            this.profileId = profileId;
            this.scanIndexForward = scanIndexForward;
            this.limit = limit;
            this.nextToken = nextToken;
            valueMap.put("profileId", profileId);
            valueMap.put("scanIndexForward", scanIndexForward);
            valueMap.put("limit", limit);
            valueMap.put("nextToken", nextToken);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the values the request was built
            // with.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the variables in the same order as valueMap, passing null to the
                    // writer for any optional value that is unset.
                    writer.writeString("profileId", profileId);
                    writer.writeBoolean("scanIndexForward", scanIndexForward);
                    writer.writeInt("limit", limit);
                    writer.writeString("nextToken", nextToken);
                }
            };
        }
    }
}
