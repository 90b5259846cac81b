/*
 * Describes the OnCreateFeeding GraphQL subscription for the Apollo client, whose payload is a
 * single onCreateNorleRaFeeding object carrying the FeedingData fragment, together with the types
 * that parse and re-serialize that payload. Parsing starts at responseFieldMapper():
 * OnCreateDataMapper reads the object through OnCreateDataReaderAdapter, and OnCreateItemMapper
 * reads the typename and then the fragment into FeedingData. OnCreateData.marshaller() reverses
 * this path through OnCreateItemWriter. The structure follows the query's Item path but has no
 * list and no paging. The data types cache their hash code and string form lazily in volatile
 * fields.
 */
package app.feeding2;

import app.fragment.FeedingData;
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

public final class OnCreateFeedingSubscription implements Subscription {
    /**
     * profileId is the only variable, and it is required (String!). The fragment definition
     * travels with the subscription text because the selection spreads it.
     */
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

    /**
     * Matches the operation name written in OPERATION_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "OnCreateFeeding";
        }
    };

    public final OnCreateVariables variables;

    /**
     * Rejects a null profileId before the variables are built, so an OnCreateVariables created
     * this way always holds a non-null value.
     */
    public OnCreateFeedingSubscription(String profileId) {
        Utils.checkNotNull(profileId, "profileId == null");
        variables = new OnCreateVariables(profileId);
    }

    @Override
    public String operationId() {
        return "";
    }

    @Override
    public String queryDocument() {
        return OPERATION_DOCUMENT;
    }

