/*
 * Defines the Apollo subscription OnDeleteSleep. It carries the required profileId variable, gives
 * the client the query document and operation name, and turns each pushed event into typed objects
 * with final fields. On the way out, Variables exposes profileId both as a value map and through
 * an InputFieldMarshaller. On the way in, Data.Mapper reads the nullable root field through
 * DeleteDataFieldMapper, and OnDeleteNorleRaSleepData.Mapper reads __typename and then, by a
 * conditional read, the SleepData fragment. Data.marshaller writes the same tree back through
 * DeleteDataMarshaller, and each of the three value classes caches its toString and hashCode after
 * the first call.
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

/**
 * Subscription OnDeleteSleep for one profileId. Each event is read as the NorleRaSleepData
 * object together with its SleepData fragment.
 */
public final class DeleteSleepSubscription implements Subscription {
  /**
   * Returned unchanged by operationId(). Nothing in this class parses or derives it.
   */
  public static final String OPERATION_ID =
      "b603ce8587dca65855369c6690a76934d75130b2d4104662b47ef733bd0d6170";

  /**
   * The root field name, its profileId argument and the type condition NorleRaSleepData must
   * match Data.FIELDS and OnDeleteNorleRaSleepData.FIELDS. Those arrays drive reading and
   * writing the response.
   */
  public static final String QUERY_DOCUMENT = "subscription OnDeleteSleep($profileId: String!) {\n"
      + "  onDeleteNorleRaSleepData(profileId: $profileId) {\n"
      + "    __typename\n"
      + "    ...SleepData\n"
      + "  }\n"
      + "}\n"
      + "fragment SleepData on NorleRaSleepData {\n"
      + "  __typename\n"
      + "  profileId\n"
      + "  sleepDate\n"
      + "  sleepMetaData\n"
      + "  avgBreathRate\n"
      + "  avgHeartRate\n"
      + "  sleepData\n"
      + "}";

  /**
   * A single shared instance is returned by name(), and the name it gives matches the operation
   * declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OnDeleteSleep";
    }
  };

  public final DeleteSleepSubscription.Variables variables;

  public DeleteSleepSubscription(String profileId) {
    // The document declares $profileId as String!, so the value goes through Utils.a before
    // Variables is built.
    Utils.checkNotNull(profileId, "profileId == null");
    variables = new DeleteSleepSubscription.Variables(profileId);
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

  @Override
  public ResponseFieldMapper<DeleteSleepSubscription.Data> responseFieldMapper() {
    // Each call builds a fresh Data.Mapper, and each Mapper builds its own nested mapper in a
    // field initializer.
    return new DeleteSleepSubscription.Data.Mapper();
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // The cast throws ClassCastException for any Operation.Data that is not this subscription's
    // Data; otherwise the same object comes back unchanged.
    return (Data) data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder  {
    public String profileId;
  }

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order for valueMap(). Marking it transient leaves the map out
     * of Java serialization, while profileId stays in its own field.
     */
    public final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    public final String profileId;

