/*
 * Defines the OnCreateSytalio GraphQL subscription for the Apollo client: its text, its single
 * profileId variable, and the typed model that each received event is parsed into and written back
 * from. Parsing runs from Data.DataMapper through OnCreateSytalioDataReader to
 * OnCreateSytalioMapper, which reads the event's __typename and then its SytalioData fragment into
 * Fragments. Writing runs the other way, from Data's marshaller through OnCreateSytalioMarshaller.
 * Both directions take their keys from the static fields arrays, so those arrays must stay in step
 * with the subscription text.
 */
package app.sytalio;

import app.fragment.SytalioEntry;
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

public final class OnCreateSytalioSubscription implements Subscription {
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "OnCreateSytalio";
    }
  };

  public final OnCreateSytalioSubscription.Variables variables;

  /**
   * profileId is required: a null one throws NullPointerException with the message "profileId ==
   * null" before any Variables are made.
   */
  public OnCreateSytalioSubscription(String profileId) {
    Utils.checkNotNull(profileId, "profileId == null");
    this.variables = new OnCreateSytalioSubscription.Variables(profileId);
  }

  @Override
  public String operationId() {
    return "";
  }

  @Override
  public String queryDocument() {
    // The onCreateNorleRaSytalio selection of __typename plus the SytalioData spread must match
    // OnCreateSytalio.fields and its mapper.
    return "subscription OnCreateSytalio($profileId: String!) {\n"
        + "  onCreateNorleRaSytalio(profileId: $profileId) {\n"
        + "    __typename\n"
        + "    ...SytalioData\n"
        + "  }\n"
        + "}\n"
        + "fragment SytalioData on NorleRaSytalio {\n"
        + "  __typename\n"
        + "  epochValue\n"
        + "  profileId\n"
        + "  type\n"
        + "  colour\n"
        + "  texture\n"
        + "  notes\n"
        + "}";
  }


  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public Object wrapData(Operation.Data data) {
    // Returns the same object, only cast; a Data of another operation throws ClassCastException.
    return (OnCreateSytalioSubscription.Data) data;
  }

  @Override
  public ResponseFieldMapper<OnCreateSytalioSubscription.Data> responseFieldMapper() {
    // Each call returns a new DataMapper, which builds its own nested mappers.
    return new OnCreateSytalioSubscription.Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static final class Builder {
    public String profileId;
  }

  /**
   * Holds the single argument twice: as a field for the marshaller and in an ordered map for
   * valueMap.
   */
  public static final class Variables extends Operation.Variables {
    public final String profileId;

    /**
     * Transient, so Java serialization skips it; holds profileId under its GraphQL variable name.
     */
    public final transient Map<String, Object> variablesMap = new LinkedHashMap<>();

    public Variables(String profileId) {
      this.profileId = profileId;
      this.variablesMap.put("profileId", profileId);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match the $profileId variable in queryDocument.
          writer.writeString("profileId", profileId);
        }
      };
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over variablesMap; the variables cannot be changed through it.
      return Collections.unmodifiableMap(variablesMap);
    }
  }

  public static class Data implements Operation.Data {
    public static final ResponseField[] fields;

    static {
      // kind Variable with variableName profileId fills the field argument from the operation
      // variable of that name rather than from a literal.
      Map<String, Object> arguments = new HashMap<>(1);
      Map<String, Object> profileIdArgument = new HashMap<>(2);
      profileIdArgument.put("kind", "Variable");
      profileIdArgument.put("variableName", "profileId");
      arguments.put("profileId", Collections.unmodifiableMap(profileIdArgument));
      // true marks onCreateNorleRaSytalio as optional, so an event whose payload is null is
      // accepted.
      fields = new ResponseField[] {
          ResponseField.forObject("onCreateNorleRaSytalio", "onCreateNorleRaSytalio", Collections.unmodifiableMap(arguments),
              true, Collections.emptyList())
      };
    }

    public final OnCreateSytalio onCreateNorleRaSytalio;

    /**
     * Built once on the first toString call from the final field, then reused.
     */
    public volatile String $toString;

    public volatile int $hashCode;

    /**
     * Written after $hashCode, so a caller that sees true also sees the stored hash; concurrent
     * first calls may each compute the value, but they compute the same one.
     */
    public volatile boolean $hashCodeMemoized;

    public Data(OnCreateSytalio onCreateNorleRaSytalio) {
      this.onCreateNorleRaSytalio = onCreateNorleRaSytalio;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as a null object, without building a marshaller.
          writer.writeObject(Data.fields[0], onCreateNorleRaSytalio != null ? new OnCreateSytalioMarshaller(onCreateNorleRaSytalio) : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("Data{onCreateNorleRaSytalio=").append(onCreateNorleRaSytalio)
            .append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.onCreateNorleRaSytalio == null) ? (that.onCreateNorleRaSytalio == null) : this.onCreateNorleRaSytalio.equals(that.onCreateNorleRaSytalio));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // 1 * 1000003, then XOR with the field hash; a null payload gives 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (onCreateNorleRaSytalio == null) ? 0 : onCreateNorleRaSytalio.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper {
      public final OnCreateSytalioSubscription.OnCreateSytalio.OnCreateSytalioMapper onCreateSytalioMapper = new OnCreateSytalioSubscription.OnCreateSytalio.OnCreateSytalioMapper();

      @Override
      public Object map(ResponseReader reader) {
        // Wraps this mapper, so readObject calls back into onCreateSytalioMapper for the nested
        // object.
        final OnCreateSytalioDataReader dataReader = new OnCreateSytalioDataReader(this);

        // Data accepts a null result here, matching the optional field.
        OnCreateSytalioSubscription.OnCreateSytalio onCreateNorleRaSytalio = (OnCreateSytalioSubscription.OnCreateSytalio) reader.readObject(fields[0], dataReader);

        return new OnCreateSytalioSubscription.Data(onCreateNorleRaSytalio);
      }
    }
  }

  public static class OnCreateSytalio {
    /**
     * Both entries use the __typename key: the first reads it as a required string, and the second
     * is a fragment field with the type condition NorleRaSytalio.
     */
    public static final ResponseField[] fields = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("NorleRaSytalio"))
    };

    public final String typename;

    public final Fragments fragments;

    public volatile String $toString;

    public volatile int $hashCode;

    public volatile boolean $hashCodeMemoized;

    /**
     * Both __typename and fragments are required; a null in either throws NullPointerException.
     */
    public OnCreateSytalio(String typename, Fragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = new StringBuilder("OnCreateNorleRaSytalio{__typename=").append(typename)
            .append(", fragments=").append(fragments).append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof OnCreateSytalio) {
        OnCreateSytalio that = (OnCreateSytalio) o;
        // No null checks are needed, because the constructor rejects a null typename or fragments.
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Same multiply-then-XOR scheme as Data, applied to typename and then to fragments.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class OnCreateSytalioMapper implements ResponseFieldMapper<OnCreateSytalio> {
      public final OnCreateSytalioSubscription.OnCreateSytalio.Fragments.FragmentsMapper fragmentsMapper = new OnCreateSytalioSubscription.OnCreateSytalio.Fragments.FragmentsMapper();

      @Override
      public OnCreateSytalio map(ResponseReader reader) {
        ResponseReader responseReader = (ResponseReader) reader;
        String typename  = responseReader.readString(fields[0]);
        // The conditional reader receives the object's concrete __typename and a reader over the
        // same object, so the fragment fields are read alongside __typename and not from a nested
        // object.
        Fragments fragments  = (Fragments) responseReader.readConditional(fields[1], new ResponseReader.ConditionalTypeReader() {
          @Override
          public Object read(String conditionalType, ResponseReader reader) {
            Fragments.FragmentsMapper mapper = OnCreateSytalioMapper.this.fragmentsMapper;
            SytalioEntry sytalioData;
            // A type outside SytalioEntry.POSSIBLE_TYPES leaves sytalioData null, and the check
            // below then throws, so the whole event fails to parse.
            if (SytalioEntry.POSSIBLE_TYPES.contains(conditionalType)) {
              sytalioData = mapper.sytalioEntryMapper.map(reader);
            } else {
              sytalioData = null;
            }
            Utils.checkNotNull(sytalioData, "sytalioData == null");
            return new Fragments(sytalioData);
          }
        });
        return new OnCreateSytalio(typename, fragments);
      }
    }

    /**
     * Holds the fragment data spread into the event; the mapper only builds it with non-null data.
     */
    public static class Fragments {
      public final SytalioEntry sytalioData;

      public volatile String $toString;

      public volatile int $hashCode;

      public volatile boolean $hashCodeMemoized;

      public Fragments(SytalioEntry sytalioData) {
        this.sytalioData = sytalioData;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = new StringBuilder("Fragments{sytalioData=").append(sytalioData).append("}")
              .toString();
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Assumes sytalioData is non-null, as the mapper path ensures.
          return this.sytalioData.equals(that.sytalioData);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= sytalioData.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      // Holds the mapper for the SytalioData fragment.
      public static final class FragmentsMapper {
        public final SytalioEntry.Mapper sytalioEntryMapper = new SytalioEntry.Mapper();
      }
    }
  }
}
