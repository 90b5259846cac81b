/*
 * Defines the GraphQL query that fetches one page of health-tracker records for a profile and
 * tracker type, and maps the reply into immutable value objects. A caller builds the query,
 * directly or through Builder, and its Variables supply the four arguments both as a value map and
 * as a marshaller. The query text embeds eight fragments, one per tracker kind. On a reply,
 * DataMapper reads the single root field, QueryHealthTrackersMapper reads the typename, item list
 * and next-page token, and ItemMapper uses each item's concrete __typename to fill the matching
 * slots in Fragments. The value classes cache their hash code and string form lazily, which relies
 * on their fields being final.
 */
package app.health.query;

import app.health.BumpData;
import app.health.KickData;
import app.health.MedicationData;
import app.health.RooDeviceData;
import app.health.SmartThermometerData;
import app.health.UnAssignedThermometerData;
import app.health.WaterData;
import app.health.WeightData;
import app.health.log.TrackerType;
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

/**
 * Implements the Apollo Query contract: the client calls name(), variables(), queryDocument() and
 * responseFieldMapper() to send the request and to turn the reply into a Data tree.
 */
public final class GetHealthDataForProfileQuery implements Query {

   /**
    * One shared name instance; name() returns it, so every query object reports the same operation
    * name.
    */
   public static final OperationName OPERATION_NAME = new OperationName() {
      @Override
      public String name() {
         return "GetHealthDataForProfile";
      }
   };
   /**
    * Set once in the constructor and never replaced, so the arguments are fixed for the life of
    * the query; fetching another page needs a new query object.
    */
   public final Variables variables;

   /**
    * profileId and type are required and rejected when null, matching the String! and TrackerType!
    * declarations in the query text; limit and nextToken are optional and may be null.
    */
   public GetHealthDataForProfileQuery(String profileId, TrackerType type, Integer limit, String nextToken) {
      Utils.checkNotNull(profileId, "profileId == null");
      Utils.checkNotNull(type, "type == null");
      this.variables = new GetHealthDataForProfileQuery.Variables(profileId, type, limit, nextToken);
   }

   @Override
   public String operationId() {
      return "";
   }

   @Override
   public String queryDocument() {
      // Each item selects __typename so the response mapper can pick the fragment to decode. Each
      // fragment's "on" type is one of the eight names listed in Item.FIELDS, and the two must
      // stay in step. The nextToken returned in the reply is the value this query accepts as
      // $nextToken.
      return "query GetHealthDataForProfile($profileId: String!, $type: TrackerType!, $limit: Int, $nextToken: String) {\n  queryHealthTrackersByProfileIdTypeIndex(profileId: $profileId, type: $type, limit: $limit, nextToken: $nextToken) {\n    __typename\n    items {\n      __typename\n      ...WaterData\n      ...KickData\n      ...WeightData\n      ...BumpData\n      ...RooDeviceData\n      ...MedicationData\n      ...SmartThermometerData\n      ...UnAssignedThermometerData\n    }\n    nextToken\n  }\n}\nfragment WaterData on WaterTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  recordWaterTime\n  quantity\n  targetQuantity\n}\nfragment KickData on KickTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  kickCount\n  kickDuration\n}\nfragment BumpData on BumpTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  imagePath\n}\nfragment WeightData on WeightTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  recordWeightTime\n  weight\n}\nfragment RooDeviceData on RooDeviceTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  heartRate\n  mood\n  isManual\n}\nfragment MedicationData on Medication {\n  __typename\n  epochValue\n  profileId\n  type\n  feverCycle\n  medicationDose\n  medicationName\n  medicationUnit\n}\nfragment SmartThermometerData on SmartThermometer {\n  __typename\n  epochValue\n  profileId\n  type\n  feverCycle\n  medicationName\n  quantity\n  symptom\n  note\n}\nfragment UnAssignedThermometerData on UnAssignedData {\n  __typename\n  epochValue\n  profileId\n  type\n  quantity\n}";
   }

   @Override
   public OperationName name() {
      return OPERATION_NAME;
   }

   @Override
   public Object wrapData(Operation.Data data) {
      // This narrowing cast expects data produced by responseFieldMapper(), so it is already a
      // Data; any other Operation.Data fails with ClassCastException.
      return (GetHealthDataForProfileQuery.Data) data;
   }

