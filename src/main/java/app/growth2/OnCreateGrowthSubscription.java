/*
 * Describes a GraphQL subscription to onCreateNorleRaGrowth events for one profile, each carrying
 * a single growth record, and turns each event into immutable value objects. The subscription
 * holds its one required variable and the text it sends, and responseFieldMapper gives an
 * OnCreateDataMapper. That mapper reads the onCreateNorleRaGrowth object through
 * OnCreateDataReader and OnCreateItemMapper, and the GrowthData fragment is read from that same
 * object. OnCreateItemMarshaller writes an item back in FIELDS order; unlike the paged query there
 * is no list and no nextToken.
 */
package app.growth2;

import growth.GrowthData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.io.IOException;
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

/**
 * Realtime NorleRaGrowth data, onCreate only (not get all)
 */
public final class OnCreateGrowthSubscription implements Subscription {
  /**
   * Fixed operation name returned by name(); it matches the name declared in the subscription text
   * below.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OnCreateGrowth";
    }
  };

  public final OnCreateGrowthSubscription.OnCreateVariables variables;

  /**
   * profileId is the only variable and is required; null throws before any variables are built.
   */
  public OnCreateGrowthSubscription(String profileId) {
    Utils.checkNotNull(profileId, "profileId == null");
    variables = new OnCreateGrowthSubscription.OnCreateVariables(profileId);
  }

  @Override
  public String operationId() {
    return "";
  }

  @Override
  public String queryDocument() {
    // One selection, onCreateNorleRaGrowth, filtered by profileId; the record's fields come from
    // the GrowthData fragment spread on it, and its __typename is what OnCreateItemMapper checks
    // before reading the fragment.
    return "subscription OnCreateGrowth($profileId: String!) {\n"
        + "  onCreateNorleRaGrowth(profileId: $profileId) {\n"
        + "    __typename\n"
        + "    ...GrowthData\n"
        + "  }\n"
        + "}\n"
        + "fragment GrowthData on NorleRaGrowth {\n"
        + "  __typename\n"
        + "  epochValue\n"
        + "  profileId\n"
        + "  height\n"
        + "  weight\n"
        + "  headSize\n"
        + "  notes\n"
        + "}";
  }

  @Override
  public ResponseFieldMapper<OnCreateGrowthSubscription.OnCreateData> responseFieldMapper() {
    // A new mapper on each call, carrying the item mapper and, through it, the GrowthData mapper.
    return new OnCreateGrowthSubscription.OnCreateData.OnCreateDataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // Cast only; any other Operation.Data type throws ClassCastException here.
    return (OnCreateGrowthSubscription.OnCreateData) data;
  }

  public static final class OnCreateVariables extends Operation.Variables {
    /**
     * Single-entry, insertion-ordered map mirroring profileId; being transient, it is left out of
     * Java serialization.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String profileId;

    public OnCreateVariables(String profileId) {
      this.profileId = profileId;

      this.valueMap.put("profileId", profileId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view of the backing map; writes through it throw UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes profileId under the same name as the $profileId variable declared in queryDocument.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(
            InputFieldWriter writer) throws IOException {
          writer.writeString("profileId", profileId);
        }
      };
    }
  }

  public static final class OnCreateBuilder {
    public String profileId;
  }

  /**
   * Root of each event: one onCreateNorleRaGrowth item, which may be null.
   */
  public static class OnCreateData implements Operation.Data {
    public static final ResponseField[] FIELDS;

    static {
      // Runs once per class load: the single profileId argument is a Variable reference to
      // $profileId rather than a literal value, and the true flag passed to forObject marks the
      // field as optional.
      ResponseField[] fields = new ResponseField[1];
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> profileIdArgument = new HashMap<>(2);
      profileIdArgument.put("kind", "Variable");
      profileIdArgument.put("variableName", "profileId");
      arguments.put("profileId", Collections.unmodifiableMap(profileIdArgument));
      fields[0] = ResponseField.forObject("onCreateNorleRaGrowth", "onCreateNorleRaGrowth",
          Collections.unmodifiableMap(arguments), true, Collections.emptyList());
      FIELDS = fields;
    }

    public final OnCreateItem onCreateNorleRaGrowth;

    /**
     * Built on the first toString call from a final field; two threads may both build it, but they
     * build the same string.
     */
    public volatile String toStringCache;

