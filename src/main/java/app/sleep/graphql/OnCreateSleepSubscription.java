/*
 * Builds a GraphQL subscription for sleep records created for one profile, and maps each response
 * into immutable objects. The constructor wraps the profileId in SubscriptionVariables, and
 * queryDocument supplies the text. For a response, SubscriptionDataMapper reads the single
 * onCreateNorleRaSleepData object through SubscriptionDataFieldReader, which calls
 * SubscriptionItemMapper. That mapper reads __typename and passes the fragment fields to
 * SleepData.Mapper. SubscriptionData can write itself back out with SubscriptionItemMarshaller,
 * and the value types cache their hashCode and toString.
 */
package app.sleep.graphql;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import app.sleep.SleepData;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.Subscription;
import java.io.IOException;

public final class OnCreateSleepSubscription implements Subscription {
    /**
     * A single shared instance returned by name(); its string matches the subscription name in
     * queryDocument.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "OnCreateSleep";
        }
    };
    /**
     * Created once in the constructor and returned by every variables() call.
     */
    public final SubscriptionVariables variables;

    /**
     * profileId is the only argument, and the document declares it String!, so null is rejected
     * here.
     */
    public OnCreateSleepSubscription(String profileId) {
        Utils.checkNotNull(profileId, "profileId == null");
        this.variables = new SubscriptionVariables(profileId);
    }

    @Override
    public Object wrapData(Operation.Data input) {
        // Any Data other than SubscriptionData makes this cast throw ClassCastException.
        return (OnCreateSleepSubscription.SubscriptionData) input;
    }

    public String operationId() {
        return "";
    }

    public String queryDocument() {
        // Unlike the list query, the fragment spread sits directly on the root field, so each
        // response carries one record and not a list with a nextToken.
        return "subscription OnCreateSleep($profileId: String!) {\n  onCreateNorleRaSleepData(profileId: $profileId) {\n    __typename\n    ...SleepData\n  }\n}\nfragment SleepData on NorleRaSleepData {\n  __typename\n  profileId\n  sleepDate\n  sleepMetaData\n  avgBreathRate\n  avgHeartRate\n  sleepData\n}";
    }

    public OperationName name() {
        return OPERATION_NAME;
    }

    public ResponseFieldMapper<SubscriptionData> responseFieldMapper() {
        // Returns a new mapper on each call, each with its own item and fragment mappers.
        return new OnCreateSleepSubscription.SubscriptionData.SubscriptionDataMapper();
    }

    public Operation.Variables variables() {
        return this.variables;
    }

    /**
     * The single record in a subscription response: its __typename plus the SleepData fragment
     * read from the same object.
     */
    public static class SubscriptionItem {
        /**
         * __typename is required, and the fragment entry applies only when __typename is
         * NorleRaSleepData.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSleepData"))};

        public final String typename;
        public final SubscriptionItemFragments fragments;

        public volatile String toString;

        public volatile int hashCode;

        /**
         * hashCode is written before this volatile flag, so a reader that sees true also sees the
         * stored hash.
         */
        public volatile boolean hashCodeMemoized;

        /**
         * Both values must be non-null, and equals and hashCode rely on that.
         */
        public SubscriptionItem(String typename, SubscriptionItemFragments fragments1) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments1, "fragments == null");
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

