/*
 * Defines the GetHealthDataForProfileByType GraphQL query, which fetches a page of a profile's
 * health tracker entries, along with the model and mapper types that turn its response into
 * objects and back. Variables carries profileId, the filter input, limit and nextToken into the
 * request. When parsing, Data.DataMapper reads listHealthTrackers through DataFieldReader into
 * HealthTrackerListMapper, which reads each element of items through ItemListReader into
 * ItemMapper. ItemMapper then fills the item's Fragments from the seven fragment mappers held in
 * FragmentsMapper. Writing goes the other way, through HealthTrackerListMarshaller and
 * ItemMarshaller, and each model object caches its toString and hashCode after the first call.
 */
package app.health.query;

import app.health.BumpData;
import app.health.KickData;
import app.health.MedicationData;
import app.health.RooDeviceData;
import app.health.SmartThermometerData;
import app.health.WaterData;
import app.health.WeightData;
import app.health.log.HealthLogQueryInput;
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

public final class HealthDataForProfileByTypeQuery implements Query<HealthDataForProfileByTypeQuery.Data, HealthDataForProfileByTypeQuery.Data, Operation.Variables> {
    /**
     * Returned by name(); its value matches the operation name written in queryDocument.
     */
    public static final OperationName OPERATION_NAME;
    /**
     * Built once in the constructor and never replaced, so every call to variables() returns the
     * same object.
     */
    public final HealthDataForProfileByTypeQuery.Variables variables;

    /**
     * profileId is the only required argument, matching String! in the query document; input,
     * limit and nextToken may be null, matching their nullable declared types.
     */
    public HealthDataForProfileByTypeQuery(String profileId, HealthLogQueryInput input, Integer limit, String nextToken) {
        // Fails when the query is built rather than when it is sent, if profileId is null.
        Utils.checkNotNull(profileId, "profileId == null");
        this.variables = new HealthDataForProfileByTypeQuery.Variables(profileId, input, limit, nextToken);
    }

    @Override
    public Operation.Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<HealthDataForProfileByTypeQuery.Data> responseFieldMapper() {
        // A new mapper is made on each call, and with it a new chain of nested mappers down to
        // FragmentsMapper.
        return new Data.DataMapper();
    }

    @Override
    public Data wrapData(Data data) {
        // The data is passed through unchanged, since the query's data type and wrapped type are
        // both Data.
        return (HealthDataForProfileByTypeQuery.Data)data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String operationId() {
        return "";
    }

    @Override
    public String queryDocument() {
        // Seven fragments are spread into items, each on one concrete tracker type; the type list
        // in Item.FIELDS and the checks in ItemMapper stay in step with these fragments. The
        // __typename selections give ItemMapper the concrete type it uses to choose which
        // fragments to read.
        return "query GetHealthDataForProfileByType($profileId: String!, $input: TableHealthTrackerFilterInput, $limit: Int, $nextToken: String) {\n  listHealthTrackers(profileId: $profileId, filter: $input, limit: $limit, nextToken: $nextToken) {\n    __typename\n    items {\n      __typename\n      ...WaterData\n      ...KickData\n      ...WeightData\n      ...BumpData\n      ...RooDeviceData\n      ...MedicationData\n      ...SmartThermometerData\n    }\n    nextToken\n  }\n}\nfragment WaterData on WaterTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  recordWaterTime\n  quantity\n  targetQuantity\n}\nfragment KickData on KickTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  kickCount\n  kickDuration\n}\nfragment BumpData on BumpTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  imagePath\n}\nfragment WeightData on WeightTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  recordWeightTime\n  weight\n}\nfragment RooDeviceData on RooDeviceTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  heartRate\n  mood\n  isManual\n}\nfragment MedicationData on Medication {\n  __typename\n  epochValue\n  profileId\n  type\n  feverCycle\n  medicationDose\n  medicationName\n  medicationUnit\n}\nfragment SmartThermometerData on SmartThermometer {\n  __typename\n  epochValue\n  profileId\n  type\n  feverCycle\n  medicationName\n  quantity\n  symptom\n  note\n}";
    }

    static {
        // Anonymous OperationName created once when the class loads.
        OPERATION_NAME = new OperationName() {
            @Override
            public String name() {
                return "GetHealthDataForProfileByType";
            }
        };
    }

    /**
     * Root of the parsed response, holding the single listHealthTrackers object, which may be
     * null.
     */
    public static class Data implements Operation.Data {
        /**
         * Has a single entry, listHealthTrackers; both the marshaller and DataMapper look it up at
         * index 0.
         */
        public static final ResponseField[] FIELDS;
        public final HealthDataForProfileByTypeQuery.HealthTrackerList listHealthTrackers;
        /**
         * Lazily filled caches for toString and hashCode; they are never cleared, so they reflect
         * the object as it was at the first call.
         */
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        static {
            // Each argument map marks its value as a Variable with a name, so the field's
            // arguments come from the operation's variables at run time. The filter argument takes
            // the variable named input, just as filter: $input does in the query document.
            ResponseField[] fields = new ResponseField[1];
            Map<String, Object> arguments = new HashMap<>(4);
            Map<String, Object> filterArgument = new HashMap<>(2);
            filterArgument.put("kind", "Variable");
            filterArgument.put("variableName", "input");
            arguments.put("filter", Collections.unmodifiableMap(filterArgument));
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
            // The true flag makes listHealthTrackers optional, so a null value for it in the
            // response is accepted.
            fields[0] = ResponseField.forObject("listHealthTrackers", "listHealthTrackers", Collections.unmodifiableMap(arguments), true,
                    Collections.emptyList());
            FIELDS = fields;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    HealthDataForProfileByTypeQuery.HealthTrackerList list = HealthDataForProfileByTypeQuery.Data.this.listHealthTrackers;
                    // A null list is written as a null object instead of being handed to
                    // HealthTrackerListMarshaller.
                    writer.writeObject(HealthDataForProfileByTypeQuery.Data.FIELDS[0], list != null ? new HealthTrackerListMarshaller(list) : null);
                }
            };
        }

