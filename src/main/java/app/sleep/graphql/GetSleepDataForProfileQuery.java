/*
 * Builds a GraphQL query for one page of sleep records for a profile, and turns its response into
 * immutable Java objects. The constructor or Builder packs the four arguments into Variables, and
 * the operation exposes them through variables() next to the text from queryDocument. A response
 * is read top down: QueryDataMapper reads the root object through QueryDataFieldReader into
 * SleepDataListMapper. That mapper reads each list element through SleepItemFieldReader into
 * SleepItemMapper, which passes the fragment fields to SleepData.Mapper. The value classes cache
 * their hashCode and toString, and QueryData can write itself back out through its marshaller.
 */
package app.sleep.graphql;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.sleep.SleepData;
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

public final class GetSleepDataForProfileQuery implements Query {
    /**
     * A single shared instance, returned by name(); its string matches the operation name declared
     * in queryDocument.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "GetSleepDataForProfile";
        }
    };
    /**
     * Created once in the constructor and never replaced, so every call to variables() returns the
     * same object.
     */
    public final Variables variables;

    /**
     * Only profileId is checked, because the document declares $profileId as String!;
     * scanIndexForward, limit and nextToken are nullable there and pass through unchecked.
     */
    public GetSleepDataForProfileQuery(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
        Utils.checkNotNull(profileId, "profileId == null");
        this.variables = new Variables(profileId, scanIndexForward, limit, nextToken);
    }

    @Override
    public Object wrapData(Operation.Data input) {
        // Any Operation.Data that is not a QueryData makes this cast throw ClassCastException.
        return (GetSleepDataForProfileQuery.QueryData) input;
    }

    public String operationId() {
        return "";
    }

    public String queryDocument() {
        // The selection here must stay in step with the FIELDS arrays and mappers below. Each
        // items element carries __typename plus the SleepData fragment spread, which is why
        // SleepItem holds a typename and a separate fragments object.
        return "query GetSleepDataForProfile($profileId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n  listNorleRaSleepData(profileId: $profileId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n    __typename\n    items {\n      __typename\n      ...SleepData\n    }\n    nextToken\n  }\n}\nfragment SleepData on NorleRaSleepData {\n  __typename\n  profileId\n  sleepDate\n  sleepMetaData\n  avgBreathRate\n  avgHeartRate\n  sleepData\n}";
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public ResponseFieldMapper<QueryData> responseFieldMapper() {
        // Returns a new mapper on each call, and each mapper builds its own chain of child mappers
        // through field initializers.
        return new GetSleepDataForProfileQuery.QueryData.QueryDataMapper();
    }

    public Operation.Variables variables() {
        return this.variables;
    }

    public static class ListNorleRaSleepData {
        /**
         * The boolean passed to forString and forList marks the field optional: __typename is
         * required, while items and nextToken may be absent. For that reason the constructor
         * checks only typename.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, true, Collections.emptyList()), ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())};
        public final String typename;
        public final List<GetSleepDataForProfileQuery.SleepItem> items;
        public final String nextToken;

        /**
         * Stays null until the first toString call, which fills it.
         */
        public volatile String toString;

        public volatile int hashCode;

        /**
         * hashCode is written before this flag, and both are volatile, so a thread that reads true
         * also sees the stored hash; a race only makes two threads compute the same value.
         */
        public volatile boolean hashCodeMemoized;

        public ListNorleRaSleepData(String typename, List<GetSleepDataForProfileQuery.SleepItem> items1, String nextToken) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.items = items1;
            this.nextToken = nextToken;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ListNorleRaSleepData) {
                ListNorleRaSleepData that = (ListNorleRaSleepData) o;
                // typename cannot be null here because the constructor rejects it, while items and
                // nextToken compare as equal when both are null.
                return this.typename.equals(that.typename)
                        && (this.items == null?that.items == null:this.items.equals(that.items))
                        && (this.nextToken == null?that.nextToken == null:this.nextToken.equals(that.nextToken));
            }
            return false;
        }