   @Override
   public Operation.Variables variables() {
      return this.variables;
   }

   @Override
   public ResponseFieldMapper<GetHealthDataForProfileQuery.Data> responseFieldMapper() {
      // Returns a fresh mapper on each call, and each mapper holds its own nested mappers for
      // trackers, items and fragments.
      return new GetHealthDataForProfileQuery.Data.DataMapper();
   }

   /**
    * Mutable holder whose public fields are set directly before build(); build() repeats the
    * constructor's null checks, so a missing profileId or type fails here rather than when the
    * query is sent.
    */
   public static final class Builder {
      public String profileId;
      public TrackerType type;
      public Integer limit;
      public String nextToken;

      public GetHealthDataForProfileQuery build() {
         Utils.checkNotNull(this.profileId, "profileId == null");
         Utils.checkNotNull(this.type, "type == null");
         return new GetHealthDataForProfileQuery(this.profileId, this.type, this.limit, this.nextToken);
      }
   }

   /**
    * Snapshot of the arguments sent with the query, exposed both as a name-to-value map and as a
    * marshaller that writes the same four values.
    */
   public static final class Variables extends Operation.Variables {
      public final String profileId;

      public final TrackerType type;

      public final Integer limit;

      public final String nextToken;

      /**
       * Insertion order is kept, so iteration yields profileId, type, limit, nextToken. transient
       * keeps the map out of Java serialization while the four final fields remain.
       */
      public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

      public Variables(String profileId, TrackerType type, Integer limit, String nextToken) {
         this.profileId = profileId;
         this.type = type;
         this.limit = limit;
         this.nextToken = nextToken;
         // A null limit or nextToken is stored as a null entry rather than left out, so the map
         // always has four keys.
         this.valueMap.put("profileId", profileId);
         this.valueMap.put("type", type);
         this.valueMap.put("limit", limit);
         this.valueMap.put("nextToken", nextToken);
      }

      /**
       * Writes the arguments in the same order as valueMap; limit and nextToken are passed to the
       * writer as they are, null included.
       */
      @Override
      public InputFieldMarshaller marshaller() {
         return new InputFieldMarshaller() {
            @Override
            public void marshal(InputFieldWriter writer) throws IOException {
               writer.writeString("profileId", profileId);
               // The enum is sent as its constant name, so type must be non-null here; the outer
               // constructor and Builder enforce this.
               writer.writeString("type", type.name());
               writer.writeInt("limit", limit);
               writer.writeString("nextToken", nextToken);
            }
         };
      }

      @Override
      public Map<String, Object> valueMap() {
         // Read-only view over the internal map, so callers cannot add or remove arguments through
         // it.
         return Collections.unmodifiableMap(this.valueMap);
      }
   }

   /**
    * Root of the decoded reply. It holds the single queryHealthTrackersByProfileIdTypeIndex
    * object, which is null when the server returns null for that optional field.
    */
   public static class Data implements Operation.Data {
      /**
       * Filled in the static block below; its only entry describes the root field together with
       * its four variable-bound arguments.
       */
      public static final ResponseField[] FIELDS;

      public final QueryHealthTrackers queryHealthTrackers;

      /**
       * Lazy caches for toString and hashCode. Because queryHealthTrackers is final, a cached
       * value stays correct, and two threads racing on first use just compute the same result.
       */
      public volatile String toStringCache;
      public volatile int hashCodeValue;
      public volatile boolean hashCodeComputed;

      public Data(QueryHealthTrackers queryHealthTrackers) {
         this.queryHealthTrackers = queryHealthTrackers;
      }