        /**
         * The result is 1000003 times 1000003 (with int overflow) after XORing in the typename
         * hash, then XORed with the fragments hash, and it is computed only once.
         */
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
                this.toString = new StringBuilder("OnCreateNorleRaSleepData{__typename=").append(this.typename)
                        .append(", fragments=").append(this.fragments).append("}").toString();
            }
            return this.toString;
        }

        public static final class SubscriptionItemMapper implements ResponseFieldMapper<OnCreateSleepSubscription.SubscriptionItem> {
            /**
             * Holds SleepData.Mapper through a fragments mapper, so one mapper instance serves
             * every record this mapper reads.
             */
            public final OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemFragments.SubscriptionItemFragmentsMapper fragmentsMapper = new OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemFragments.SubscriptionItemFragmentsMapper();

            @Override
            public OnCreateSleepSubscription.SubscriptionItem map(ResponseReader responseReader) {
                ResponseField[] fields = FIELDS;
                ResponseReader reader = (ResponseReader) responseReader;
                // Read first; readConditional then passes this same type name to the callback as
                // conditionalType.
                final String typename = reader.readString(fields[0]);
                OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemFragments fragments = (OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemFragments) reader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader responseReader) {
                        // The fragment is only read for the types it applies to
                        SleepData sleepData = SleepData.POSSIBLE_TYPES.contains(conditionalType) ? fragmentsMapper.sleepDataMapper.map(responseReader) : null;
                        // When conditionalType is not in SleepData.POSSIBLE_TYPES, sleepData is
                        // null and this check throws, so the record fails to map.
                        Utils.checkNotNull(sleepData, "sleepData == null");
                        return new SubscriptionItemFragments(sleepData);
                    }
                });
                return new OnCreateSleepSubscription.SubscriptionItem(typename, fragments);
            }
        }

        /**
         * Holds the fragment data. The constructor allows null, but equals and hashCode
         * dereference sleepData, so it must be set; the mapper checks this before building one.
         */
        public static class SubscriptionItemFragments {
            public final SleepData sleepData;

            public volatile String toString;

            public volatile int hashCode;

            public volatile boolean hashCodeMemoized;

            public SubscriptionItemFragments(SleepData sleepData1) {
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

            /**
             * With a single field the hash is 1000003 XOR sleepData.hashCode(), cached after the
             * first call.
             */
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
                    this.toString = new StringBuilder("Fragments{sleepData=").append(this.sleepData).append("}").toString();
                }
                return this.toString;
            }

            public static final class SubscriptionItemFragmentsMapper {
                /**
                 * Only carries the SleepData.Mapper used by SubscriptionItemMapper.
                 */
                public final SleepData.Mapper sleepDataMapper = new SleepData.Mapper();
            }
        }

    }

    /**
     * Exposes the one argument both as a field for the marshaller and as a map for valueMap.
     */
    public static final class SubscriptionVariables extends Operation.Variables {
        public final String profileId;

        /**
         * Not serialized by Java serialization, and filled once by the constructor.
         */
        public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

        public SubscriptionVariables(String profileId1) {
            this.profileId = profileId1;
            this.variablesMap.put("profileId", profileId1);
        }

        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes profileId under the variable name the document declares.
                    writer.writeString("profileId", profileId);
                }
            };
        }

        public Map<String, Object> valueMap() {
            // Read-only view over the map, so callers cannot change the variable set.
            return Collections.unmodifiableMap(variablesMap);
        }
    }

    public static final class SubscriptionBuilder {
        public String profileId;
    }

    /**
     * The response root, with one optional onCreateNorleRaSleepData field.
     */
    public static class SubscriptionData implements Operation.Data {
        /**
         * Built in the static block after its arguments map.
         */
        public static final ResponseField[] FIELDS;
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
            // true marks the root field optional, which is why the constructor and equals accept
            // null.
            FIELDS = new ResponseField[]{ResponseField.forObject("onCreateNorleRaSleepData", "onCreateNorleRaSleepData", Collections.unmodifiableMap(arguments), true, Collections.emptyList())};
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
                this.toString = new StringBuilder("Data{onCreateNorleRaSleepData=").append(this.onCreateNorleRaSleepData)
                        .append("}").toString();
            }
            return this.toString;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null record is written as a null object; otherwise
                    // SubscriptionItemMarshaller writes __typename and the fragment fields.
                    writer.writeObject(FIELDS[0],
                            onCreateNorleRaSleepData != null ? new SubscriptionItemMarshaller(onCreateNorleRaSleepData) : null);
                }
            };
        }

        public static final class SubscriptionDataMapper implements ResponseFieldMapper<OnCreateSleepSubscription.SubscriptionData> {
            /**
             * Used by SubscriptionDataFieldReader, which passes the nested root object to it.
             */
            public final OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemMapper itemMapper = new OnCreateSleepSubscription.SubscriptionItem.SubscriptionItemMapper();

            @Override
            public OnCreateSleepSubscription.SubscriptionData map(ResponseReader responseReader) {
                ResponseField[] fields = FIELDS;
                // readObject hands the nested object to SubscriptionDataFieldReader and casts the
                // result to SubscriptionItem.
                return new OnCreateSleepSubscription.SubscriptionData((SubscriptionItem) responseReader.readObject(fields[0], new SubscriptionDataFieldReader(this)));
            }
        }
    }

}
