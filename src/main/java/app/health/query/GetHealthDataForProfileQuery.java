package app.health.query;

import app.health.BumpData2;
import app.health.KickData2;
import app.health.MedicationData;
import app.health.RooDeviceData2;
import app.health.SmartThermometerData;
import app.health.UnAssignedThermometerData;
import app.health.WaterData2;
import app.health.WeightData2;
import app.health.log.TrackerType;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetHealthDataForProfileQuery implements n0.j_2 {

   public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
      @Override
      public String name() {
         return "GetHealthDataForProfile";
      }
   };
   public final Variables variables;

   public GetHealthDataForProfileQuery(String profileId, TrackerType type, Integer limit, String nextToken) {
      p0.f_2.a(profileId, "profileId == null");
      p0.f_2.a(type, "type == null");
      this.variables = new GetHealthDataForProfileQuery.Variables(profileId, type, limit, nextToken);
   }

   @Override
   public String a() {
      return "";
   }

   @Override
   public String c() {
      return "query GetHealthDataForProfile($profileId: String!, $type: TrackerType!, $limit: Int, $nextToken: String) {\n  queryHealthTrackersByProfileIdTypeIndex(profileId: $profileId, type: $type, limit: $limit, nextToken: $nextToken) {\n    __typename\n    items {\n      __typename\n      ...WaterData\n      ...KickData\n      ...WeightData\n      ...BumpData\n      ...RooDeviceData\n      ...MedicationData\n      ...SmartThermometerData\n      ...UnAssignedThermometerData\n    }\n    nextToken\n  }\n}\nfragment WaterData on WaterTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  recordWaterTime\n  quantity\n  targetQuantity\n}\nfragment KickData on KickTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  kickCount\n  kickDuration\n}\nfragment BumpData on BumpTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  imagePath\n}\nfragment WeightData on WeightTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  recordWeightTime\n  weight\n}\nfragment RooDeviceData on RooDeviceTracker {\n  __typename\n  epochValue\n  profileId\n  type\n  weekTag\n  heartRate\n  mood\n  isManual\n}\nfragment MedicationData on Medication {\n  __typename\n  epochValue\n  profileId\n  type\n  feverCycle\n  medicationDose\n  medicationName\n  medicationUnit\n}\nfragment SmartThermometerData on SmartThermometer {\n  __typename\n  epochValue\n  profileId\n  type\n  feverCycle\n  medicationName\n  quantity\n  symptom\n  note\n}\nfragment UnAssignedThermometerData on UnAssignedData {\n  __typename\n  epochValue\n  profileId\n  type\n  quantity\n}";
   }

   @Override
   public n0.i_2 name() {
      return OPERATION_NAME;
   }

   @Override
   public Object e(n0.h_2.a_2 data) {
      return (GetHealthDataForProfileQuery.Data) data;
   }

   @Override
   public n0.h_2.b_2 d() {
      return this.variables;
   }

   @Override
   public n0.m_2<GetHealthDataForProfileQuery.Data> b() {
      return new GetHealthDataForProfileQuery.Data.DataMapper();
   }

   public static final class Builder {
      public String profileId;
      public TrackerType type;
      public Integer limit;
      public String nextToken;

      public GetHealthDataForProfileQuery build() {
         p0.f_2.a(this.profileId, "profileId == null");
         p0.f_2.a(this.type, "type == null");
         return new GetHealthDataForProfileQuery(this.profileId, this.type, this.limit, this.nextToken);
      }
   }

   public static final class Variables extends n0.h_2.b_2 {
      public final String profileId;

      public final TrackerType type;

      public final Integer limit;

      public final String nextToken;

      public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

      public Variables(String profileId, TrackerType type, Integer limit, String nextToken) {
         this.profileId = profileId;
         this.type = type;
         this.limit = limit;
         this.nextToken = nextToken;
         this.valueMap.put("profileId", profileId);
         this.valueMap.put("type", type);
         this.valueMap.put("limit", limit);
         this.valueMap.put("nextToken", nextToken);
      }

      @Override
      public n0.d_2 a() {
         return new n0.d_2() {
            @Override
            public void a(n0.e_2 writer) {
               writer.a("profileId", profileId);
               writer.a("type", type.name());
               writer.b("limit", limit);
               writer.a("nextToken", nextToken);
            }
         };
      }

      @Override
      public Map<String, Object> b() {
         return Collections.unmodifiableMap(this.valueMap);
      }
   }

   public static class Data implements n0.h_2.a_2 {
      public static final n0.l_2[] FIELDS;

      public final QueryHealthTrackers queryHealthTrackers;

      public volatile String toStringCache;
      public volatile int hashCodeValue;
      public volatile boolean hashCodeComputed;

      public Data(QueryHealthTrackers queryHealthTrackers) {
         this.queryHealthTrackers = queryHealthTrackers;
      }

      @Override
      public n0.n_2 a() {
         return new n0.n_2() {
            @Override
            public void a(n0.p_2 writer) {
               n0.l_2 field = Data.FIELDS[0];
               QueryHealthTrackers trackers = Data.this.queryHealthTrackers;
               QueryHealthTrackersMarshaller trackersMarshaller;
               if (trackers != null) {
                  trackersMarshaller = new QueryHealthTrackersMarshaller(trackers);
               } else {
                  trackersMarshaller = null;
               }
               ((w0.b_2) writer).j(field, trackersMarshaller);
            }
         };
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof GetHealthDataForProfileQuery.Data) {
            GetHealthDataForProfileQuery.Data that = (GetHealthDataForProfileQuery.Data) o;
            return queryHealthTrackers == null ? that.queryHealthTrackers == null : queryHealthTrackers.equals(that.queryHealthTrackers);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!hashCodeComputed) {
            hashCodeValue = 1;
            hashCodeValue = hashCodeValue * 1000003 ^ (queryHealthTrackers == null ? 0 : queryHealthTrackers.hashCode());
            hashCodeComputed = true;
         }

         return hashCodeValue;
      }

      @Override
      public String toString() {
         if (toStringCache == null) {
            StringBuilder builder = new StringBuilder("Data{");
            builder.append("queryHealthTrackersByProfileIdTypeIndex=").append(queryHealthTrackers);
            builder.append("}");
            toStringCache = builder.toString();
         }

         return toStringCache;
      }

      public static final class DataMapper implements n0.m_2<GetHealthDataForProfileQuery.Data> {
         public final QueryHealthTrackers.QueryHealthTrackersMapper queryHealthTrackersMapper = new QueryHealthTrackers.QueryHealthTrackersMapper();

         @Override
         public GetHealthDataForProfileQuery.Data a(n0.o_2 reader) {
            n0.l_2 field = FIELDS[0];
            DataFieldReader2 objectReader = new DataFieldReader2(this);
            QueryHealthTrackers trackers = (QueryHealthTrackers) ((b1.d_2) reader).f(field, objectReader);
            return new GetHealthDataForProfileQuery.Data(trackers);
         }
      }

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
         Map<String, Object> typeArgument = new HashMap<>(2);
         typeArgument.put("kind", "Variable");
         typeArgument.put("variableName", "type");
         arguments.put("type", Collections.unmodifiableMap(typeArgument));
         FIELDS = new n0.l_2[]{n0.l_2.e("queryHealthTrackersByProfileIdTypeIndex", "queryHealthTrackersByProfileIdTypeIndex", Collections.unmodifiableMap(arguments), true, Collections.emptyList())};
      }
   }

   public static class QueryHealthTrackers {
      public static final n0.l_2[] FIELDS;

      public final String typename;

      public final List<GetHealthDataForProfileQuery.Item> items;

      public final String nextToken;

      public volatile String toStringCache;

      public volatile int hashCodeValue;

      public volatile boolean hashCodeComputed;

      public QueryHealthTrackers(String typename, List<GetHealthDataForProfileQuery.Item> items, String nextToken) {
         p0.f_2.a(typename, "__typename == null");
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
            return this.typename.equals(that.typename) && (this.items == null ? that.items == null : this.items.equals(that.items)) && (this.nextToken == null ? that.nextToken == null : this.nextToken.equals(that.nextToken));
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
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
         if (this.toStringCache == null) {
            this.toStringCache = "QueryHealthTrackersByProfileIdTypeIndex{"
                  + "__typename=" + this.typename + ", "
                  + "items=" + this.items + ", "
                  + "nextToken=" + this.nextToken;
         }
         return this.toStringCache;
      }

      public static final class QueryHealthTrackersMapper implements n0.m_2<GetHealthDataForProfileQuery.QueryHealthTrackers> {
         public final Item.ItemMapper itemsMapper = new Item.ItemMapper();

         @Override
         public GetHealthDataForProfileQuery.QueryHealthTrackers a(n0.o_2 reader) {
            b1.d_2 responseReader = (b1.d_2) reader;
            return new GetHealthDataForProfileQuery.QueryHealthTrackers(
                  responseReader.g(FIELDS[0]),
                  responseReader.e(FIELDS[1], new n0.o_2.c_2() {
                     @Override
                     public Object a(n0.o_2.b_2 listItemReader) {
                        return (Item) ((b1.d_2.a_2) listItemReader).a(new n0.o_2.d_2() {
                           @Override
                           public Object a(n0.o_2 reader) {
                              return itemsMapper.a(reader);
                           }
                        });
                     }
                  }),
                  responseReader.g(FIELDS[2]));
         }
      }

      static {
         FIELDS = new n0.l_2[]{
               n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
               n0.l_2.d("items", "items", null, true, Collections.emptyList()),
               n0.l_2.f("nextToken", "nextToken", null, true, Collections.emptyList())
         };
      }
   }

   public static class Item {
      public static final n0.l_2[] FIELDS;

      public final String typename;

      public final Fragments fragments;

      public volatile String toStringCache;

      public volatile int hashCodeValue;

      public volatile boolean hashCodeComputed;

      public Item(String typename, Fragments fragments) {
         p0.f_2.a(typename, "__typename == null");
         this.typename = typename;
         p0.f_2.a(fragments, "fragments == null");
         this.fragments = fragments;
      }

      @Override
      public boolean equals(Object o) {
         if (o == this) {
            return true;
         } else if (o instanceof Item) {
            Item that = (Item) o;
            return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         if (!this.hashCodeComputed) {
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

      public static final class ItemMapper implements n0.m_2<GetHealthDataForProfileQuery.Item> {
         public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

         @Override
         public GetHealthDataForProfileQuery.Item a(n0.o_2 reader) {
            b1.d_2 responseReader = (b1.d_2) reader;
            return new GetHealthDataForProfileQuery.Item(
                  responseReader.g(FIELDS[0]),
                  (GetHealthDataForProfileQuery.Item.Fragments) responseReader.b(FIELDS[1], new n0.o_2.a_2() {
                     @Override
                     public Object a(String conditionalType, n0.o_2 reader) {
                        Fragments.FragmentsMapper mapper = fragmentsMapper;
                        final WaterData2 waterData = (WaterData2.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.waterDataMapper.a(reader) : null;
                        final KickData2 kickData = (KickData2.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.kickDataMapper.a(reader) : null;
                        final WeightData2 weightData = (WeightData2.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.weightDataMapper.a(reader) : null;
                        final BumpData2 bumpData = (BumpData2.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.bumpDataMapper.a(reader) : null;
                        final RooDeviceData2 rooDeviceData = (RooDeviceData2.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.rooDeviceDataMapper.a(reader) : null;
                        final MedicationData medicationData = (MedicationData.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.medicationDataMapper.a(reader) : null;
                        final SmartThermometerData smartThermometerData = (SmartThermometerData.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.smartThermometerDataMapper.a(reader) : null;
                        final UnAssignedThermometerData unAssignedThermometerData = (UnAssignedThermometerData.POSSIBLE_TYPES.contains(conditionalType)) ? mapper.unAssignedThermometerDataMapper.a(reader) : null;
                        return new GetHealthDataForProfileQuery.Item.Fragments(waterData, kickData, weightData, bumpData, rooDeviceData, medicationData, smartThermometerData, unAssignedThermometerData);
                     }
                  }));
         }
      }

      public static class Fragments {


         public final WaterData2 waterData;


         public final KickData2 kickData;


         public final WeightData2 weightData;


         public final BumpData2 bumpData;


         public final RooDeviceData2 rooDeviceData;


         public final MedicationData medicationData;


         public final SmartThermometerData smartThermometerData;


         public final UnAssignedThermometerData unAssignedThermometerData;

         public volatile String toStringCache;

         public volatile int hashCodeValue;

         public volatile boolean hashCodeComputed;

         public Fragments(WaterData2 waterData,
                          KickData2 kickData,
                          WeightData2 weightData,
                          BumpData2 bumpData,
                          RooDeviceData2 rooDeviceData,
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

         public static final class FragmentsMapper {
            public final WaterData2.WaterDataMapper waterDataMapper = new WaterData2.WaterDataMapper();
            public final KickData2.KickDataMapper kickDataMapper = new KickData2.KickDataMapper();
            public final WeightData2.WeightDataMapper weightDataMapper = new WeightData2.WeightDataMapper();
            public final BumpData2.BumpDataMapper bumpDataMapper = new BumpData2.BumpDataMapper();
            public final RooDeviceData2.RooDeviceDataMapper rooDeviceDataMapper = new RooDeviceData2.RooDeviceDataMapper();
            public final MedicationData.MedicationDataMapper medicationDataMapper = new MedicationData.MedicationDataMapper();
            public final SmartThermometerData.SmartThermometerDataMapper smartThermometerDataMapper = new SmartThermometerData.SmartThermometerDataMapper();
            public final UnAssignedThermometerData.UnAssignedThermometerDataMapper unAssignedThermometerDataMapper = new UnAssignedThermometerData.UnAssignedThermometerDataMapper();
         }
      }

      static {
         FIELDS = new n0.l_2[]{n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()), n0.l_2.b("__typename", "__typename", Arrays.asList(new String[]{"WaterTracker", "KickTracker", "BumpTracker", "WeightTracker", "RooDeviceTracker", "Medication", "SmartThermometer", "UnAssignedData"}))};
      }
   }
}