        public Data(HealthDataForProfileByTypeQuery.HealthTrackerList listHealthTrackers) {
            this.listHealthTrackers = listHealthTrackers;
        }

        @Override
        public String toString() {
            // Two threads may build the string at the same time; both results are equal, so either
            // one may be kept.
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Data{listHealthTrackers=").append(this.listHealthTrackers).append("}").toString();
            }

            return this.cachedToString;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // For a null list the hash is 1000003 ^ 0 = 1000003; otherwise the list's own
                // cached hash is mixed in.
                this.cachedHashCode = 1000003 ^ (this.listHealthTrackers != null ? this.listHealthTrackers.hashCode() : 0);
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HealthDataForProfileByTypeQuery.Data) {
                    HealthDataForProfileByTypeQuery.Data that = (HealthDataForProfileByTypeQuery.Data)other;
                    // Two Data objects are equal when both lists are null or when the lists are
                    // equal.
                    return this.listHealthTrackers == null ? that.listHealthTrackers == null : this.listHealthTrackers.equals(that.listHealthTrackers);
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Entry point for parsing; the one HealthTrackerListMapper it holds is reused for every
         * response it maps.
         */
        public static final class DataMapper implements ResponseFieldMapper {
            public final HealthDataForProfileByTypeQuery.HealthTrackerList.HealthTrackerListMapper listHealthTrackerListMapper = new HealthDataForProfileByTypeQuery.HealthTrackerList.HealthTrackerListMapper();

            @Override
            public Object map(ResponseReader reader) {
                ResponseField field = HealthDataForProfileByTypeQuery.Data.FIELDS[0];
                // DataFieldReader calls back into this mapper's listHealthTrackerListMapper when
                // the reader reaches the object.
                DataFieldReader objectReader = new DataFieldReader(this);
                // The result is null when the field is null in the response, and the Data
                // constructor accepts that.
                HealthDataForProfileByTypeQuery.HealthTrackerList list = (HealthDataForProfileByTypeQuery.HealthTrackerList) reader.readObject(field, objectReader);
                return new HealthDataForProfileByTypeQuery.Data(list);
            }
        }
    }

    /**
     * One page of results: the required __typename, the nullable items list and the nullable
     * nextToken.
     */
    public static class HealthTrackerList {
        public static final ResponseField[] FIELDS;
        public final String typename;
        public final List<HealthDataForProfileByTypeQuery.Item> items;
        public final String nextToken;
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        static {
            // The order is fixed: index 0 is __typename, 1 is items and 2 is nextToken.
            // HealthTrackerListMapper and HealthTrackerListMarshaller both look fields up by these
            // indexes, so reordering the array changes what they read and write.
            FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forList("items", "items", null, true, Collections.emptyList()),
                    ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())};
        }

        public static final class HealthTrackerListMapper implements ResponseFieldMapper<HealthDataForProfileByTypeQuery.HealthTrackerList> {
            /**
             * Shared by every element read from items, so one ItemMapper and one FragmentsMapper
             * serve the whole list.
             */
            public final HealthDataForProfileByTypeQuery.Item.ItemMapper itemMapper = new HealthDataForProfileByTypeQuery.Item.ItemMapper();

            @Override
            public HealthTrackerList map(ResponseReader reader) {
                ResponseReader responseReader = (ResponseReader) reader;
                String typename = responseReader.readString(HealthDataForProfileByTypeQuery.HealthTrackerList.FIELDS[0]);
                // For each element of items, ItemListReader routes the element's object reader
                // back to itemMapper, giving one Item per element.
                List<HealthDataForProfileByTypeQuery.Item> items = responseReader.readList(HealthDataForProfileByTypeQuery.HealthTrackerList.FIELDS[1], new ResponseReader.ListReader() {
                    @Override
                    public Object read(ResponseReader.ListItemReader itemReader) {
                        return itemReader.readObject(new ItemListReader(HealthTrackerListMapper.this));
                    }
                });
                // nextToken is nullable and is kept exactly as read.
                String nextToken = responseReader.readString(HealthDataForProfileByTypeQuery.HealthTrackerList.FIELDS[2]);
                return new HealthDataForProfileByTypeQuery.HealthTrackerList(typename, items, nextToken);
            }
        }


        public HealthTrackerList(String typename, List<HealthDataForProfileByTypeQuery.Item> items, String nextToken) {
            // Only __typename is required; items and nextToken may be null.
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            this.items = items;
            this.nextToken = nextToken;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("ListHealthTrackers{__typename=").append(this.typename).append(", items=").append(this.items).append(", nextToken=").append(this.nextToken).append("}").toString();
            }

            return this.cachedToString;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Each field is folded in as hash = (hash ^ fieldHash) * 1000003, with a null
                // items or nextToken counted as 0; the int arithmetic wraps on overflow.
                this.cachedHashCode = (((this.typename.hashCode() ^ 1000003) * 1000003 ^ (this.items != null ? this.items.hashCode() : 0)) * 1000003) ^ (this.nextToken != null ? this.nextToken.hashCode() : 0);
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HealthDataForProfileByTypeQuery.HealthTrackerList) {
                    HealthDataForProfileByTypeQuery.HealthTrackerList that = (HealthDataForProfileByTypeQuery.HealthTrackerList)other;
                // typename needs no null guard because the constructor rejects null; items and
                // nextToken each match when both are null or when they are equal by equals.
                if (this.typename.equals(that.typename) && (this.items != null ? this.items.equals(that.items) : that.items == null) && (this.nextToken!=null ? this.nextToken.equals(that.nextToken) : that.nextToken == null)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}

    /**
     * One list element: its concrete __typename plus the fragment data read for that type.
     */
    public static class Item {
        public static final ResponseField[] FIELDS;
        public final String typename;
        public final HealthDataForProfileByTypeQuery.Item.Fragments fragments;
        public volatile String cachedToString;
        public volatile int cachedHashCode;
        public volatile boolean hashCodeComputed;

        static {
            // Index 0 reads __typename as a string. Index 1 is a fragment field keyed on
            // __typename, whose list names the seven types for which fragments are read.
            FIELDS = new ResponseField[] {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"WaterTracker", "KickTracker", "BumpTracker", "WeightTracker", "RooDeviceTracker", "Medication", "SmartThermometer"}))};
        }

        public Item(String typename, HealthDataForProfileByTypeQuery.Item.Fragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            // fragments is required, so an item whose conditional read produces null fails here.
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof HealthDataForProfileByTypeQuery.Item) {
                    HealthDataForProfileByTypeQuery.Item that = (HealthDataForProfileByTypeQuery.Item)other;
                    return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Example: with a typename hash of t and a fragments hash of f, the result is ((t
                // ^ 1000003) * 1000003) ^ f.
                this.cachedHashCode = (this.typename.hashCode() ^ 1000003) * 1000003 ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
        }

        @Override
        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = new StringBuilder("Item{__typename=").append(this.typename).append(", fragments=").append(this.fragments).append("}").toString();
            }

            return this.cachedToString;
        }

        public static final class ItemMapper implements ResponseFieldMapper<HealthDataForProfileByTypeQuery.Item> {

            /**
             * Holds one mapper per fragment type, shared by every item this ItemMapper reads.
             */
            public final HealthDataForProfileByTypeQuery.Item.Fragments.FragmentsMapper fragmentsMapper = new HealthDataForProfileByTypeQuery.Item.Fragments.FragmentsMapper();

            @Override
            public HealthDataForProfileByTypeQuery.Item map(ResponseReader reader) {
                ResponseReader responseReader = (ResponseReader) reader;
                // __typename is read first and stored on the Item; the fragment read below is
                // keyed on the same field.
                String typename = responseReader.readString(HealthDataForProfileByTypeQuery.Item.FIELDS[0]);
                // Each fragment is read only when the item's concrete type is one of its possible types
                ResponseReader.ConditionalTypeReader fr = new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader fragmentReader) {
                        HealthDataForProfileByTypeQuery.Item.Fragments.FragmentsMapper mapper = ItemMapper.this.fragmentsMapper;
                        WaterData waterData = WaterData.POSSIBLE_TYPES.contains(conditionalType) ? mapper.waterDataMapper.map(fragmentReader) : null;
                        KickData kickData = KickData.TYPE_NAMES.contains(conditionalType) ? mapper.kickDataMapper.map(fragmentReader) : null;
                        WeightData weightData = WeightData.POSSIBLE_TYPES.contains(conditionalType) ? mapper.weightDataMapper.map(fragmentReader) : null;
                        BumpData bumpData = BumpData.TYPE_NAMES.contains(conditionalType) ? mapper.bumpDataMapper.map(fragmentReader) : null;
                        RooDeviceData rooDeviceData = RooDeviceData.TYPE_NAMES.contains(conditionalType) ? mapper.rooDeviceDataMapper.map(fragmentReader) : null;
                        MedicationData medicationData = MedicationData.TYPE_NAMES.contains(conditionalType) ? mapper.medicationDataMapper.map(fragmentReader) : null;
                        SmartThermometerData smartThermometerData = SmartThermometerData.POSSIBLE_TYPES.contains(conditionalType) ? mapper.smartThermometerDataMapper.map(fragmentReader) : null;
                        return new HealthDataForProfileByTypeQuery.Item.Fragments(waterData, kickData, weightData, bumpData, rooDeviceData, medicationData, smartThermometerData);
                    }
                };
                // The cast relies on the conditional reader returning the Fragments object built
                // above.
                HealthDataForProfileByTypeQuery.Item.Fragments fragments = (HealthDataForProfileByTypeQuery.Item.Fragments)responseReader.readConditional(HealthDataForProfileByTypeQuery.Item.FIELDS[1], fr);
                return new HealthDataForProfileByTypeQuery.Item(typename, fragments);
            }
        }
        /**
         * Each of the seven slots is non-null only when its fragment's type set held the item's
         * type.
         */
        public static class Fragments {


            public final WaterData waterData;
            public final KickData kickData;
            public final WeightData weightData;
            public final BumpData bumpData;
            public final RooDeviceData rooDeviceData;
            public final MedicationData medicationData;
            public final SmartThermometerData smartThermometerData;
            public volatile String cachedToString;
            public volatile int cachedHashCode;
            public volatile boolean hashCodeComputed;

            /**
             * Builds the seven fragment mappers once; ItemMapper owns one instance and uses it for
             * every item.
             */
            public static final class FragmentsMapper {
                public final WaterData.WaterDataMapper waterDataMapper;
                public final KickData.KickDataMapper kickDataMapper;
                public final WeightData.WeightDataMapper weightDataMapper;
                public final BumpData.BumpDataMapper bumpDataMapper;
                public final RooDeviceData.RooDeviceDataMapper rooDeviceDataMapper;
                public final MedicationData.MedicationDataMapper medicationDataMapper;
                public final SmartThermometerData.SmartThermometerDataMapper smartThermometerDataMapper;



                public FragmentsMapper() {
                    this.waterDataMapper = new WaterData.WaterDataMapper();
                    this.kickDataMapper = new KickData.KickDataMapper();
                    this.weightDataMapper = new WeightData.WeightDataMapper();
                    this.bumpDataMapper = new BumpData.BumpDataMapper();
                    this.rooDeviceDataMapper = new RooDeviceData.RooDeviceDataMapper();
                    this.medicationDataMapper = new MedicationData.MedicationDataMapper();
                    this.smartThermometerDataMapper = new SmartThermometerData.SmartThermometerDataMapper();
                }
            }

            public Fragments(WaterData waterData, KickData kickData, WeightData weightData, BumpData bumpData, RooDeviceData rooDeviceData, MedicationData medicationData, SmartThermometerData smartThermometerData) {
                this.waterData = waterData;
                this.kickData = kickData;
                this.weightData = weightData;
                this.bumpData = bumpData;
                this.rooDeviceData = rooDeviceData;
                this.medicationData = medicationData;
                this.smartThermometerData = smartThermometerData;
            }

            @Override
            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = new StringBuilder("Fragments{waterData=").append(this.waterData).append(", kickData=").append(this.kickData).append(", weightData=").append(this.weightData).append(", bumpData=").append(this.bumpData).append(", rooDeviceData=").append(this.rooDeviceData).append(", medicationData=").append(this.medicationData).append(", smartThermometerData=").append(this.smartThermometerData).append("}").toString();
                }

                return this.cachedToString;
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // Fields are folded in the order water, kick, weight, bump, roo device,
                    // medication, smart thermometer, with each null counted as 0, as hash = (hash
                    // ^ fieldHash) * 1000003; there is no multiply after the last field.
                    int hash = ((this.waterData != null ? this.waterData.hashCode() : 0) ^ 1000003) * 1000003;
                    hash = (hash ^ (this.kickData != null ? this.kickData.hashCode() : 0)) * 1000003;
                    hash = (hash ^ (this.weightData != null ? this.weightData.hashCode() : 0)) * 1000003;
                    hash = (hash ^ (this.bumpData != null ? this.bumpData.hashCode() : 0)) * 1000003;
                    hash = (hash ^ (this.rooDeviceData != null ? this.rooDeviceData.hashCode() : 0)) * 1000003;
                    hash = (hash ^ (this.medicationData != null ? this.medicationData.hashCode() : 0)) * 1000003;
                    this.cachedHashCode = hash ^ (this.smartThermometerData != null ? this.smartThermometerData.hashCode() : 0);
                    this.hashCodeComputed = true;
                }

                return this.cachedHashCode;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof Fragments) {
                        Fragments that = (Fragments)other;
                        // Two Fragments objects are equal when each of the seven slots is null in
                        // both or equal by equals.
                        if ((this.waterData == null ? that.waterData == null : this.waterData.equals(that.waterData))
                                && (this.kickData == null ? that.kickData == null : this.kickData.equals(that.kickData))
                                && (this.weightData == null ? that.weightData == null : this.weightData.equals(that.weightData))
                                && (this.bumpData == null ? that.bumpData == null : this.bumpData.equals(that.bumpData))
                                && (this.rooDeviceData == null ? that.rooDeviceData == null : this.rooDeviceData.equals(that.rooDeviceData))
                                && (this.medicationData == null ? that.medicationData == null : this.medicationData.equals(that.medicationData))
                                && (this.smartThermometerData == null ? that.smartThermometerData == null : this.smartThermometerData.equals(that.smartThermometerData))) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }
        }

    }

    /**
     * Holds the request variables in two forms: typed fields that the marshaller reads, and
     * valueMap for callers that look variables up by name.
     */
    public static final class Variables extends Operation.Variables {
        /**
         * The LinkedHashMap keeps its keys in insertion order (profileId, input, limit,
         * nextToken), and transient keeps the map out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        public final String profileId;
        public final HealthLogQueryInput input;
        public final Integer limit;
        public final String nextToken;

        public Variables(String profileId, HealthLogQueryInput input, Integer limit, String nextToken) {
            this.profileId = profileId;
            this.input = input;
            this.limit = limit;
            this.nextToken = nextToken;
            // Null values are still put, so all four keys are present whatever was passed in.
            valueMap.put("profileId", profileId);
            valueMap.put("input", input);
            valueMap.put("limit", limit);
            valueMap.put("nextToken", nextToken);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    writer.writeString("profileId", Variables.this.profileId);
                    HealthLogQueryInput filterInput = Variables.this.input;
                    // The filter object is written through HealthLogQueryInputMarshaller under the
                    // variable name input, the name the query document declares; a null input is
                    // written as null.
                    writer.writeObject("input", filterInput != null ? new app.health.log.HealthLogQueryInputMarshaller(filterInput) : null);
                    // limit and nextToken are passed as they are, including when they are null.
                    writer.writeInt("limit", Variables.this.limit);
                    writer.writeString("nextToken", Variables.this.nextToken);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view of valueMap, so callers can read the variables but cannot
            // change them.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * A mutable alternative to the constructor: set the public fields, then call build.
     */
    public static final class Builder {
        public String profileId;
        public HealthLogQueryInput input;
        public Integer limit;
        public String nextToken;

        public HealthDataForProfileByTypeQuery build() {
            // Checks profileId before the constructor checks it again, so a missing profileId
            // fails with the same message either way.
            Utils.checkNotNull(profileId, "profileId == null");
            return new HealthDataForProfileByTypeQuery(profileId, input, limit, nextToken);
        }
    }
}
