package app.feeding2;

import data.FeedingData;
import input.DeleteBabyTrackerFeedingInput;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The DeleteFeeding GraphQL mutation. It takes one required DeleteBabyTrackerFeedingInput and maps
 * the deleteNorleRaFeeding result, shaped as FeedingData, into DeleteFeedingData.
 */
public final class DeleteFeedingMutation implements n0.g_2 {
    public static final n0.i_2 OPERATION_NAME = new n0.i_2() {
        @Override
        public String name() {
            return "DeleteFeeding";
        }
    };
    public final DeleteFeedingVariables variables;

    public DeleteFeedingMutation(DeleteBabyTrackerFeedingInput input) {
        p0.f_2.a(input, "input == null");
        this.variables = new DeleteFeedingVariables(input);
    }

    @Override
    public n0.m_2<DeleteFeedingData> b() {
        return new DeleteFeedingData.DeleteFeedingDataMapper();
    }

    @Override
    public n0.h_2.b_2 d() {
        return variables;
    }

    @Override
    public Object e(n0.h_2.a_2 data) {
        return (DeleteFeedingData) data;
    }

    @Override
    public n0.i_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public String a() {
        return "8db1fed855c022bf97bf08028f7ff9c0e23722d28177f3b72b9f7839e80259dd";
    }

    @Override
    public String c() {
        // The selection reads __typename plus the FeedingData fragment.
        // DeleteFeedingPayload.fields reads these in the same order, so keep them in step.
        return "mutation DeleteFeeding($input: DeleteBabyTrackerFeedingInput!) {\n"
                + "  deleteNorleRaFeeding(input: $input) {\n"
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
    }

    public static final class DeleteFeedingVariables extends n0.h_2.b_2 {
        /**
         * Insertion-ordered, and transient, so it is excluded from Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap();

        public final DeleteBabyTrackerFeedingInput input;

        public DeleteFeedingVariables(DeleteBabyTrackerFeedingInput input) {
            this.input = input;
            // The key "input" must match $input in the query and the variableName in
            // DeleteFeedingData.fields.
            this.valueMap.put("input", input);
        }

        @Override
        public n0.d_2 a() {
            return new n0.d_2() {
                @Override
                public void a(n0.e_2 writer) {
                    // Serialized through the input's marshaller, not through valueMap.
                    writer.e("input", new DeleteBabyTrackerFeedingInput.InputMarshaller(input));
                }
            };
        }

        @Override
        public Map<String, Object> b() {
            // Read-only view: callers cannot change the variables, but it tracks valueMap.
            return Collections.unmodifiableMap(valueMap);
        }
    }

    /**
     * A data wrapper class for DeleteFeeding GraphQL mutation
     */
    public static class DeleteFeedingData implements n0.h_2.a_2 {
        public static final n0.l_2[] fields;

        static {
            // Binds the field's "input" argument to the $input variable: {"input": {"kind":
            // "Variable", "variableName": "input"}}.
            n0.l_2[] responseFields = new n0.l_2[1];
            Map arguments = new HashMap<>(1);
            Map variable = new HashMap<>(2);
            variable.put("kind", "Variable");
            variable.put("variableName", "input");
            arguments.put("input", Collections.unmodifiableMap(variable));
            responseFields[0] = n0.l_2.e("deleteNorleRaFeeding", "deleteNorleRaFeeding",
                    Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            fields = responseFields;
        }

        /**
         * May be null. equals, hashCode, toString and the writer all accept a null payload.
         */
        public final DeleteFeedingPayload deleteNorleRaFeeding;

        public volatile String $toString;

        public volatile int $hashCode;

        /**
         * Written after $hashCode, and both are volatile, so seeing true guarantees the stored
         * hash is visible. Racing first calls compute the same value.
         */
        public volatile boolean $hashCodeMemoized;

        public DeleteFeedingData(DeleteFeedingPayload deleteNorleRaFeeding) {
            this.deleteNorleRaFeeding = deleteNorleRaFeeding;
        }

        @Override
        public n0.n_2 a() {
            return new n0.n_2() {
                @Override
                public void a(n0.p_2 writer) {
                    ((w0.b_2) writer).j(fields[0], deleteNorleRaFeeding != null ? new DeleteFeedingMarshaller(deleteNorleRaFeeding) : null);
                }
            };
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof DeleteFeedingData) {
                DeleteFeedingData that = (DeleteFeedingData) o;
                return ((this.deleteNorleRaFeeding == null) ? (that.deleteNorleRaFeeding == null) : this.deleteNorleRaFeeding.equals(that.deleteNorleRaFeeding));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // A null payload contributes 0, giving h = 1000003.
                h ^= (deleteNorleRaFeeding == null) ? 0 : deleteNorleRaFeeding.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = android.support.v4.media.d_2.a("Data{deleteNorleRaFeeding=")
                        .append(deleteNorleRaFeeding).append("}").toString();
            }
            return $toString;
        }

