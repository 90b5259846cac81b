/*
 * Defines the onCreateNorleRaPumping GraphQL subscription for one userId, together with the
 * classes that hold its single argument and decode each event. The constructor checks userId and
 * stores it in OnCreatePumpingVariables, whose marshaller writes it as the only input field. Each
 * event is decoded top-down. OnCreatePumpingDataMapper reads the payload object through
 * OnCreatePumpingDataFieldReader, and OnCreatePumpingItemMapper reads its type name and the
 * PumpingData fragment. OnCreatePumpingItemWriter writes the same shape back out, indexing the
 * same $responseFields arrays the mappers read.
 */
package app.pumping2;

import app.fragment.PumpingData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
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

public final class OnCreatePumpingSubscription implements Subscription {
    /**
     * Created once in the constructor and returned unchanged by variables().
     */
    public final OnCreatePumpingSubscription.OnCreatePumpingVariables variables;
    /**
     * Returned by name(); the text matches the operation name in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "OnCreatePumping";
        }
    };
    private static final String OPERATION_ID = "";
    /**
     * Subscription text with the PumpingData fragment appended; the payload selects __typename and
     * the fragment directly, with no list or token level as in the query.
     */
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

    /**
     * userId is declared String! in the subscription, so a null value is refused here.
     */
    public OnCreatePumpingSubscription(String userId) {
        Utils.checkNotNull(userId, "userId == null");

        this.variables = new OnCreatePumpingSubscription.OnCreatePumpingVariables(userId);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    /**
     * A new mapper per call, so each event starts its own chain of field readers.
     */
    @Override
    public ResponseFieldMapper<OnCreatePumpingSubscription.OnCreatePumpingData> responseFieldMapper() {
        return new OnCreatePumpingSubscription.OnCreatePumpingData.OnCreatePumpingDataMapper();
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // A plain cast; data of any other type fails with ClassCastException.
        return (OnCreatePumpingSubscription.OnCreatePumpingData) data;
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Holds the single argument both as a field for the marshaller and as a one-entry map.
     */
    public static final class OnCreatePumpingVariables extends Operation.Variables {
        public final String userId;

        /**
         * LinkedHashMap keeps insertion order and transient keeps it out of Java serialization;
         * here it only ever has the one key userId.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        public OnCreatePumpingVariables(String userId) {
            this.userId = userId;
            this.valueMap.put("userId", userId);
        }

        /**
         * A read-only view; puts through it throw, and the backing map keeps what the constructor
         * stored.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the one input field under the name the subscription declares,
                    // $userId.
                    writer.writeString("userId", userId);
                }
            };
        }
    }

    /**
     * Root of one decoded event; onCreatePumping may be null because its field is declared
     * optional.
     */
    public static class OnCreatePumpingData implements Operation.Data {
        public final OnCreatePumpingSubscription.OnCreatePumpingItem onCreatePumping;

        public static final ResponseField[] $responseFields;

        // The field's argument is bound to the subscription's userId variable.
        static {
            ResponseField[] responseFields = new ResponseField[1];
            // Capacity 1 for the single argument; its value map names the variable to substitute
            // rather than a fixed value.
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> userIdArgument = new HashMap<>(2);
            userIdArgument.put("kind", "Variable");
            userIdArgument.put("variableName", "userId");
            arguments.put("userId", Collections.unmodifiableMap(userIdArgument));
            // The true flag marks the field optional, matching the nullable onCreatePumping field.
            responseFields[0] = ResponseField.forObject("onCreateNorleRaPumping", "onCreateNorleRaPumping",
                    Collections.unmodifiableMap(arguments), true, Collections.emptyList());
            // Published only once the array is complete, so readers and writers never see a partly
            // filled field list.
            $responseFields = responseFields;
        }

        public OnCreatePumpingData(OnCreatePumpingSubscription.OnCreatePumpingItem onCreatePumping) {
            this.onCreatePumping = onCreatePumping;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null payload is written as a null object; otherwise
                    // OnCreatePumpingItemWriter writes the item's own fields.
                    writer.writeObject($responseFields[0], onCreatePumping != null ? new OnCreatePumpingItemWriter(onCreatePumping) : null);
                }
            };
        }

        @Override
        public String toString() {
            // Cached on first call in a volatile field; concurrent first calls may each build it,
            // and both yield the same text.
            if ($toString == null) {
                $toString = new StringBuilder("Data{onCreateNorleRaPumping=").append(onCreatePumping)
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
            // Memoized on first call; with onCreatePumping null the value is (1 * 1000003) ^ 0 =
            // 1000003.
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

        /**
         * Raw ResponseFieldMapper, so map returns Object and callers cast it to
         * OnCreatePumpingData.
         */
        public static final class OnCreatePumpingDataMapper implements ResponseFieldMapper {
            public final OnCreatePumpingSubscription.OnCreatePumpingItem.OnCreatePumpingItemMapper onCreatePumpingFieldMapper = new OnCreatePumpingSubscription.OnCreatePumpingItem.OnCreatePumpingItemMapper();

            @Override
            public Object map(ResponseReader reader) {
                // Each call wraps this mapper in a new field reader, so the payload is decoded by
                // the item mapper this instance owns.
                final OnCreatePumpingDataFieldReader onCreatePumping1Reader = new OnCreatePumpingDataFieldReader(this);

                return new OnCreatePumpingSubscription.OnCreatePumpingData(
                        (OnCreatePumpingSubscription.OnCreatePumpingItem) reader.readObject($responseFields[0], onCreatePumping1Reader)
                );
            }
        }
    }

    /**
     * One payload item: its type name plus the PumpingData fragment held in Fragments; the
     * constructor requires both.
     */
    public static class OnCreatePumpingItem {
        public final String __typename;

        public final OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments fragments;

        /**
         * Index 0 is the type name that OnCreatePumpingItemWriter writes; index 1 is a type
         * condition on NorleRaPumping that the mapper hands to readConditional.
         */
        public static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaPumping"))
        };

        public OnCreatePumpingItem(String __typename, OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments fragments) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = new StringBuilder("OnCreateNorleRaPumping{__typename=").append(__typename)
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

        public static final class OnCreatePumpingItemMapper implements ResponseFieldMapper<OnCreatePumpingSubscription.OnCreatePumpingItem> {
            public final OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments.FragmentsFactory fragmentsFactoryFactory = new OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments.FragmentsFactory();

            @Override
            public OnCreatePumpingSubscription.OnCreatePumpingItem map(ResponseReader reader) {
                ResponseReader responseReader = (ResponseReader) reader;
                // The type name is read before the conditional fragment, and both results go
                // straight into the constructor's null checks.
                return new OnCreatePumpingSubscription.OnCreatePumpingItem(responseReader.readString($responseFields[0]),
                        (OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments) responseReader.readConditional(($responseFields[1]), new ResponseReader.ConditionalTypeReader() {
                            @Override
                            public Object read(String conditionalType, ResponseReader fragmentReader) {
                                // The fragment is only read when the type condition matches.
                                PumpingData pumpingDataFragment = null;
                                if (PumpingData.POSSIBLE_TYPES.contains(conditionalType)) {
                                    pumpingDataFragment = fragmentsFactoryFactory.pumpingData.map(fragmentReader);
                                }
                                // A type outside PumpingData.POSSIBLE_TYPES leaves the fragment
                                // null and fails here, so each item built by this mapper has
                                // fragment data.
                                Utils.checkNotNull(pumpingDataFragment, "pumpingData == null");
                                return new OnCreatePumpingSubscription.OnCreatePumpingItem.Fragments(pumpingDataFragment);
                            }
                        })
                );
            }
        }

        /**
         * Groups the payload's fragment data; equals and hashCode use pumpingData without a null
         * test, and the item mapper always supplies one.
         */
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
                    $toString = new StringBuilder("Fragments{pumpingData=").append(pumpingData)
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

            /**
             * Keeps one PumpingData mapper per item mapper, reused for every event that mapper
             * decodes.
             */
            public static final class FragmentsFactory {
                public final PumpingData.PumpingDataMapper pumpingData = new PumpingData.PumpingDataMapper();
            }
        }
    }

    public static final class Builder {
        public String userId;
    }
}