      /**
       * Writes the tree back out through a ResponseWriter, the reverse of what DataMapper does.
       */
      @Override
      public ResponseFieldMarshaller marshaller() {
         return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
               ResponseField field = Data.FIELDS[0];
               QueryHealthTrackers trackers = Data.this.queryHealthTrackers;
               QueryHealthTrackersMarshaller trackersMarshaller;
               // A null trackers object is written with a null marshaller, so the field comes out
               // as null rather than being skipped.
               if (trackers != null) {
                  trackersMarshaller = new QueryHealthTrackersMarshaller(trackers);
               } else {
                  trackersMarshaller = null;
               }
               writer.writeObject(field, trackersMarshaller);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof GetHealthDataForProfileQuery.Data) {
            GetHealthDataForProfileQuery.Data that = (GetHealthDataForProfileQuery.Data) o;
            // Null-safe comparison: two Data objects that both hold null trackers are equal.
            return queryHealthTrackers == null ? that.queryHealthTrackers == null : queryHealthTrackers.equals(that.queryHealthTrackers);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         // Example: with null trackers the value is 1 * 1000003 ^ 0 = 1000003; otherwise 1000003
         // is XORed with the trackers' hash. The flag is set after the value, and both are
         // volatile, so a thread that sees the flag as true also sees the stored hash.
         if (!hashCodeComputed) {
            hashCodeValue = 1;
            hashCodeValue = hashCodeValue * 1000003 ^ (queryHealthTrackers == null ? 0 : queryHealthTrackers.hashCode());
            hashCodeComputed = true;
         }

         return hashCodeValue;
      }

      @Override
      public String toString() {
         // The label uses the GraphQL field name, not the Java field name.
         if (toStringCache == null) {
            StringBuilder builder = new StringBuilder("Data{");
            builder.append("queryHealthTrackersByProfileIdTypeIndex=").append(queryHealthTrackers);
            builder.append("}");
            toStringCache = builder.toString();
         }

         return toStringCache;
      }

      /**
       * Entry point for decoding: it reads the root object field described by FIELDS[0] and wraps
       * the result, which may be null, in a Data.
       */
      public static final class DataMapper implements ResponseFieldMapper<GetHealthDataForProfileQuery.Data> {
         /**
          * Nested mapper kept on the instance so it can be reused across map() calls.
          */
         public final QueryHealthTrackers.QueryHealthTrackersMapper queryHealthTrackersMapper = new QueryHealthTrackers.QueryHealthTrackersMapper();

         @Override
         public GetHealthDataForProfileQuery.Data map(ResponseReader reader) {
            ResponseField field = FIELDS[0];
            QueryHealthTrackersReader objectReader = new QueryHealthTrackersReader(this);
            QueryHealthTrackers trackers = (QueryHealthTrackers) reader.readObject(field, objectReader);
            return new GetHealthDataForProfileQuery.Data(trackers);
         }
      }

      static {
         // Builds the argument description for the root field. Each of profileId, type, limit and
         // nextToken is bound to the query variable of the same name through an unmodifiable map
         // of kind Variable and its variableName.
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
         Map<String, Object> typeArgument = new HashMap<>(2);
         typeArgument.put("kind", "Variable");
         typeArgument.put("variableName", "type");
         arguments.put("type", Collections.unmodifiableMap(typeArgument));
         // The field is marked optional (true), so a null root object is accepted and produces a
         // Data with null trackers.
         FIELDS = new ResponseField[]{ResponseField.forObject("queryHealthTrackersByProfileIdTypeIndex", "queryHealthTrackersByProfileIdTypeIndex", Collections.unmodifiableMap(arguments), true, Collections.emptyList())};
      }
   }

   /**
    * One page of results: the server type name, the items as a nullable list, and the token for
    * the next page.
    */
   public static class QueryHealthTrackers {
      public static final ResponseField[] FIELDS;

      public final String typename;

      public final List<GetHealthDataForProfileQuery.Item> items;

      public final String nextToken;

      public volatile String toStringCache;

      public volatile int hashCodeValue;

      public volatile boolean hashCodeComputed;

