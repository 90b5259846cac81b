package app.feeding2;

import app.fragment.FeedingData;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GetFeedingForProfileQuery implements n0.j_2 {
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

    public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
        @Override
        public String name() {
            return "GetFeedingForProfile";
        }
    };

    public final Variables variables;

    public GetFeedingForProfileQuery(String profileId, Boolean scanIndexForward, Integer limit, String nextToken) {
        p0.f_2.a(profileId, "profileId == null");
        variables = new Variables(profileId, scanIndexForward, limit, nextToken);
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
        return (Data2) data;
    }

    @Override
    public n0.h_2.b_2 d() {
        return variables;
    }

    @Override
    public n0.m_2<Data2> b() {
        return new Data2.DataMapper();
    }

    @Override
    public n0.i_2 name() {
        return OPERATION_NAME;
    }

    public static class Data2 implements n0.h_2.a_2 {
        public static final n0.l_2[] FIELDS;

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
            FIELDS = new n0.l_2[]{
                n0.l_2.e("listNorleRaFeedings", "listNorleRaFeedings", Collections.unmodifiableMap(arguments),
                        true, Collections.emptyList())
            };
        }

        public final ListNorleRaFeedings listNorleRaFeedings;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public Data2(ListNorleRaFeedings listNorleRaFeedings) {
            this.listNorleRaFeedings = listNorleRaFeedings;
        }

        @Override
        public n0.n_2 a() {
            return new n0.n_2() {
                @Override
                public void a(n0.p_2 writer) {
                    ((w0.b_2) writer).j(FIELDS[0], listNorleRaFeedings != null ? new ListNorleRaFeedingsWriter(listNorleRaFeedings) : null);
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
                return (this.listNorleRaFeedings == null) ? (that.listNorleRaFeedings == null) : this.listNorleRaFeedings.equals(that.listNorleRaFeedings);
            }
            return false;
        }

        @Override
        public int hashCode() {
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

        public static final class DataMapper implements n0.m_2 {
            public final ListNorleRaFeedings.ListNorleRaFeedingsMapper listNorleRaFeedingsFieldMapper = new ListNorleRaFeedings.ListNorleRaFeedingsMapper();

            @Override
            public Object a(n0.o_2 responseReader) {
                final ListNorleRaFeedings listNorleRaFeedings = (ListNorleRaFeedings) ((b1.d_2) responseReader).f(FIELDS[0], new DataReaderAdapter(this));
                return new Data2(listNorleRaFeedings);
            }
        }
    }

    public static class ListNorleRaFeedings {
        public static final n0.l_2[] FIELDS = {
            n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
            n0.l_2.d("items", "items", null, true, Collections.emptyList()),
            n0.l_2.f("nextToken", "nextToken", null, true, Collections.emptyList())
        };

        public final String typename;

        public final List<Item> items;

        public final String nextToken;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        public ListNorleRaFeedings(String typename, List<Item> items, String nextToken) {
            p0.f_2.a(typename, "__typename == null");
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

        public static final class ListNorleRaFeedingsMapper implements n0.m_2<ListNorleRaFeedings> {
            public final Item.ItemMapper itemFieldMapper = new Item.ItemMapper();

            @Override
            public ListNorleRaFeedings a(n0.o_2 responseReader) {
                b1.d_2 reader = (b1.d_2) responseReader;
                final String typename = reader.g(FIELDS[0]);
                final List items = reader.e(FIELDS[1], new n0.o_2.c_2() {
                    @Override
                    public Object a(n0.o_2.b_2 listItemReader) {
                        return (Item) ((b1.d_2.a_2) listItemReader).a(new ListItemReader(ListNorleRaFeedingsMapper.this));
                    }
                });
                final String nextToken = reader.g(FIELDS[2]);
                return new ListNorleRaFeedings(typename, items, nextToken);
            }
        }
    }

    public static class Item {
        public static final n0.l_2[] FIELDS = {
            n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
            n0.l_2.b("__typename", "__typename", Arrays.asList(
                  "NorleRaFeeding"
            ))
        };

        public final String typename;

        public final Fragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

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

        public static final class ItemMapper implements n0.m_2<Item> {
            public final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public Item a(n0.o_2 responseReader) {
                b1.d_2 reader = (b1.d_2) responseReader;
                final String typename = reader.g(FIELDS[0]);
                final Fragments fragments = (Fragments) reader.b(FIELDS[1], new n0.o_2.a_2() {
                    @Override
                    public Object a(String conditionalType, n0.o_2 conditionalReader) {
                        FeedingData feedingData = null;
                        if (FeedingData.POSSIBLE_TYPES.contains(conditionalType)) {
                            feedingData = fragmentsFieldMapper.feedingDataFieldMapper.a(conditionalReader);
                        }
                        p0.f_2.a(feedingData, "feedingData == null");
                        return new Fragments(feedingData);
                    }
                });
                return new Item(typename, fragments);
            }
        }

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

            public static final class Mapper {
                public final FeedingData.Mapper feedingDataFieldMapper = new FeedingData.Mapper();
            }
        }
    }

    public static final class Builder {
        public String profileId;

        public Boolean scanIndexForward;

        public Integer limit;

        public String nextToken;

        public GetFeedingForProfileQuery build() {
            p0.f_2.a(profileId, "profileId == null");
            return new GetFeedingForProfileQuery(profileId, scanIndexForward, limit, nextToken);
        }
    }

    public static final class Variables extends n0.h_2.b_2 {
        public final String profileId;

        public final Boolean scanIndexForward;

        public final Integer limit;

        public final String nextToken;

        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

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
        public Map<String, Object> b() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public n0.d_2 a() {
            return new n0.d_2() {
                @Override
                public void a(n0.e_2 writer) {
                    writer.a("profileId", profileId);
                    writer.f("scanIndexForward", scanIndexForward);
                    writer.b("limit", limit);
                    writer.a("nextToken", nextToken);
                }
            };
        }
    }
}
