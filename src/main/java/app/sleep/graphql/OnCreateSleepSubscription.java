package app.sleep.graphql;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import app.sleep.SleepData2;

public final class OnCreateSleepSubscription implements n0.t_2 {
    public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
        @Override
        public String name() {
            return "OnCreateSleep";
        }
    };
    public final SubscriptionVariables variables;

    public OnCreateSleepSubscription(String profileId) {
        p0.f_2.a(profileId, "profileId == null");
        this.variables = new SubscriptionVariables(profileId);
    }

    @Override
    public Object e(n0.h_2.a_2 input) {
        return (OnCreateSleepSubscription.SubscriptionData) input;
    }

    public String a() {
        return "";
    }

    public String c() {
        return "subscription OnCreateSleep($profileId: String!) {\n  onCreateNorleRaSleepData(profileId: $profileId) {\n    __typename\n    ...SleepData\n  }\n}\nfragment SleepData on NorleRaSleepData {\n  __typename\n  profileId\n  sleepDate\n  sleepMetaData\n  avgBreathRate\n  avgHeartRate\n  sleepData\n}";
    }

    public n0.i_2 name() {
        return OPERATION_NAME;
    }

    public n0.m_2<SubscriptionData> b() {
        return new OnCreateSleepSubscription.SubscriptionData.SubscriptionDataMapper();
    }

    public n0.h_2.b_2 d() {
        return this.variables;
    }

    public static class SubscriptionItem {
        public static final n0.l_2[] FIELDS = {n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()), n0.l_2.b("__typename", "__typename", Arrays.asList("NorleRaSleepData"))};

        public final String typename;
        public final SubscriptionItemFragments fragments;

        public volatile String toString;

        public volatile int hashCode;

        public volatile boolean hashCodeMemoized;

        public SubscriptionItem(String typename, SubscriptionItemFragments fragments1) {
            p0.f_2.a(typename, "__typename == null");
            this.typename = typename;
            p0.f_2.a(fragments1, "fragments == null");
            this.fragments = fragments1;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SubscriptionItem) {
                SubscriptionItem that = (SubscriptionItem) o;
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
                this.toString = android.support.v4.media.d_2.a("OnCreateNorleRaSleepData{__typename=").append(this.typename)
                        .append(", fragments=").append(this.fragments).append("}").toString();
            }
            return this.toString;
        }

        public static final class SubscriptionItemMapper implements n0.m_2<OnCreateSleepSubscription.SubscriptionItem> {
            public final OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemFragments.SubscriptionItemFragmentsMapper fragmentsMapper = new OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemFragments.SubscriptionItemFragmentsMapper();

            @Override
            public OnCreateSleepSubscription.SubscriptionItem a(n0.o_2 responseReader) {
                n0.l_2[] fields = FIELDS;
                b1.d_2 reader = (b1.d_2) responseReader;
                final String typename = reader.g(fields[0]);
                OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemFragments fragments = (OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemFragments) reader.b(fields[1], new n0.o_2.a_2() {
                    @Override
                    public Object a(String conditionalType, n0.o_2 responseReader) {
                        // The fragment is only read for the types it applies to
                        SleepData2 sleepData = SleepData2.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsMapper.sleepDataMapper.a(responseReader) : null;
                        p0.f_2.a(sleepData, "sleepData == null");
                        return new SubscriptionItemFragments(sleepData);
                    }
                });
                return new OnCreateSleepSubscription.SubscriptionItem(typename, fragments);
            }
        }

        public static class SubscriptionItemFragments {
            public final SleepData2 sleepData;

            public volatile String toString;

            public volatile int hashCode;

            public volatile boolean hashCodeMemoized;

            public SubscriptionItemFragments(SleepData2 sleepData1) {
                this.sleepData = sleepData1;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof SubscriptionItemFragments) {
                    SubscriptionItemFragments that = (SubscriptionItemFragments) o;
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

            public static final class SubscriptionItemFragmentsMapper {
                public final SleepData2.Mapper sleepDataMapper = new SleepData2.Mapper();
            }
        }

    }

    public static final class SubscriptionVariables extends n0.h_2.b_2 {
        public final String profileId;

        public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        public SubscriptionVariables(String profileId1) {
            this.profileId = profileId1;
            this.variablesMap.put("profileId", profileId1);
        }

        public n0.d_2 a() {
            return new n0.d_2() {
                @Override
                public void a(n0.e_2 writer) {
                    writer.a("profileId", profileId);
                }
            };
        }

        public Map<String, Object> b() {
            return Collections.unmodifiableMap(variablesMap);
        }
    }

    public static final class SubscriptionBuilder {
        public String profileId;
    }

    public static class SubscriptionData implements n0.h_2.a_2 {
        public static final n0.l_2[] FIELDS;
        public final SubscriptionItem onCreateNorleRaSleepData;

        public volatile String toString;

        public volatile int hashCode;

        public volatile boolean hashCodeMemoized;

        static {
            // The profileId argument is bound to the operation variable of the same name
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> profileIdArgument = new HashMap<>(2);
            profileIdArgument.put("kind", "Variable");
            profileIdArgument.put("variableName", "profileId");
            arguments.put("profileId", Collections.unmodifiableMap(profileIdArgument));
            FIELDS = new n0.l_2[]{n0.l_2.e("onCreateNorleRaSleepData", "onCreateNorleRaSleepData", Collections.unmodifiableMap(arguments), true, Collections.emptyList())};
        }

        public SubscriptionData(SubscriptionItem onCreateNorleRaSleepData1) {
            this.onCreateNorleRaSleepData = onCreateNorleRaSleepData1;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SubscriptionData) {
                OnCreateSleepSubscription.SubscriptionData that = (OnCreateSleepSubscription.SubscriptionData) o;
                return this.onCreateNorleRaSleepData == null?that.onCreateNorleRaSleepData == null:this.onCreateNorleRaSleepData.equals(that.onCreateNorleRaSleepData);
            }
            return false;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (this.onCreateNorleRaSleepData == null) ? 0 : this.onCreateNorleRaSleepData.hashCode();
                this.hashCode = h;
                this.hashCodeMemoized = true;
            }
            return this.hashCode;
        }

        public String toString() {
            if (this.toString == null) {
                this.toString = android.support.v4.media.d_2.a("Data{onCreateNorleRaSleepData=").append(this.onCreateNorleRaSleepData)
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
                            onCreateNorleRaSleepData != null ? new SubscriptionItemMarshaller(onCreateNorleRaSleepData) : null);
                }
            };
        }

        public static final class SubscriptionDataMapper implements n0.m_2<OnCreateSleepSubscription.SubscriptionData> {
            public final OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemMapper itemMapper = new OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemMapper();

            @Override
            public OnCreateSleepSubscription.SubscriptionData a(n0.o_2 responseReader) {
                n0.l_2[] fields = FIELDS;
                return new OnCreateSleepSubscription.SubscriptionData((SubscriptionItem) ((b1.d_2) responseReader).f(fields[0], new SubscriptionDataFieldReader(this)));
            }
        }
    }

}