      /**
       * Only typename is required; items and nextToken may be null, matching the optional flags in
       * FIELDS.
       */
      public QueryHealthTrackers(String typename, List<GetHealthDataForProfileQuery.Item> items, String nextToken) {
         Utils.checkNotNull(typename, "__typename == null");
         this.typename = typename;
         this.items = items;
         this.nextToken = nextToken;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof QueryHealthTrackers) {
            QueryHealthTrackers that = (QueryHealthTrackers) o;
            // typename is compared directly because the constructor guarantees it is non-null,
            // while items and nextToken are compared null-safely; list equality compares the items
            // in order using Item.equals.
            return this.typename.equals(that.typename) && (this.items == null ? that.items == null : this.items.equals(that.items)) && (this.nextToken == null ? that.nextToken == null : this.nextToken.equals(that.nextToken));
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
            // This is the same multiply-and-XOR chain used by the other value classes, one step
            // per field in declaration order, and int overflow simply wraps. Example: with items
            // and nextToken both null, h = ((1000003 ^ t) * 1000003) * 1000003, where t is the
            // hash of typename.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= (this.items == null) ? 0 : this.items.hashCode();
            h *= 1000003;
            h ^= (this.nextToken == null) ? 0 : this.nextToken.hashCode();
            this.hashCodeValue = h;
            this.hashCodeComputed = true;
         }
         return this.hashCodeValue;
      }


      @Override
      public String toString() {
         // Built once and cached, so later calls return the same string instance.
         if (this.toStringCache == null) {
            this.toStringCache = "QueryHealthTrackersByProfileIdTypeIndex{"
                  + "__typename=" + this.typename + ", "
                  + "items=" + this.items + ", "
                  + "nextToken=" + this.nextToken;
         }
         return this.toStringCache;
      }

      /**
       * Decodes one page object in FIELDS order: __typename, then the items list, then nextToken.
       */
      public static final class QueryHealthTrackersMapper implements ResponseFieldMapper<GetHealthDataForProfileQuery.QueryHealthTrackers> {
         /**
          * One ItemMapper serves every element of the list, so its fragment mappers are shared
          * across all items.
          */
         public final Item.ItemMapper itemsMapper = new Item.ItemMapper();

         @Override
         public GetHealthDataForProfileQuery.QueryHealthTrackers map(ResponseReader reader) {
            ResponseReader responseReader = (ResponseReader) reader;
            return new GetHealthDataForProfileQuery.QueryHealthTrackers(
                  responseReader.readString(FIELDS[0]),
                  responseReader.readList(FIELDS[1], new ResponseReader.ListReader() {
                     // Called once per list element; each element is read as a nested object and
                     // handed to ItemMapper.
                     @Override
                     public Object read(ResponseReader.ListItemReader listItemReader) {
                        return (Item) listItemReader.readObject(new ResponseReader.ObjectReader() {
                           @Override
                           public Object read(ResponseReader reader) {
                              return itemsMapper.map(reader);
                           }
                        });
                     }
                  }),
                  responseReader.readString(FIELDS[2]));
         }
      }

