package app.sleep.graphql;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.sleep.SleepData2;

public final class GetSleepDataForProfileQuery implements n0.j_2 {
    public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
        @Override
        public String name() {
            return "GetSleepDataForProfile";
        }
    };
    public final Variables variables;

    public GetSleepDataForProfileQuery(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
        p0.f_2.a(profileId, "profileId == null");
        this.variables = new Variables(profileId, scanIndexForward, limit, nextToken);
    }

    @Override
    public Object e(n0.h_2.a_2 input) {
        return (GetSleepDataForProfileQuery.QueryData) input;
    }

    public String a() {
        return "";
    }

    public String c() {
        return "query GetSleepDataForProfile($profileId: String!, $scanIndexForward: Boolean, $limit: Int, $nextToken: String) {\n  listNorleRaSleepData(profileId: $profileId, scanIndexForward: $scanIndexForward, limit: $limit, nextToken: $nextToken) {\n    __typename\n    items {\n      __typename\n      ...SleepData\n    }\n    nextToken\n  }\n}\nfragment SleepData on NorleRaSleepData {\n  __typename\n  profileId\n  sleepDate\n  sleepMetaData\n  avgBreathRate\n  avgHeartRate\n  sleepData\n}";
    }

    public n0.i_2 name() {
        return OPERATION_NAME;
    }

    public n0.m_2<QueryData> b() {
        return new GetSleepDataForProfileQuery.QueryData.QueryDataMapper();
    }

    public n0.h_2.b_2 d() {
        return this.variables;
    }

    public static class SleepDataList2 {
        public static final n0.l_2[] FIELDS = {n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()), n0.l_2.d("items", "items", null, true, Collections.emptyList()), n0.l_2.f("nextToken", "nextToken", null, true, Collections.emptyList())};
        public final String typename;
        public final List<GetSleepDataForProfileQuery.SleepItem> items;
        public final String nextToken;

        public volatile String toString;

        public volatile int hashCode;

        public volatile boolean hashCodeMemoized;

        public SleepDataList2(String typename, List<GetSleepDataForProfileQuery.SleepItem> items1, String nextToken) {
            p0.f_2.a(typename, "__typename == null");
            this.typename = typename;
            this.items = items1;
            this.nextToken = nextToken;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SleepDataList2) {
                SleepDataList2 that = (SleepDataList2) o;
                return this.typename.equals(that.typename)
                        && (this.items == null?that.items == null:this.items.equals(that.items))
                        && (this.nextToken == null?that.nextToken == null:this.nextToken.equals(that.nextToken));
            }
            return false;
        }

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
                this.toString = androidx.concurrent.futures.a_2.a(android.support.v4.media.d_2.a("ListNorleRaSleepData{__typename=")
                        .append(this.typename).append(", items=").append(this.items).append(", nextToken="), this.nextToken, "");
            }
            return this.toString;
        }

        public static final class SleepDataListMapper implements n0.m_2<SleepDataList2> {
            public final SleepItem.SleepItemMapper itemMapper = new SleepItem.SleepItemMapper();

            @Override
            public SleepDataList2 a(n0.o_2 responseReader) {
                n0.l_2[] fields = FIELDS;
                b1.d_2 reader = (b1.d_2) responseReader;
                String typename = reader.g(fields[0]);
                List items = reader.e(fields[1], new n0.o_2.c_2() {
                    @Override
                    public Object a(n0.o_2.b_2 listItemReader) {
                        return (GetSleepDataForProfileQuery.SleepItem) ((b1.d_2.a_2) listItemReader).a(new SleepItemFieldReader(SleepDataListMapper.this));
                    }
                });
                String nextToken = reader.g(fields[2]);
                return new SleepDataList2(typename, items, nextToken);
            }
        }
    }

    public static final class Variables extends n0.h_2.b_2 {
        public final String profileId;
        public final Boolean scanIndexForward;
        public final Integer limit;
        public final String nextToken;

        public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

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

        public n0.d_2 a() {
            return new n0.d_2() {
                public void a(n0.e_2 writer) {
                    writer.a("profileId", profileId);
                    writer.f("scanIndexForward", scanIndexForward);
                    writer.b("limit", limit);
                    writer.a("nextToken", nextToken);
                }
            };
        }

        public Map<String, Object> b() {
            return Collections.unmodifiableMap(variablesMap);
        }
    }

    public static class SleepItem {
        public static final n0.l_2[] FIELDS = {n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()), n0.l_2.b("__typename", "__typename", Arrays.asList("NorleRaSleepData"))};
        public final String typename;
        public final GetSleepDataForProfileQuery.SleepItem.SleepItemFragments fragments;

        public volatile String toString;

        public volatile int hashCode;

        public volatile boolean hashCodeMemoized;

        public SleepItem(String typename, GetSleepDataForProfileQuery.SleepItem.SleepItemFragments fragments) {
            p0.f_2.a(typename, "__typename == null");
            this.typename = typename;
            p0.f_2.a(fragments, "fragments == null");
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
                this.toString = android.support.v4.media.d_2.a("Item{__typename=").append(this.typename)
                        .append(", fragments=").append(this.fragments).append("}").toString();
            }
            return this.toString;
        }

        public static final class SleepItemMapper implements n0.m_2<GetSleepDataForProfileQuery.SleepItem> {
            public final GetSleepDataForProfileQuery.SleepItem.SleepItemFragments.SleepItemFragmentsMapper fragmentsMapper = new GetSleepDataForProfileQuery.SleepItem.SleepItemFragments.SleepItemFragmentsMapper();

            @Override
            public GetSleepDataForProfileQuery.SleepItem a(n0.o_2 responseReader) {
                n0.l_2[] fields = GetSleepDataForProfileQuery.SleepItem.FIELDS;
                b1.d_2 reader = (b1.d_2) responseReader;
                final String typename = reader.g(fields[0]);
                GetSleepDataForProfileQuery.SleepItem.SleepItemFragments fragments = (GetSleepDataForProfileQuery.SleepItem.SleepItemFragments) reader.b(fields[1], new n0.o_2.a_2() {

                    @Override
                    public Object a(String conditionalType, n0.o_2 responseReader) {
                        // The fragment is only read for the types it applies to
                        SleepData2 sleepData = SleepData2.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsMapper.sleepDataMapper.a(responseReader) : null;
                        p0.f_2.a(sleepData, "sleepData == null");
                        return new GetSleepDataForProfileQuery.SleepItem.SleepItemFragments(sleepData);
                    }
                });
                return new GetSleepDataForProfileQuery.SleepItem(typename, fragments);
            }
        }

        public static class SleepItemFragments {
            public final SleepData2 sleepData;

            public volatile String toString;

            public volatile int hashCode;

            public volatile boolean hashCodeMemoized;

            public SleepItemFragments(SleepData2 sleepData1) {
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
                    this.toString = android.support.v4.media.d_2.a("Fragments{sleepData=").append(this.sleepData).append("}").toString();
                }
                return this.toString;
            }

            public static final class SleepItemFragmentsMapper {
                public final SleepData2.Mapper sleepDataMapper = new SleepData2.Mapper();
            }
        }

    }

    public static class QueryData implements n0.h_2.a_2 {
        public static final n0.l_2[] FIELDS;
        public final SleepDataList2 listNorleRaSleepData;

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
            FIELDS = new n0.l_2[]{n0.l_2.e("listNorleRaSleepData", "listNorleRaSleepData", Collections.unmodifiableMap(arguments), true, Collections.emptyList())};
        }

        public QueryData(SleepDataList2 listNorleRaSleepData) {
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
                this.toString = android.support.v4.media.d_2.a("Data{listNorleRaSleepData=").append(this.listNorleRaSleepData)
                        .append("}").toString();
            }
            return this.toString;
        }

        @Override
        public n0.n_2 a() {
            return new n0.n_2() {
                @Override
                public void a(n0.p_2 writer) {
                    ((w0.b_2)writer).j(FIELDS[0],
                            listNorleRaSleepData != null ? new SleepDataListMarshaller2(listNorleRaSleepData) : null);
                }
            };
        }

        public static final class QueryDataMapper implements n0.m_2<GetSleepDataForProfileQuery.QueryData> {
            public final SleepDataList2.SleepDataListMapper listMapper = new SleepDataList2.SleepDataListMapper();

            @Override
            public GetSleepDataForProfileQuery.QueryData a(n0.o_2 responseReader) {
                n0.l_2[] fields = FIELDS;
                return new GetSleepDataForProfileQuery.QueryData((SleepDataList2) ((b1.d_2) responseReader).f(fields[0], new QueryDataFieldReader(this)));
            }
        }
    }

    public static final class Builder {
        public String profileId;
        public Boolean scanIndexForward;
        public Integer limit;
        public String nextToken;

        public GetSleepDataForProfileQuery build() {
            p0.f_2.a(profileId, "profileId == null");
            return new GetSleepDataForProfileQuery(profileId, scanIndexForward, limit, nextToken);
        }
    }

}