        /**
         * Each field step multiplies by 1000003, letting int overflow wrap, and then XORs in the
         * field's hash, with null counting as 0. The result is stored once and reused.
         */
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.items == null) ? 0 : this.items.hashCode();
                h *= 1000003;
                h ^= (this.nextToken == null) ? 0 : this.nextToken.hashCode();
                this.hashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            if (this.toString == null) {
                this.toString = new StringBuilder("ListNorleRaSleepData{__typename=")
                        .append(this.typename).append(", items=").append(this.items).append(", nextToken=").append(this.nextToken).append("").toString();
            }
            return this.toString;
        }

        public static final class SleepDataListMapper implements ResponseFieldMapper<ListNorleRaSleepData> {
            /**
             * One SleepItemMapper per list mapper, reused for every element of the list through
             * SleepItemFieldReader.
             */
            public final SleepItem.SleepItemMapper itemMapper = new SleepItem.SleepItemMapper();

            @Override
            public ListNorleRaSleepData map(ResponseReader responseReader) {
                ResponseField[] fields = FIELDS;
                ResponseReader reader = (ResponseReader) responseReader;
                String typename = reader.readString(fields[0]);
                // The callback runs once per list element; each element is read as an object by
                // SleepItemFieldReader, which hands it back to this mapper's itemMapper.
                List items = reader.readList(fields[1], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return (GetSleepDataForProfileQuery.SleepItem) listItemReader.readObject(new SleepItemFieldReader(SleepDataListMapper.this));
                    }
                });
                String nextToken = reader.readString(fields[2]);
                // A response without __typename fails here, through the constructor's null check.
                return new ListNorleRaSleepData(typename, items, nextToken);
            }
        }
    }

    /**
     * Holds the four operation arguments both as fields and as an ordered map, for the two ways
     * the variables are read.
     */
    public static final class Variables extends Operation.Variables {
        public final String profileId;
        public final Boolean scanIndexForward;
        public final Integer limit;
        public final String nextToken;

        /**
         * Excluded from Java serialization. The LinkedHashMap keeps the keys in the order the
         * document declares the variables: profileId, scanIndexForward, limit, nextToken.
         */
        public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        /**
         * No null check is done here because GetSleepDataForProfileQuery's constructor already
         * requires profileId; the three nullable values are stored as null map values.
         */
        public Variables(String profileId1, Boolean scanIndexForward1, Integer limit1, String nextToken1) {
            this.profileId = profileId1;
            this.scanIndexForward = scanIndexForward1;
            this.limit = limit1;
            this.nextToken = nextToken1;
            variablesMap.put("profileId", profileId1);
            variablesMap.put("scanIndexForward", scanIndexForward1);
            variablesMap.put("limit", limit1);
            variablesMap.put("nextToken", nextToken1);

        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                // Writes all four variables on every call, null ones included, in the same order
                // as the map.
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("profileId", profileId);
                    writer.writeBoolean("scanIndexForward", scanIndexForward);
                    writer.writeInt("limit", limit);
                    writer.writeString("nextToken", nextToken);
                }
            };
        }

        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot add or change entries.
            return Collections.unmodifiableMap(variablesMap);
        }
    }

    /**
     * One element of the items list: its __typename and the SleepData fragment read from the same
     * JSON object.
     */
    public static class SleepItem {
        /**
         * The second entry is a fragment condition keyed on __typename that applies only to
         * NorleRaSleepData; readConditional in SleepItemMapper uses it.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))};
        public final String typename;
        public final GetSleepDataForProfileQuery.SleepItem.SleepItemFragments fragments;

        public volatile String toString;

        public volatile int hashCode;

        public volatile boolean hashCodeMemoized;

        /**
         * Both values are required, and a missing fragments object fails at the second check.
         */
        public SleepItem(String typename, GetSleepDataForProfileQuery.SleepItem.SleepItemFragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetSleepDataForProfileQuery.SleepItem) {
                GetSleepDataForProfileQuery.SleepItem that = (GetSleepDataForProfileQuery.SleepItem) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        /**
         * Both fields are non-null because of the constructor, so no null branch is needed; the
         * steps are the same multiply-then-XOR as the list class.
         */
        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.hashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            if (this.toString == null) {
                this.toString = new StringBuilder("Item{__typename=").append(this.typename)
                        .append(", fragments=").append(this.fragments).append("}").toString();
            }
            return this.toString;
        }

        public static final class SleepItemMapper implements ResponseFieldMapper<GetSleepDataForProfileQuery.SleepItem> {
            /**
             * Holds the SleepData.Mapper through a fragments mapper, reused for every item this
             * mapper reads.
             */
            public final GetSleepDataForProfileQuery.SleepItem.SleepItemFragments.SleepItemFragmentsMapper fragmentsMapper = new GetSleepDataForProfileQuery.SleepItem.SleepItemFragments.SleepItemFragmentsMapper();

            @Override
            public GetSleepDataForProfileQuery.SleepItem map(ResponseReader responseReader) {
                ResponseField[] fields = GetSleepDataForProfileQuery.SleepItem.FIELDS;
                ResponseReader reader = (ResponseReader) responseReader;
                // __typename is read first, and readConditional then receives the same type name
                // as conditionalType.
                final String typename = reader.readString(fields[0]);
                GetSleepDataForProfileQuery.SleepItem.SleepItemFragments fragments = (GetSleepDataForProfileQuery.SleepItem.SleepItemFragments) reader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader() {

                    @Override
                    public Object read(String conditionalType, ResponseReader responseReader) {
                        // The fragment is only read for the types it applies to
                        SleepData sleepData = SleepData.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsMapper.sleepDataMapper.map(responseReader) : null;
                        // A type outside SleepData.POSSIBLE_TYPES leaves sleepData null, so this
                        // check throws and the whole item fails rather than getting an empty
                        // fragments object.
                        Utils.checkNotNull(sleepData, "sleepData == null");
                        return new GetSleepDataForProfileQuery.SleepItem.SleepItemFragments(sleepData);
                    }
                });
                return new GetSleepDataForProfileQuery.SleepItem(typename, fragments);
            }
        }

        /**
         * Holds the fragment data for one item. The constructor accepts null, but equals and
         * hashCode dereference sleepData, so they need it non-null; the mapper above ensures this.
         */
        public static class SleepItemFragments {
            public final SleepData sleepData;

            public volatile String toString;

            public volatile int hashCode;

            public volatile boolean hashCodeMemoized;

            public SleepItemFragments(SleepData sleepData1) {
                this.sleepData = sleepData1;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof SleepItemFragments) {
                    SleepItemFragments that = (SleepItemFragments) o;
                    return this.sleepData.equals(that.sleepData);
                }
                return false;
            }

            /**
             * With a single field the result is 1000003 XOR sleepData.hashCode(); for a fragment
             * whose hash is 0, that gives 1000003.
             */
            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.sleepData.hashCode();
                    this.hashCode = h;
                    this.hashCodeMemoized = true;
                }
                return this.hashCode;
            }

            public String toString() {
                if (this.toString == null) {
                    this.toString = new StringBuilder("Fragments{sleepData=").append(this.sleepData).append("}").toString();
                }
                return this.toString;
            }

            public static final class SleepItemFragmentsMapper {
                /**
                 * Only carries the SleepData.Mapper that SleepItemMapper uses.
                 */
                public final SleepData.Mapper sleepDataMapper = new SleepData.Mapper();
            }
        }

    }

    /**
     * The response root, holding the single listNorleRaSleepData field, which may be null.
     */
    public static class QueryData implements Operation.Data {
        /**
         * Assigned in the static block because its arguments map has to be built before the field
         * descriptor.
         */
        public static final ResponseField[] FIELDS;
        public final ListNorleRaSleepData listNorleRaSleepData;

        public volatile String toString;

        public volatile int hashCode;

        public volatile boolean hashCodeMemoized;

        static {
            // Each argument of listNorleRaSleepData is bound to the operation variable of the same name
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
            // The true flag marks the field optional, which is why equals, hashCode and the
            // marshaller all handle a null listNorleRaSleepData.
            FIELDS = new ResponseField[]{ResponseField.forObject("listNorleRaSleepData", "listNorleRaSleepData", Collections.unmodifiableMap(arguments), true, Collections.emptyList())};
        }

        public QueryData(ListNorleRaSleepData listNorleRaSleepData) {
            this.listNorleRaSleepData = listNorleRaSleepData;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof QueryData) {
                GetSleepDataForProfileQuery.QueryData that = (GetSleepDataForProfileQuery.QueryData) o;
                return this.listNorleRaSleepData == null?that.listNorleRaSleepData == null:this.listNorleRaSleepData.equals(that.listNorleRaSleepData);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.listNorleRaSleepData == null) ? 0 : this.listNorleRaSleepData.hashCode();
                this.hashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            if (this.toString == null) {
                this.toString = new StringBuilder("Data{listNorleRaSleepData=").append(this.listNorleRaSleepData)
                        .append("}").toString();
            }
            return this.toString;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null list is written as a null object; otherwise
                    // ListNorleRaSleepDataMarshaller writes its contents.
                    writer.writeObject(FIELDS[0],
                            listNorleRaSleepData != null ? new ListNorleRaSleepDataMarshaller(listNorleRaSleepData) : null);
                }
            };
        }

        public static final class QueryDataMapper implements ResponseFieldMapper<GetSleepDataForProfileQuery.QueryData> {
            /**
             * Read by QueryDataFieldReader, which forwards the nested root object to it.
             */
            public final ListNorleRaSleepData.SleepDataListMapper listMapper = new ListNorleRaSleepData.SleepDataListMapper();

            @Override
            public GetSleepDataForProfileQuery.QueryData map(ResponseReader responseReader) {
                ResponseField[] fields = FIELDS;
                // readObject calls QueryDataFieldReader.read with a reader positioned on the
                // nested object and returns its result, cast here to the list type.
                return new GetSleepDataForProfileQuery.QueryData((ListNorleRaSleepData) responseReader.readObject(fields[0], new QueryDataFieldReader(this)));
            }
        }
    }

    /**
     * Callers set the public fields directly and then call build(); none of the fields is
     * validated until then.
     */
    public static final class Builder {
        public String profileId;
        public Boolean scanIndexForward;
        public Integer limit;
        public String nextToken;

        public GetSleepDataForProfileQuery build() {
            // A missing profileId fails here with the same message as the query constructor.
            Utils.checkNotNull(profileId, "profileId == null");
            return new GetSleepDataForProfileQuery(profileId, scanIndexForward, limit, nextToken);
        }
    }

}