      static {
         // __typename is required (optional false), while items and nextToken are optional; none
         // of the three takes arguments or conditions.
         FIELDS = new ResponseField[]{
               ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
               ResponseField.forList("items", "items", null, true, Collections.emptyList()),
               ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())
         };
      }
   }

   /**
    * One tracker record: its concrete server type name plus the decoded fragment data for that
    * type.
    */
   public static class Item {
      public static final ResponseField[] FIELDS;

      public final String typename;

      public final Fragments fragments;

      public volatile String toStringCache;

      public volatile int hashCodeValue;

      public volatile boolean hashCodeComputed;

      /**
       * Both values are required; a Fragments whose slots are all null is still accepted.
       */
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
         } else if (o instanceof Item) {
            Item that = (Item) o;
            // No null checks are needed here because the constructor rejects null for both fields.
            return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
            // Example chain: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash, with int
            // overflow wrapping.
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.fragments.hashCode();
            this.hashCodeValue = h;
            this.hashCodeComputed = true;
         }
         return this.hashCodeValue;

      }

      @Override
      public String toString() {
         if (this.toStringCache == null) {
            this.toStringCache = "Item{"
                  + "__typename=" + this.typename + ", "
                  + "fragments=" + this.fragments
                  + "}";
         }
         return this.toStringCache;
      }

      /**
       * Reads __typename, then lets readConditional pass the concrete type name to the callback,
       * which decides which fragment mappers to run on the same reader.
       */
      public static final class ItemMapper implements ResponseFieldMapper<GetHealthDataForProfileQuery.Item> {
         public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

         @Override
         public GetHealthDataForProfileQuery.Item map(ResponseReader reader) {
            ResponseReader responseReader = (ResponseReader) reader;
            return new GetHealthDataForProfileQuery.Item(
                  responseReader.readString(FIELDS[0]),
                  (GetHealthDataForProfileQuery.Item.Fragments) responseReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
                     @Override
                     public Object read(String conditionalType, ResponseReader reader) {
                        // Each fragment is decoded only when its type-name set contains
                        // conditionalType, and the rest stay null. For example, with
                        // conditionalType "KickTracker" only the checks whose sets include that
                        // name run their mapper, and each of those reads its own fields from the
                        // same item object.
                        Fragments.FragmentsMapper mapper = fragmentsMapper;
                        final WaterData waterData = (WaterData.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.waterDataMapper.map(reader) : null;
                        final KickData kickData = (KickData.TYPE_NAMES.contains(conditionalType)) ? mapper.kickDataMapper.map(reader) : null;
                        final WeightData weightData = (WeightData.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.weightDataMapper.map(reader) : null;
                        final BumpData bumpData = (BumpData.TYPE_NAMES.contains(conditionalType)) ? mapper.bumpDataMapper.map(reader) : null;
                        final RooDeviceData rooDeviceData = (RooDeviceData.TYPE_NAMES.contains(conditionalType)) ? mapper.rooDeviceDataMapper.map(reader) : null;
                        final MedicationData medicationData = (MedicationData.TYPE_NAMES.contains(conditionalType)) ? mapper.medicationDataMapper.map(reader) : null;
                        final SmartThermometerData smartThermometerData = (SmartThermometerData.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.smartThermometerDataMapper.map(reader) : null;
                        final UnAssignedThermometerData unAssignedThermometerData = (UnAssignedThermometerData.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.unAssignedThermometerDataMapper.map(reader) : null;
                        // The argument order must match the Fragments constructor: water, kick,
                        // weight, bump, roo device, medication, smart thermometer, unassigned.
                        return new GetHealthDataForProfileQuery.Item.Fragments(waterData, kickData, weightData, bumpData, rooDeviceData, medicationData, smartThermometerData, unAssignedThermometerData);
                     }
                  }));
         }
      }

      /**
       * One nullable slot per fragment spread in the query. After decoding, the non-null slots are
       * those whose fragment type matched the item's __typename, so callers test each slot for
       * null to find the record's kind.
       */
      public static class Fragments {


         public final WaterData waterData;


         public final KickData kickData;


         public final WeightData weightData;


         public final BumpData bumpData;


         public final RooDeviceData rooDeviceData;


         public final MedicationData medicationData;


         public final SmartThermometerData smartThermometerData;


         public final UnAssignedThermometerData unAssignedThermometerData;

         public volatile String toStringCache;

         public volatile int hashCodeValue;

         public volatile boolean hashCodeComputed;

         /**
          * Stores the eight values as given; any of them may be null.
          */
         public Fragments(WaterData waterData,
                          KickData kickData,
                          WeightData weightData,
                          BumpData bumpData,
                          RooDeviceData rooDeviceData,
                          MedicationData medicationData,
                          SmartThermometerData smartThermometerData,
                          UnAssignedThermometerData unAssignedThermometerData) {
            this.waterData = waterData;
            this.kickData = kickData;
            this.weightData = weightData;
            this.bumpData = bumpData;
            this.rooDeviceData = rooDeviceData;
            this.medicationData = medicationData;
            this.smartThermometerData = smartThermometerData;
            this.unAssignedThermometerData = unAssignedThermometerData;
         }

         @Override
         public boolean equals(Object o) {
            if (o == this) {
               return true;
            } else if (o instanceof Fragments) {
               Fragments that = (Fragments) o;
               // Null-safe per slot: two Fragments are equal when each slot is either null in both
               // or equal in both.
               return (this.waterData == null ? that.waterData == null : this.waterData.equals(that.waterData))
                     && (this.kickData == null ? that.kickData == null : this.kickData.equals(that.kickData))
                     && (this.weightData == null ? that.weightData == null : this.weightData.equals(that.weightData))
                     && (this.bumpData == null ? that.bumpData == null : this.bumpData.equals(that.bumpData))
                     && (this.rooDeviceData == null ? that.rooDeviceData == null : this.rooDeviceData.equals(that.rooDeviceData))
                     && (this.medicationData == null ? that.medicationData == null : this.medicationData.equals(that.medicationData))
                     && (this.smartThermometerData == null ? that.smartThermometerData == null : this.smartThermometerData.equals(that.smartThermometerData))
                     && (this.unAssignedThermometerData == null ? that.unAssignedThermometerData == null : this.unAssignedThermometerData.equals(that.unAssignedThermometerData));
            } else {
               return false;
            }
         }

         @Override
         public int hashCode() {
            // Eight multiply-and-XOR steps, one per slot in declaration order, with null slots
            // contributing 0. Example: when all slots are null, the result is 1 multiplied by
            // 1000003 eight times, wrapped to an int.
            if (!this.hashCodeComputed) {
               int h = 1;
               h *= 1000003;
               h ^= (this.waterData == null) ? 0 : this.waterData.hashCode();
               h *= 1000003;
               h ^= (this.kickData == null) ? 0 : this.kickData.hashCode();
               h *= 1000003;
               h ^= (this.weightData == null) ? 0 : this.weightData.hashCode();
               h *= 1000003;
               h ^= (this.bumpData == null) ? 0 : this.bumpData.hashCode();
               h *= 1000003;
               h ^= (this.rooDeviceData == null) ? 0 : this.rooDeviceData.hashCode();
               h *= 1000003;
               h ^= (this.medicationData == null) ? 0 : this.medicationData.hashCode();
               h *= 1000003;
               h ^= (this.smartThermometerData == null) ? 0 : this.smartThermometerData.hashCode();
               h *= 1000003;
               h ^= (this.unAssignedThermometerData == null) ? 0 : this.unAssignedThermometerData.hashCode();
               this.hashCodeValue = h;
               this.hashCodeComputed = true;
            }
            return this.hashCodeValue;
         }

         @Override
         public String toString() {
            // Built on first call and reused afterwards; each fragment's own toString supplies its
            // part of the text.
            if (this.toStringCache == null) {
               this.toStringCache = "Fragments{"
                     + "waterData=" + this.waterData + ", "
                     + "kickData=" + this.kickData + ", "
                     + "weightData=" + this.weightData + ", "
                     + "bumpData=" + this.bumpData + ", "
                     + "rooDeviceData=" + this.rooDeviceData + ", "
                     + "medicationData=" + this.medicationData + ", "
                     + "smartThermometerData=" + this.smartThermometerData + ", "
                     + "unAssignedThermometerData=" + this.unAssignedThermometerData
                     + "}";
            }
            return this.toStringCache;
         }

         /**
          * Holds one mapper per fragment type. They are created once per FragmentsMapper and
          * reused for every item decoded by the owning ItemMapper.
          */
         public static final class FragmentsMapper {
            public final WaterData.WaterDataMapper waterDataMapper = new WaterData.WaterDataMapper();
            public final KickData.KickDataMapper kickDataMapper = new KickData.KickDataMapper();
            public final WeightData.WeightDataMapper weightDataMapper = new WeightData.WeightDataMapper();
            public final BumpData.BumpDataMapper bumpDataMapper = new BumpData.BumpDataMapper();
            public final RooDeviceData.RooDeviceDataMapper rooDeviceDataMapper = new RooDeviceData.RooDeviceDataMapper();
            public final MedicationData.MedicationDataMapper medicationDataMapper = new MedicationData.MedicationDataMapper();
            public final SmartThermometerData.SmartThermometerDataMapper smartThermometerDataMapper = new SmartThermometerData.SmartThermometerDataMapper();
            public final UnAssignedThermometerData.UnAssignedThermometerDataMapper unAssignedThermometerDataMapper = new UnAssignedThermometerData.UnAssignedThermometerDataMapper();
         }
      }

      static {
         // FIELDS[0] reads the plain __typename string. FIELDS[1] is the fragment field used by
         // readConditional, and it lists the eight server types covered by the query's fragments.
         FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"WaterTracker", "KickTracker", "BumpTracker", "WeightTracker", "RooDeviceTracker", "Medication", "SmartThermometer", "UnAssignedData"}))};
      }
   }
}