    /**
     * hashCodeCache is written before the volatile hashCodeComputed flag, so a thread that sees
     * the flag set also sees the cached value.
     */
    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    public OnCreateData(OnCreateItem onCreateNorleRaGrowth) {
      this.onCreateNorleRaGrowth = onCreateNorleRaGrowth;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(
            ResponseWriter writer) {
          // A null item is written as a null object; otherwise OnCreateItemMarshaller writes its
          // __typename and the fragment's fields.
          writer.writeObject(FIELDS[0], onCreateNorleRaGrowth != null ? new OnCreateItemMarshaller(onCreateNorleRaGrowth) : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
            + "onCreateNorleRaGrowth=" + onCreateNorleRaGrowth
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreateGrowthSubscription.OnCreateData) {
        OnCreateGrowthSubscription.OnCreateData that = (OnCreateGrowthSubscription.OnCreateData) o;
        // Equal when both items are null or when the items are equal.
        return ((this.onCreateNorleRaGrowth == null) ? (that.onCreateNorleRaGrowth == null) : this.onCreateNorleRaGrowth.equals(that.onCreateNorleRaGrowth));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: an item whose hashCode is 5 gives 1 * 1000003 = 1000003, then 1000003 ^ 5 =
      // 1000006; a null item leaves 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (onCreateNorleRaGrowth == null) ? 0 : onCreateNorleRaGrowth.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Raw ResponseFieldMapper, so map returns Object; OnCreateDataReader reaches the item mapper
     * through the reference to this instance passed in map.
     */
    public static final class OnCreateDataMapper implements ResponseFieldMapper {
      public final OnCreateItem.OnCreateItemMapper onCreateNorleRaGrowthFieldMapper = new OnCreateItem.OnCreateItemMapper();

      @Override
      public Object map(ResponseReader reader) {
        // readObject hands the nested object to OnCreateDataReader, which calls
        // onCreateNorleRaGrowthFieldMapper on this same instance; the result is cast back to
        // OnCreateItem.
        final OnCreateItem onCreateNorleRaGrowth = (OnCreateItem) reader.readObject(FIELDS[0], new OnCreateDataReader(this));
        return new OnCreateGrowthSubscription.OnCreateData(onCreateNorleRaGrowth);
      }
    }
  }

  /**
   * The created record: its __typename plus the GrowthData fragment held in OnCreateFragments.
   */
  public static class OnCreateItem {
    /**
     * Both entries use the __typename key: index 0 reads the type name string, and index 1 is the
     * fragment condition that applies only when that type is NorleRaGrowth.
     */
    public static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaGrowth"))
    };

    public final String __typename;

    public final OnCreateItem.OnCreateFragments fragments;

    public volatile String toStringCache;

    public volatile int hashCodeCache;

    public volatile boolean hashCodeComputed;

    /**
     * Both arguments are required; a null in either throws before the object is built.
     */
    public OnCreateItem(String __typename,
        OnCreateItem.OnCreateFragments fragments) {
      Utils.checkNotNull(__typename, "__typename == null");
      this.__typename = __typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "OnCreateNorleRaGrowth{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreateGrowthSubscription.OnCreateItem) {
        OnCreateGrowthSubscription.OnCreateItem that = (OnCreateGrowthSubscription.OnCreateItem) o;
        // __typename and fragments are compared directly because the constructor forbids null for
        // both.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds __typename and then fragments: multiply the running value by 1000003 and XOR in the
      // field's hash, with int overflow wrapping; the result is cached after the first call.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    public static final class OnCreateItemMapper implements ResponseFieldMapper<OnCreateGrowthSubscription.OnCreateItem> {
      public final OnCreateFragments.OnCreateFragmentsCreator fragmentsFieldMapper = new OnCreateFragments.OnCreateFragmentsCreator();

      @Override
      public OnCreateGrowthSubscription.OnCreateItem map(ResponseReader responseReader) {
        final ResponseReader reader = (ResponseReader) responseReader;
        final String __typename = reader.readString(FIELDS[0]);
        // readConditional passes the response's type name to the callback together with a reader
        // over the same object, so the fragment's fields are read from the item itself rather than
        // from a nested object.
        OnCreateFragments fragments = (OnCreateFragments) reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader conditionalReader) {
            // The fragment is only read when the response type is one it applies to
            GrowthData growthData = null;
            // If the type is not in GrowthData.POSSIBLE_TYPES, growthData stays null and the
            // checkNotNull below throws, so the whole event read fails rather than yielding an
            // item without data.
            if (GrowthData.POSSIBLE_TYPES.contains(conditionalType)) {
              growthData = fragmentsFieldMapper.growthDataFieldMapper.map(conditionalReader);
            }
            Utils.checkNotNull(growthData, "growthData == null");
            return new OnCreateFragments(growthData);
          }
        });
        return new OnCreateGrowthSubscription.OnCreateItem(__typename, fragments);
      }
    }

    /**
     * Holds the fragments the item spreads; here only GrowthData.
     */
    public static class OnCreateFragments {
      public final GrowthData growthData;

      public volatile String toStringCache;

      public volatile int hashCodeCache;

      public volatile boolean hashCodeComputed;

      public OnCreateFragments(GrowthData growthData) {
        this.growthData = growthData;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
              + "growthData=" + growthData
              + "}";
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof OnCreateItem.OnCreateFragments) {
          OnCreateItem.OnCreateFragments that = (OnCreateItem.OnCreateFragments) o;
          return this.growthData.equals(that.growthData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.growthData.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      /**
       * Holds the GrowthData mapper that OnCreateItemMapper reaches through fragmentsFieldMapper;
       * it has no map method of its own.
       */
      public static final class OnCreateFragmentsCreator {
        public final GrowthData.Mapper growthDataFieldMapper = new GrowthData.Mapper();
      }
    }
  }
}
