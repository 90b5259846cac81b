/*
 * Describes one GraphQL query that fetches a page of sleep records for an input range, with an
 * optional limit and continuation token. The constructor packs the three arguments into Variables,
 * which both serialize them for the request and expose them as a name-to-value map. Parsing runs
 * top-down: Data.DataMapper reads the single list field through DataFieldReader,
 * SleepDataListMapper reads the type name, the items and the next token, and each item goes
 * through SleepDataListItemMapper to SleepDataItemMapper, which hands the fragment body to the
 * SleepData mapper. The marshaller classes in this package walk the same tree to write a Data
 * object back out.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import app.sleep.SleepData;
import app.util.Preconditions;
import queries.SleepRangeInput;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.io.IOException;

public final class GetSleepDataForProfileByDateQuery implements Query {
    /**
     * Set once in the static block and shared by every instance; name() returns this same object,
     * whose string matches the operation name declared in queryDocument().
     */
    public static final OperationName operationName;
    public final Variables variables;

    static {
        operationName = new OperationName() {
            @Override
            public String name() {
                return "GetSleepDataForProfileByDate";
            }
        };
    }

    /**
     * Only input is checked before Variables is built; limit and nextToken go through unchecked,
     * so a null for either stays null in both the marshalled request and valueMap().
     */
    public GetSleepDataForProfileByDateQuery(SleepRangeInput input, Integer limit, String nextToken) {
        Preconditions.checkNotNull(input, "input == null");
        variables = new Variables(input, limit, nextToken);
    }

    @Override
    public String queryDocument() {
        // The selection must stay in step with the mappers below: each level requests __typename
        // because each mapper reads it as its first field, and the fragment's fields are what
        // SleepDataItemMapper hands to the SleepData mapper through the fragment's reader.
        return "query GetSleepDataForProfileByDate($input: ListNorleRaSleepDataInputWithDate!, $limit: Int, $nextToken: String) {\n"
                + "  listNorleRaSleepDataWithDate(input: $input, limit: $limit, nextToken: $nextToken) {\n"
                + "    __typename\n"
                + "    items {\n"
                + "      __typename\n"
                + "      ...SleepData\n"
                + "    }\n"
                + "    nextToken\n"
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
    }

    @Override
    public String operationId() {
        return "";
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call builds a fresh DataMapper, and with it a fresh chain of list, item and
        // fragment mappers, so no mapper state is shared between responses.
        return new Data.DataMapper();
    }

    @Override
    public Object wrapData(Operation.Data dataRead) {
        // The cast assumes the library passes back a Data built by responseFieldMapper(); any
        // other Operation.Data type fails here with a ClassCastException.
        return (Data) dataRead;
    }

    public static final class Builder {
        public SleepRangeInput input;

        public Integer limit;

        public String nextToken;
    }

    /**
     * Keeps each argument twice: in the final fields that marshaller() writes from, and in
     * variableValues, which valueMap() exposes.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * Transient, so Java serialization skips the map while the three argument fields are still
         * written.
         */
        public final transient Map<String, Object> variableValues;

        public final SleepRangeInput input;

        public final Integer limit;

        public final String nextToken;

        public Variables(SleepRangeInput input, Integer limit, String nextToken) {
            // A LinkedHashMap keeps the keys in the order input, limit, nextToken; null values are
            // stored as entries rather than left out.
            this.variableValues = new LinkedHashMap<>();
            this.input = input;
            this.limit = limit;
            this.nextToken = nextToken;
            variableValues.put("input", input);
            variableValues.put("limit", limit);
            variableValues.put("nextToken", nextToken);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // input goes out as a nested object through SleepRangeInput's marshaller,
                    // while limit and nextToken are written as scalars even when they are null.
                    writer.writeObject("input", new SleepRangeInput.SleepRangeMarshaller(input));

                    writer.writeInt("limit", limit);

                    writer.writeString("nextToken", nextToken);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view over the live map, not a snapshot; the map itself is
            // filled only in the constructor.
            return Collections.unmodifiableMap(variableValues);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Holds one entry, the list field; DataMapper reads it and the marshaller writes it by
         * index 0.
         */
        public static final ResponseField[] FIELDS;

        // The list field takes the query variables input, nextToken and limit as arguments.
        static {
            ResponseField[] fields = new ResponseField[1];
            Map<String, Object> arguments = new HashMap<>(3);
            Map<String, Object> inputArgument = new HashMap<>(2);
            // Each argument is stored as a variable reference, kind plus variable name, rather
            // than a literal value, so the library takes the real value from the operation's
            // variables of the same name.
            inputArgument.put("kind", "Variable");
            inputArgument.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(inputArgument));
            Map<String, Object> nextTokenArgument = new HashMap<>(2);
            nextTokenArgument.put("kind", "Variable");
            nextTokenArgument.put("variableName", "nextToken");
            arguments.put("nextToken", Collections.unmodifiableMap(nextTokenArgument));
            Map<String, Object> limitArgument = new HashMap<>(2);
            limitArgument.put("kind", "Variable");
            limitArgument.put("variableName", "limit");
            arguments.put("limit", Collections.unmodifiableMap(limitArgument));
            // The response name and the field name are the same, and the fourth argument marks the
            // field as optional, so a response may carry null here.
            fields[0] = ResponseField.forObject("listNorleRaSleepDataWithDate", "listNorleRaSleepDataWithDate",
                    Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            FIELDS = fields;
        }

        /**
         * Can be null, since the list field is optional and the mapper wraps whatever it reads
         * without a check.
         */
        public final ListNorleRaSleepDataWithDate listSleepData;

        /**
         * Lazily filled by toString(); a race between threads only means the same string is built
         * twice.
         */
        public volatile String cachedToString;

        public volatile int cachedHashCode;

        /**
         * Written after cachedHashCode, so a thread that sees true through this volatile flag also
         * sees the stored hash.
         */
        public volatile boolean hashCodeComputed;

        public Data(ListNorleRaSleepDataWithDate listSleepData) {
            this.listSleepData = listSleepData;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null list is written as an explicit null, not skipped; a non-null one is
                    // written as a nested object by SleepDataListMarshaller.
                    writer.writeObject(FIELDS[0], listSleepData != null ? new SleepDataListMarshaller(listSleepData) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof Data) {
                Data that = (Data) o;
                // Null-safe: two Data objects with null lists are equal, and a null list never
                // equals a non-null one.
                return listSleepData == null ? that.listSleepData == null : this.listSleepData.equals(that.listSleepData);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                // Starting from 1, a null list gives 1 * 1000003 ^ 0 = 1000003; otherwise the
                // list's own hash is XORed into 1000003.
                h = h * 1000003 ^ ((listSleepData == null) ? 0 : listSleepData.hashCode());
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The label uses the GraphQL field name, not the Java field name.
                cachedToString = new StringBuilder("Data{listNorleRaSleepDataWithDate=").append(listSleepData)
                        .append("}").toString();
            }
            return cachedToString;
        }

        public static final class DataMapper implements ResponseFieldMapper {
            /**
             * Created once per DataMapper and reached through the DataFieldReader built in map(),
             * so the list mapper and its item mappers are reused for the whole response.
             */
            public final ListNorleRaSleepDataWithDate.SleepDataListMapper listMapper = new ListNorleRaSleepDataWithDate.SleepDataListMapper();

            @Override
            public Object map(ResponseReader reader) {
                // The nested reader comes back as a DataFieldReader that calls this mapper's
                // listMapper; its result is cast and wrapped unchanged.
                ListNorleRaSleepDataWithDate listSleepData = (ListNorleRaSleepDataWithDate) reader.readObject(FIELDS[0], new DataFieldReader(this));

                return new Data(listSleepData);
            }
        }
    }

    public static class ListNorleRaSleepDataWithDate {
        /**
         * Order matters: SleepDataListMapper and SleepDataListMarshaller both pick these by index
         * as type name (required), items (optional list) and next token (optional).
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, true, Collections.emptyList()), ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())};

        public final String typename;

        public final List<SleepDataItem> items;

        public final String nextToken;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public ListNorleRaSleepDataWithDate(String typename, List<SleepDataItem> items, String nextToken) {
            // Only the type name is required; items and nextToken may be null, and equals,
            // hashCode and toString all allow for that.
            Preconditions.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.items = items;
            this.nextToken = nextToken;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof ListNorleRaSleepDataWithDate) {
                ListNorleRaSleepDataWithDate that = (ListNorleRaSleepDataWithDate) o;
                // The type name is compared directly because the constructor guarantees it is
                // non-null; the other two fields are compared null-safely.
                return (this.typename.equals(that.typename))
                        && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
                        && ((this.nextToken == null) ? (that.nextToken == null) : this.nextToken.equals(that.nextToken));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ typename.hashCode();
                h = h * 1000003 ^ ((items == null) ? 0 : items.hashCode());
                // Each field is folded in turn as h = h * 1000003 ^ fieldHash, with 0 standing in
                // for a null field, so field order affects the result.
                h = h * 1000003 ^ ((nextToken == null) ? 0 : nextToken.hashCode());
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = new StringBuilder("ListNorleRaSleepDataWithDate{__typename=")
                        .append(typename).append(", items=").append(items).append(", nextToken=").append(nextToken).append("").toString();
            }
            return cachedToString;
        }

        public static final class SleepDataListMapper implements ResponseFieldMapper<ListNorleRaSleepDataWithDate> {
            public final SleepDataItem.SleepDataItemMapper itemMapper = new SleepDataItem.SleepDataItemMapper();

            @Override
            public ListNorleRaSleepDataWithDate map(ResponseReader reader) {
                ResponseReader reader1 = (ResponseReader) reader;
                String typename = reader1.readString(FIELDS[0]);
                // Each element is read as an object through a new SleepDataListItemMapper wrapping
                // this mapper, so every element is parsed by the one shared itemMapper.
                final List<SleepDataItem> items = reader1.readList(FIELDS[1], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader listItemReader) {
                        return (SleepDataItem) listItemReader.readObject(new SleepDataListItemMapper(SleepDataListMapper.this));
                    }
                });
                // Fields are read in the same order as FIELDS: type name, items, then the
                // next-page token.
                String nextToken = reader1.readString(FIELDS[2]);
                return new ListNorleRaSleepDataWithDate(typename, items, nextToken);
            }
        }
    }

    public static class SleepDataItem {
        /**
         * The second entry is an inline fragment that only applies when the runtime type is
         * NorleRaSleepData; its reader receives the item's type name.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInlineFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))};

        public final String typename;

        public final SleepDataFragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * Both values are required, so equals and hashCode dereference them without null checks.
         */
        public SleepDataItem(String typename, SleepDataFragments fragments) {
            Preconditions.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Preconditions.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this)
                return true;
            if (o instanceof SleepDataItem) {
                SleepDataItem that = (SleepDataItem) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h = h * 1000003 ^ typename.hashCode();
                h = h * 1000003 ^ fragments.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                // The label is shortened to Item rather than the class name.
                cachedToString = new StringBuilder("Item{__typename=").append(typename).append(", fragments=")
                        .append(fragments).append("}").toString();
            }
            return cachedToString;
        }

        public static final class SleepDataItemMapper implements ResponseFieldMapper<SleepDataItem> {
            /**
             * One factory, and with it one SleepData mapper, per item mapper, shared by every item
             * that mapper parses.
             */
            public final SleepDataFragments.SleepDataFragmentsFactory fragmentsFactory = new SleepDataFragments.SleepDataFragmentsFactory();

            @Override
            public SleepDataItem map(ResponseReader reader) {
                ResponseReader reader1 = (ResponseReader) reader;
                String typename = reader1.readString(FIELDS[0]);
                // readConditional passes the item's runtime type name and a reader scoped to the
                // fragment.
                SleepDataFragments fragments = (SleepDataFragments) reader1.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String typename, ResponseReader reader) {
                        SleepDataFragments.SleepDataFragmentsFactory factory = fragmentsFactory;
                        SleepData sleepData;
                        // The fragment is mapped only when its type name is in
                        // SleepData.POSSIBLE_TYPES; any other type leaves sleepData null and it
                        // reaches the null check below instead of being wrapped.
                        if (SleepData.POSSIBLE_TYPES.contains(typename)) {
                            sleepData = factory.sleepDataMapper.map(reader);
                        } else {
                            sleepData = null;
                        }
                        Preconditions.checkNotNull(sleepData, "sleepData == null");
                        return new SleepDataFragments(sleepData);
                    }
                });
                return new SleepDataItem(typename, fragments);
            }
        }

        /**
         * Holds the parsed fragment for one item; its constructor does no check, but the item
         * mapper only builds it after the null check on sleepData.
         */
        public static class SleepDataFragments {
            public final SleepData sleepData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public SleepDataFragments(SleepData sleepData) {
                this.sleepData = sleepData;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this)
                    return true;
                if (o instanceof SleepDataFragments) {
                    SleepDataFragments that = (SleepDataFragments) o;
                    // Dereferences sleepData without a null check, relying on the mapper having
                    // built this object only from non-null data.
                    return this.sleepData.equals(that.sleepData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h = h * 1000003 ^ sleepData.hashCode();
                    cachedHashCode = h;
                    hashCodeComputed = true;
                }
                return cachedHashCode;
            }

            @Override
            public String toString() {
                if (cachedToString == null) {
                    cachedToString = new StringBuilder("Fragments{sleepData=").append(sleepData).append("}").toString();
                }
                return cachedToString;
            }

            public static final class SleepDataFragmentsFactory {
                /**
                 * Created once per factory, so every item from the same item mapper is parsed by
                 * this one SleepData mapper.
                 */
                public final SleepData.Mapper sleepDataMapper = new SleepData.Mapper();
            }
        }
    }
}