    public Variables(String profileId) {
      this.profileId = profileId;
      // The key profileId must match the variable name in QUERY_DOCUMENT and the variableName
      // entry built in Data.FIELDS.
      this.valueMap.put("profileId", profileId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {

          // Sends the value as a string under the same key. When the object is built through
          // DeleteSleepSubscription, the value has already been checked for null.
          writer.writeString("profileId", profileId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

  }

  public static class Data implements Operation.Data {
    /**
     * Holds one entry. Mapper.map reads the root field with FIELDS[0] and marshaller() writes it
     * with the same definition, so reading and writing stay in step.
     */
    public static final ResponseField[] FIELDS;

    static {
      Map<String, Object> _arguments_onDeleteNorleRaSleepData_0 = new HashMap<>(1);
      Map<String, Object> profileIdArgument = new HashMap<>(2);
      // Kind Variable with variableName profileId tells Apollo to fill this argument from the
      // operation variable, not from a literal value.
      profileIdArgument.put("kind", "Variable");
      profileIdArgument.put("variableName", "profileId");
      _arguments_onDeleteNorleRaSleepData_0.put("profileId", Collections.unmodifiableMap(profileIdArgument));

      // The true flag marks the root field optional. This matches the nullable field in Data, the
      // null branch in marshaller() and the null result that Mapper passes on; the empty list
      // means no conditions apply.
      FIELDS = new ResponseField[] {
          ResponseField.forObject("onDeleteNorleRaSleepData", "onDeleteNorleRaSleepData",
              Collections.unmodifiableMap(_arguments_onDeleteNorleRaSleepData_0), true, Collections.emptyList())
      };
    }

    public final OnDeleteNorleRaSleepData onDeleteNorleRaSleepData;

    public volatile String stringCache;

    public volatile int hashCode;

    /**
     * Set only after hashCode has been stored. Two threads racing on the first call both compute
     * and store the same value.
     */
    public volatile boolean hashCodeComputed;

    /**
     * Null is accepted here. toString, equals, hashCode and a() all handle a missing
     * onDeleteNorleRaSleepData.
     */
    public Data(DeleteSleepSubscription.OnDeleteNorleRaSleepData onDeleteNorleRaSleepData) {
      this.onDeleteNorleRaSleepData = onDeleteNorleRaSleepData;

    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null field is written as JSON null; otherwise DeleteDataMarshaller writes __typename
          // and the SleepData fields inside this object.
          writer.writeObject(FIELDS[0], onDeleteNorleRaSleepData != null ? new DeleteDataMarshaller(onDeleteNorleRaSleepData) : null);

        }
      };
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Data{"
            + "onDeleteNorleRaSleepData=" + onDeleteNorleRaSleepData
            + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects that both lack an event object are equal. Otherwise the comparison goes
        // to OnDeleteNorleRaSleepData.equals, which checks typename and fragments.
        return ((this.onDeleteNorleRaSleepData == null) ? (that.onDeleteNorleRaSleepData == null) : this.onDeleteNorleRaSleepData.equals(that.onDeleteNorleRaSleepData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;

        // Example: with a null field, h becomes 1 * 1000003 ^ 0 = 1000003; otherwise 1000003 is
        // XORed with the nested object's hash.
        h *= 1000003;
        h ^= (onDeleteNorleRaSleepData == null) ? 0 : onDeleteNorleRaSleepData.hashCode();
        hashCode = h;
        // Both fields are volatile and the flag is written last, so a thread that reads true also
        // sees the stored hash.
        hashCodeComputed = true;
      }
      return hashCode;
    }


    public static final class Mapper implements ResponseFieldMapper {
      public final DeleteSleepSubscription.OnDeleteNorleRaSleepData.Mapper dataFieldMapper = new DeleteSleepSubscription.OnDeleteNorleRaSleepData.Mapper();

      @Override
      public Object map(ResponseReader reader) {

        ResponseReader responseReader = (ResponseReader) reader;
        // DeleteDataFieldMapper receives this Mapper, whose public dataFieldMapper field holds the
        // nested OnDeleteNorleRaSleepData.Mapper.
        DeleteDataFieldMapper _result_onDeleteNorleRaSleepData = new DeleteDataFieldMapper(this);

        // The result is cast to OnDeleteNorleRaSleepData. Data also accepts null here.
        final OnDeleteNorleRaSleepData onDeleteNorleRaSleepData = (OnDeleteNorleRaSleepData) responseReader.readObject(FIELDS[0], _result_onDeleteNorleRaSleepData);
        return new Data(onDeleteNorleRaSleepData);
      }
    }
  }

  public static class OnDeleteNorleRaSleepData {
    /**
     * FIELDS[0] is the non-optional __typename string, which DeleteDataMarshaller writes first.
     * FIELDS[1] is the fragment spread whose only type condition is NorleRaSleepData.
     */
    public static final ResponseField[] FIELDS;

    static {
      FIELDS = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {"NorleRaSleepData"}))
      };
    }

    public final String typename;

    public final DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments fragments;

    public volatile String stringCache;

    public volatile int hashCode;

    public volatile boolean hashCodeComputed;

    public OnDeleteNorleRaSleepData(String typename, DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments fragments) {
      // Both values are checked before they are assigned, so equals and hashCode can use typename
      // and fragments without null checks.
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;

    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "OnDeleteNorleRaSleepData{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return stringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteSleepSubscription.OnDeleteNorleRaSleepData) {
        DeleteSleepSubscription.OnDeleteNorleRaSleepData that = (DeleteSleepSubscription.OnDeleteNorleRaSleepData) o;
        return this.typename.equals(that.typename)
            && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        // The result is (1000003 ^ typename.hashCode()) * 1000003 ^ fragments.hashCode(), and the
        // int multiplications wrap silently on overflow.
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCode = h;
        hashCodeComputed = true;
      }
      return hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteSleepSubscription.OnDeleteNorleRaSleepData> {
      public final DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments.Mapper fragmentsFieldMapper = new DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments.Mapper();

      @Override
      public DeleteSleepSubscription.OnDeleteNorleRaSleepData map(ResponseReader reader) {

        ResponseReader responseReader = (ResponseReader) reader;
        // __typename is read before the conditional fragment. The constructor below rejects a null
        // value.
        final String typename = responseReader.readString(FIELDS[0]);
        // readConditional gives the object's concrete type name to the reader, and the Fragments
        // object that the reader returns is cast here.
        DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments fragments = (Fragments) responseReader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            // The SleepData fragment is only read when the concrete type matches it
            SleepData sleepData = null;
            if (SleepData.POSSIBLE_TYPES.contains(conditionalType)) {
              sleepData = fragmentsFieldMapper.sleepDataFieldMapper.map(reader);
            }
            // A concrete type missing from SleepData.POSSIBLE_TYPES leaves sleepData null. This
            // check then throws with the message sleepData == null, and the event is not mapped.
            Utils.checkNotNull(sleepData, "sleepData == null");
            return new DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments(sleepData);
          }
        });
        return new DeleteSleepSubscription.OnDeleteNorleRaSleepData(typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * Must not be null for equals and hashCode, which dereference it. The Mapper path checks it
       * before construction.
       */
      public final SleepData sleepData;

      public volatile String stringCache;

      public volatile int hashCode;

      public volatile boolean hashCodeComputed;

      public Fragments(SleepData sleepData) {
        this.sleepData = sleepData;

      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
              + "sleepData=" + sleepData
              + "}";
        }
        return stringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments) {
          DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments that = (DeleteSleepSubscription.OnDeleteNorleRaSleepData.Fragments) o;
          return this.sleepData.equals(that.sleepData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= sleepData.hashCode();
          hashCode = h;
          hashCodeComputed = true;
        }
        return hashCode;
      }

      public static final class Mapper {
        /**
         * The ConditionalTypeReader in OnDeleteNorleRaSleepData.Mapper calls this SleepData.Mapper
         * to read the fragment's fields.
         */
        public final SleepData.Mapper sleepDataFieldMapper = new SleepData.Mapper();
      }
    }
  }
}