    @Override
    public Object wrapData(Operation.Data data) {
        // Returns the data without conversion. Any data other than OnCreateData throws
        // ClassCastException.
        return (OnCreateData) data;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<OnCreateData> responseFieldMapper() {
        // Each call yields a fresh mapper chain.
        return new OnCreateData.OnCreateDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Root of one subscription payload. It holds the single optional onCreateNorleRaFeeding field.
     */
    public static class OnCreateData implements Operation.Data {
        public static final ResponseField[] FIELDS;

        // The profileId argument is bound to the subscription variable of the same name
        static {
            Map<String, Object> arguments = new HashMap<>(1);
            Map<String, Object> profileIdArgument = new HashMap<>(2);
            profileIdArgument.put("kind", "Variable");
            profileIdArgument.put("variableName", "profileId");
            arguments.put("profileId", Collections.unmodifiableMap(profileIdArgument));
            // An optional object field, so a payload whose field value is null parses to an
            // OnCreateData with a null onCreateNorleRaFeeding.
            FIELDS = new ResponseField[]{
                ResponseField.forObject("onCreateNorleRaFeeding", "onCreateNorleRaFeeding",
                        Collections.unmodifiableMap(arguments), true, Collections.emptyList())
            };
        }

        public final OnCreateItem onCreateNorleRaFeeding;

        /**
         * Built on the first toString() call and reused; the fields it reads are final.
         */
        public volatile String cachedToString;

        public volatile int cachedHashCode;

        /**
         * Written after cachedHashCode, so a thread that reads true also sees the stored hash
         * through the volatile ordering.
         */
        public volatile boolean hashCodeComputed;

        public OnCreateData(OnCreateItem onCreateNorleRaFeeding) {
            this.onCreateNorleRaFeeding = onCreateNorleRaFeeding;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A missing item writes a null object instead of building an
                    // OnCreateItemWriter, which would dereference it.
                    writer.writeObject(FIELDS[0], onCreateNorleRaFeeding != null ? new OnCreateItemWriter(onCreateNorleRaFeeding) : null);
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
                // Two payloads are equal when their items are equal or both null.
                return (this.onCreateNorleRaFeeding == null) ? (that.onCreateNorleRaFeeding == null) : this.onCreateNorleRaFeeding.equals(that.onCreateNorleRaFeeding);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With a null item the hash is 1 * 1000003 ^ 0 = 1000003; otherwise the item's hash is
            // XORed into 1000003.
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

        /**
         * A raw ResponseFieldMapper returning Object. It passes itself to
         * OnCreateDataReaderAdapter so the adapter can reach onCreateMapper.
         */
        public static final class OnCreateDataMapper implements ResponseFieldMapper {
            public final OnCreateItem.OnCreateItemMapper onCreateMapper = new OnCreateItem.OnCreateItemMapper();

            @Override
            public Object map(ResponseReader responseReader) {
                // The adapter returns Object, so the parsed item is cast back to OnCreateItem.
                final OnCreateItem onCreateNorleRaFeeding = (OnCreateItem) responseReader.readObject(FIELDS[0], new OnCreateDataReaderAdapter(this));
                return new OnCreateData(onCreateNorleRaFeeding);
            }
        }
    }

    /**
     * The created feeding, made of the concrete typename and its FeedingData fragment. The
     * constructor requires both.
     */
    public static class OnCreateItem {
        /**
         * __typename is required. The fragment entry limits the conditional read to the
         * NorleRaFeeding type, and OnCreateItemWriter writes only the first entry.
         */
        public static final ResponseField[] FIELDS = {
              ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
              ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                    "NorleRaFeeding"
              ))
        };

        public final String typename;

        public final OnCreateFragments fragments;

        public volatile String cachedToString;

        public volatile int cachedHashCode;

        public volatile boolean hashCodeComputed;

        /**
         * These two checks let equals() and hashCode() skip null handling for typename and
         * fragments.
         */
        public OnCreateItem(String typename, OnCreateFragments fragments) {
            Utils.checkNotNull(typename, "__typename == null");
            this.typename = typename;
            Utils.checkNotNull(fragments, "fragments == null");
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
            // Folds typename and then fragments, multiplying by 1000003 before each XOR.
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

        public static final class OnCreateItemMapper implements ResponseFieldMapper<OnCreateItem> {
            /**
             * Shared by every conditional read this mapper performs.
             */
            public final OnCreateFragments.OnCreateFragmentsMapperHolder fragmentsMapper = new OnCreateFragments.OnCreateFragmentsMapperHolder();

            @Override
            public OnCreateItem map(ResponseReader responseReader) {
                ResponseReader reader = (ResponseReader) responseReader;
                final String typename = reader.readString(FIELDS[0]);
                // The callback receives the concrete type name. A type not listed in
                // FeedingData.POSSIBLE_TYPES leaves feedingData null, so the check throws and the
                // payload fails to parse instead of carrying an empty fragment.
                final OnCreateFragments fragments = (OnCreateFragments) reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
                    @Override
                    public Object read(String conditionalType, ResponseReader conditionalReader) {
                        FeedingData feedingData = null;
                        if (FeedingData.POSSIBLE_TYPES.contains(conditionalType)) {
                            feedingData = fragmentsMapper.feedingDataFieldMapper.map(conditionalReader);
                        }
                        Utils.checkNotNull(feedingData, "feedingData == null");
                        return new OnCreateFragments(feedingData);
                    }
                });
                // Throws if the payload lacked __typename.
                return new OnCreateItem(typename, fragments);
            }
        }

        /**
         * Wraps the FeedingData fragment. equals() and hashCode() expect it to be non-null, which
         * OnCreateItemMapper checks before construction.
         */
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

            /**
             * Holds the FeedingData.Mapper used by OnCreateItemMapper's conditional reader.
             */
            public static final class OnCreateFragmentsMapperHolder {
                public final FeedingData.Mapper feedingDataFieldMapper = new FeedingData.Mapper();
            }
        }
    }

    /**
     * The subscription's variables, exposed as a map and through an input-field marshaller.
     */
    public static final class OnCreateVariables extends Operation.Variables {
        public final String profileId;

        /**
         * Holds a single entry keyed profileId. transient keeps it out of Java serialization.
         */
        public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        /**
         * Does no null check itself; the subscription constructor guards profileId.
         */
        public OnCreateVariables(String profileId) {
            this.profileId = profileId;
            valueMap.put("profileId", profileId);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot change the value the request carries.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes the same single value that valueMap holds.
                    writer.writeString("profileId", profileId);
                }
            };
        }
    }

    public static final class OnCreateBuilder {
        public String profileId;
    }
}