        public static final class DeleteFeedingDataMapper implements n0.m_2 {
            public final DeleteFeedingPayload.DeleteFeedingPayloadMapper payloadMapper = new DeleteFeedingPayload.DeleteFeedingPayloadMapper();

            @Override
            public Object a(n0.o_2 reader) {
                // The nested object is read via DeleteFeedingDataReader, which delegates to
                // payloadMapper.
                DeleteFeedingPayload x = (DeleteFeedingPayload) ((b1.d_2) reader).f(fields[0], new DeleteFeedingDataReader(this));

                return new DeleteFeedingData(x);
            }
        }
    }

    public static class DeleteFeedingPayload {
        /**
         * fields[0] reads __typename. fields[1] gates the fragment on "NorleRaFeeding". The
         * mapper and DeleteFeedingMarshaller index into this array by position.
         */
        public static final n0.l_2[] fields = {
                n0.l_2.f("__typename", "__typename", null, false, Collections.emptyList()),
                n0.l_2.b("__typename", "__typename", Arrays.asList(new String[]{
                "NorleRaFeeding"
        })) };


        public final String typename;

        public final Fragments fragments;

        public volatile String $toString;

        public volatile int $hashCode;

        public volatile boolean $hashCodeMemoized;

        public DeleteFeedingPayload(String typename, Fragments fragments) {
            // Both are required, since equals, hashCode and the marshaller use them without null
            // checks.
            p0.f_2.a(typename, "__typename == null");
            this.typename = typename;
            p0.f_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (o instanceof DeleteFeedingPayload) {
                DeleteFeedingPayload that = (DeleteFeedingPayload) o;
                return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h = h * 1000003 ^ fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = android.support.v4.media.d_2.a("DeleteNorleRaFeeding{__typename=").append(typename)
                        .append(", fragments=").append(fragments).append("}").toString();
            }
            return $toString;
        }

        public static final class DeleteFeedingPayloadMapper implements n0.m_2<DeleteFeedingPayload> {
            public final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

            @Override
            public DeleteFeedingPayload a(n0.o_2 reader) {
                b1.d_2 x = (b1.d_2) reader;
                String typeName = x.g(fields[0]);

                // The callback gets the concrete __typename. A type not in
                // FeedingData.possibleTypes leaves feedingData null before the check below.
                Fragments fragments = (Fragments) x.b(fields[1], new n0.o_2.a_2() {
                    @Override
                    public Object a(String conditionalType, n0.o_2 reader) {
                        FeedingData feedingData;
                        if (FeedingData.possibleTypes.contains(conditionalType)) {
                            feedingData = fragmentsMapper.feedingDataMapper.a(reader);
                        } else {
                            feedingData = null;
                        }
                        p0.f_2.a(feedingData, "feedingData == null");
                        return new Fragments(feedingData);
                    }
                });

                return new DeleteFeedingPayload(typeName, fragments);
            }
        }

        public static class Fragments {
            public final FeedingData feedingData;

            public volatile String $toString;

            public volatile int $hashCode;

            public volatile boolean $hashCodeMemoized;

            public Fragments(FeedingData feedingData) {
                // Unchecked here, but equals and hashCode call methods on feedingData, so it must
                // be non-null.
                this.feedingData = feedingData;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.feedingData.equals(that.feedingData);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= feedingData.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = android.support.v4.media.d_2.a("Fragments{feedingData=").append(feedingData)
                            .append("}").toString();
                }
                return $toString;
            }

            public static final class FragmentsMapper {
                public final FeedingData.Mapper feedingDataMapper = new FeedingData.Mapper();
            }
        }
    }

    public static final class DeleteFeedingBuilder {
        /**
         * Only holds the input; nothing here turns it into a mutation.
         */
        public DeleteBabyTrackerFeedingInput input;

    }
}
