package app.feeding2;

import app.fragment.FeedingData;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.graphql.t_2;

public final class OnCreateFeedingSubscription implements t_2 {
    public static final String OPERATION_DOCUMENT = "subscription OnCreateFeeding($profileId: String!) {\n"
          + "  onCreateNorleRaFeeding(profileId: $profileId) {\n"
          + "    __typename\n"
          + "    ...FeedingData\n"
          + "  }\n"
          + "}\n"
          + "fragment FeedingData on NorleRaFeeding {\n"
          + "  __typename\n"
          + "  epochValue\n"
          + "  profileId\n"
          + "  notes\n"
          + "  quantity\n"
          + "  response\n"
          + "  type\n"
          + "  subType\n"
          + "  totalTime\n"
          + "  totalTimeLeft\n"
          + "  totalTimeRight\n"
          + "}";

    public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
        @Override
        public String name() {
            return "OnCreateFeeding";
        }
    };

    public final OnCreateVariables variables;

    public OnCreateFeedingSubscription(String profileId) {
        p0.f_2.a(profileId, "profileId == null");
        variables = new OnCreateVariables(profileId);
    }

    @Override
    public String a() {
        return "";
    }

    @Override
    public String c() {
        return OPERATION_DOCUMENT;
    }

    @Override
    public Object e(n0.h_2.a_2 data) {
        return (OnCreateData) data;
    }

    @Override
    public n0.h_2.b_2 d() {
        return variables;
    }

    @Override
    public n0.m_2<OnCreateData> b() {
        return new OnCreateData.OnCreateDataMapper();
    }

    @Override
    public n0.i_2 name() {
        return OPERATION_NAME;
    }

    public static class OnCreateData implements n0.h_2.a_2 {
        public static final n0.l_2[] FIELDS;

        // The profileId argument is bound to the subscription variable of the same name
        static {
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> profileIdArgument = new HashMap<>(2);
            profileIdArgument.put("kind", "Variable");
            profileIdArgument.put("variableName", "profileId");
            arguments.put("profileId", Collections.unmodifiableMap(profileIdArgument));
            FIELDS = new n0.l_2[]{
                n0.l_2.e("onCreateNorleRaFeeding", "onCreateNorleRaFeeding",
                        Collections.unmodifiableMap(arguments), true, Collections.emptyList())
            };
        }

        public final OnCreateItem onCreateNorleRaFeeding;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public OnCreateData(OnCreateItem onCreateNorleRaFeeding) {
            this.onCreateNorleRaFeeding = onCreateNorleRaFeeding;
        }

        @Override
        public n0.n_2 a() {
            return new n0.n_2() {
                @Override
                public void a(n0.p_2 writer) {
                    ((w0.b_2) writer).j(FIELDS[0], onCreateNorleRaFeeding != null ? new OnCreateItemWriter(onCreateNorleRaFeeding) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnCreateData) {
                OnCreateData that = (OnCreateData) o;
                return (this.onCreateNorleRaFeeding == null) ? (that.onCreateNorleRaFeeding == null) : this.onCreateNorleRaFeeding.equals(that.onCreateNorleRaFeeding);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= (onCreateNorleRaFeeding == null) ? 0 : onCreateNorleRaFeeding.hashCode();
                cachedHashCode = h;
                hashCodeComputed = true;
            }
            return cachedHashCode;
        }

        @Override
        public String toString() {
            if (cachedToString == null) {
                cachedToString = "Data{"
                      + "onCreateNorleRaFeeding=" + onCreateNorleRaFeeding
                      + "}";
            }
            return cachedToString;
        }

        public static final class OnCreateDataMapper implements n0.m_2 {
            public final OnCreateItem.OnCreateItemMapper onCreateMapper = new OnCreateItem.OnCreateItemMapper();

            @Override
            public Object a(n0.o_2 responseReader) {
                final OnCreateItem onCreateNorleRaFeeding = (OnCreateItem) ((b1.d_2) responseReader).f(FIELDS[0], new OnCreateDataReaderAdapter(this));
                return new OnCreateData(onCreateNorleRaFeeding);
            }
        }
    }

    public static class OnCreateItem {
        public static final n0.l_2[] FIELDS = {
              n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
              n0.l_2.b("__typename", "__typename", Arrays.asList(
                    "NorleRaFeeding"
              ))
        };

        public final String typename;

        public final OnCreateFragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public OnCreateItem(String typename, OnCreateFragments fragments) {
            p0.f_2.a(typename, "__typename == null");
            this.typename = typename;
            p0.f_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnCreateItem) {
                OnCreateItem that = (OnCreateItem) o;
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
                cachedToString = "OnCreateNorleRaFeeding{"
                      + "__typename=" + typename + ", "
                      + "fragments=" + fragments
                      + "}";
            }
            return cachedToString;
        }

        public static final class OnCreateItemMapper implements n0.m_2<OnCreateItem> {
            public final OnCreateFragments.OnCreateFragmentsMapperHolder fragmentsMapper = new OnCreateFragments.OnCreateFragmentsMapperHolder();

            @Override
            public OnCreateItem a(n0.o_2 responseReader) {
                b1.d_2 reader = (b1.d_2) responseReader;
                final String typename = reader.g(FIELDS[0]);
                final OnCreateFragments fragments = (OnCreateFragments) reader.b(FIELDS[1], new n0.o_2.a_2() {
                    @Override
                    public Object a(String conditionalType, n0.o_2 conditionalReader) {
                        FeedingData feedingData = null;
                        if (FeedingData.POSSIBLE_TYPES.contains(conditionalType)) {
                            feedingData = fragmentsMapper.feedingDataFieldMapper.a(conditionalReader);
                        }
                        p0.f_2.a(feedingData, "feedingData == null");
                        return new OnCreateFragments(feedingData);
                    }
                });
                return new OnCreateItem(typename, fragments);
            }
        }

        public static class OnCreateFragments {
            public final FeedingData feedingData;

            public volatile String cachedToString;

            public volatile int cachedHashCode;

            public volatile boolean hashCodeComputed;

            public OnCreateFragments(FeedingData feedingData) {
                this.feedingData = feedingData;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof OnCreateFragments) {
                    OnCreateFragments that = (OnCreateFragments) o;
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

            public static final class OnCreateFragmentsMapperHolder {
                public final FeedingData.Mapper feedingDataFieldMapper = new FeedingData.Mapper();
            }
        }
    }

    public static final class OnCreateVariables extends n0.h_2.b_2 {
        public final String profileId;

        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public OnCreateVariables(String profileId) {
            this.profileId = profileId;
            valueMap.put("profileId", profileId);
        }

        @Override
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public n0.d_2 a() {
            return new n0.d_2() {
                @Override
                public void a(n0.e_2 writer) {
                    writer.a("profileId", profileId);
                }
            };
        }
    }

    public static final class OnCreateBuilder {
        public String profileId;
    }
}
