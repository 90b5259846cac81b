package app.pumping2;

import fragment.PumpingData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OnCreatePumpingSubscription implements n0.t_2 {
    public final OnCreatePumpingSubscription.OnCreatePumpingVariables variables;
    public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
        @Override
        public String name() {
            return "OnCreatePumping";
        }
    };
    private static final String OPERATION_ID = "";
    private static final String QUERY_DOCUMENT = "subscription OnCreatePumping($userId: String!) {\n"
            + "  onCreateNorleRaPumping(userId: $userId) {\n"
            + "    __typename\n"
            + "    ...PumpingData\n"
            + "  }\n"
            + "}\n"
            + "fragment PumpingData on NorleRaPumping {\n"
            + "  __typename\n"
            + "  epochValue\n"
            + "  userId\n"
            + "  notes\n"
            + "  leftQuantity\n"
            + "  rightQuantity\n"
            + "  totalTime\n"
            + "}";

    public OnCreatePumpingSubscription(String userId) {
        p0.f_2.a(userId, "userId == null");

        this.variables = new OnCreatePumpingSubscription.OnCreatePumpingVariables(userId);
    }

    @Override
    public String a() {
        return OPERATION_ID;
    }

    @Override
    public String c() {
        return QUERY_DOCUMENT;
    }

    @Override
    public n0.h_2.b_2 d() {
        return variables;
    }

    @Override
    public n0.m_2<OnCreatePumpingSubscription.OnCreatePumpingData> b() {
        return new OnCreatePumpingSubscription.OnCreatePumpingData.OnCreatePumpingDataMapper();
    }

    @Override
    public Object e(n0.h_2.a_2 data) {
        return (OnCreatePumpingSubscription.OnCreatePumpingData) data;
    }

    @Override
    public n0.i_2 name() {
        return OPERATION_NAME;
    }

    public static final class OnCreatePumpingVariables extends n0.h_2.b_2 {
        public final String userId;

        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public OnCreatePumpingVariables(String userId) {
            this.userId = userId;
            this.valueMap.put("userId", userId);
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
                    writer.a("userId", userId);
                }
            };
        }
    }

    public static class OnCreatePumpingData implements n0.h_2.a_2 {
        public final OnCreatePumpingSubscription.OnCreatePumpingItem onCreatePumping;

        public static final n0.l_2[] $responseFields;

        // The field's argument is bound to the subscription's userId variable.
        static {
            n0.l_2[] responseFields = new n0.l_2[1];
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> userIdArgument = new HashMap<>(2);
            userIdArgument.put("kind", "Variable");
            userIdArgument.put("variableName", "userId");
            arguments.put("userId", Collections.unmodifiableMap(userIdArgument));
            responseFields[0] = n0.l_2.e("onCreateNorleRaPumping", "onCreateNorleRaPumping",
                    Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            $responseFields = responseFields;
        }

        public OnCreatePumpingData(OnCreatePumpingSubscription.OnCreatePumpingItem onCreatePumping) {
            this.onCreatePumping = onCreatePumping;
        }

        @Override
        public n0.n_2 a() {
            return new n0.n_2() {
                @Override
                public void a(n0.p_2 writer) {
                    ((w0.b_2) writer).j($responseFields[0], onCreatePumping != null ? new OnCreatePumpingItemWriter(onCreatePumping) : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = android.support.v4.media.d_2.a("Data{onCreateNorleRaPumping=").append(onCreatePumping)
                        .append("}").toString();
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnCreatePumpingSubscription.OnCreatePumpingData) {
                OnCreatePumpingSubscription.OnCreatePumpingData that = (OnCreatePumpingSubscription.OnCreatePumpingData) o;
                return ((this.onCreatePumping == null) ? (that.onCreatePumping == null) : this.onCreatePumping.equals(that.onCreatePumping));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (onCreatePumping == null) ? 0 : onCreatePumping.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public static final class OnCreatePumpingDataMapper implements n0.m_2 {
            public final OnCreatePumpingSubscription.OnCreatePumpingItem.OnCreatePumpingItemMapper onCreatePumpingFieldMapper = new OnCreatePumpingSubscription.OnCreatePumpingItem.OnCreatePumpingItemMapper();

            @Override
            public Object a(n0.o_2 reader) {
                final OnCreatePumpingDataFieldReader onCreatePumping1Reader = new OnCreatePumpingDataFieldReader(this);

                return new OnCreatePumpingSubscription.OnCreatePumpingData(
                        (OnCreatePumpingSubscription.OnCreatePumpingItem) ((b1.d_2) reader).f($responseFields[0], onCreatePumping1Reader)
                );
            }
        }
    }

    public static class OnCreatePumpingItem {
        public final String __typename;

        public final OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments fragments;

        public static final n0.l_2[] $responseFields = {
                n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                n0.l_2.b("__typename", "__typename", Arrays.asList("NorleRaPumping"))
        };

        public OnCreatePumpingItem(String __typename, OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments fragments) {
            p0.f_2.a(__typename, "__typename == null");
            this.__typename = __typename;
            p0.f_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = android.support.v4.media.d_2.a("OnCreateNorleRaPumping{__typename=").append(__typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof OnCreatePumpingSubscription.OnCreatePumpingItem) {
                OnCreatePumpingSubscription.OnCreatePumpingItem that = (OnCreatePumpingSubscription.OnCreatePumpingItem) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public static final class OnCreatePumpingItemMapper implements n0.m_2<OnCreatePumpingSubscription.OnCreatePumpingItem> {
            public final OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments.FragmentsFactory fragmentsFactoryFactory = new OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments.FragmentsFactory();

            @Override
            public OnCreatePumpingSubscription.OnCreatePumpingItem a(n0.o_2 reader) {
                b1.d_2 responseReader = (b1.d_2) reader;
                return new OnCreatePumpingSubscription.OnCreatePumpingItem(responseReader.g($responseFields[0]),
                        (OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments) responseReader.b(($responseFields[1]), new n0.o_2.a_2() {
                            @Override
                            public Object a(String conditionalType, n0.o_2 fragmentReader) {
                                // The fragment is only read when the type condition matches.
                                PumpingData pumpingDataFragment = null;
                                if (PumpingData.POSSIBLE_TYPES.contains(conditionalType)) {
                                    pumpingDataFragment = fragmentsFactoryFactory.pumpingData.a(fragmentReader);
                                }
                                p0.f_2.a(pumpingDataFragment, "pumpingData == null");
                                return new OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments(pumpingDataFragment);
                            }
                        })
                );
            }
        }

        public static class Fragments {
            public final PumpingData pumpingData;

            public volatile String $toString;

            public volatile int $hashCode;

            public volatile boolean $hashCodeMemoized;

            public Fragments(PumpingData pumpingData) {
                this.pumpingData = pumpingData;
            }

            @Override public String toString() {
                if ($toString == null) {
                    $toString = android.support.v4.media.d_2.a("Fragments{pumpingData=").append(pumpingData)
                            .append("}").toString();
                }
                return $toString;
            }

            @Override public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments) {
                    OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments that = (OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments) o;
                    return this.pumpingData.equals(that.pumpingData);
                }
                return false;
            }

            @Override public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= pumpingData.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class FragmentsFactory {
                public final PumpingData.PumpingDataMapper pumpingData = new PumpingData.PumpingDataMapper();
            }
        }
    }

    public static final class Builder {
        public String userId;
    }
}
