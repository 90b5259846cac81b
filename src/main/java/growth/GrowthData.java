/*
 * Holds one growth record decoded from a GraphQL response using the Apollo runtime, as an
 * immutable value. Mapper reads the seven values from a ResponseReader by position in FIELDS and
 * passes them to the constructor, which rejects a null __typename or profileId.
 * GrowthDataMarshaller writes the same FIELDS entries back out. toString and hashCode are computed
 * on first use and then cached in volatile fields.
 */
package growth;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GrowthData {
  /**
   * Index order is a contract: Mapper reads and GrowthDataMarshaller writes by these positions, so
   * reordering entries breaks both; the boolean marks optional fields, which here are the last
   * four.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
    ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()),
    ResponseField.forDouble("height", "height", null, true, Collections.emptyList()),
    ResponseField.forDouble("weight", "weight", null, true, Collections.emptyList()),
    ResponseField.forDouble("headSize", "headSize", null, true, Collections.emptyList()),
    ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {"NorleRaGrowth"}));

  public final String typename;

  public final int epochValue;

  public final String profileId;

  public final Double height;

  public final Double weight;

  public final Double headSize;

  public final String notes;

  /**
   * Stays null until the first toString; since all data fields are final, two threads racing to
   * fill it build equal strings.
   */
  public volatile String cachedString;

  public volatile int cachedHashCode;

  /**
   * This separate flag lets a hash that happens to be 0 still count as computed.
   */
  public volatile boolean hashCodeComputed;

  public GrowthData(String typename, int epochValue, String profileId,
      Double height, Double weight, Double headSize,
      String notes) {
    // The three non-optional fields are the ones that cannot be null; the Double measurements and
    // notes may be absent.
    Utils.checkNotNull(typename, "__typename == null");
    this.typename = typename;
    this.epochValue = epochValue;
    Utils.checkNotNull(profileId, "profileId == null");
    this.profileId = profileId;
    this.height = height;
    this.weight = weight;
    this.headSize = headSize;
    this.notes = notes;
  }

  @Override
  public String toString() {
    if (cachedString == null) {
      cachedString = new StringBuilder("GrowthData{__typename=").append(typename)
        .append(", epochValue=").append(epochValue)
        .append(", profileId=").append(profileId)
        .append(", height=").append(height)
        .append(", weight=").append(weight)
        .append(", headSize=").append(headSize)
        .append(", notes=").append(notes).append("").toString();
    }
    return cachedString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GrowthData) {
      GrowthData that = (GrowthData) o;
      // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
      return this.typename.equals(that.typename)
       && this.epochValue == that.epochValue
       && this.profileId.equals(that.profileId)
       && ((this.height == null) ? (that.height == null) : this.height.equals(that.height))
       && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight))
       && ((this.headSize == null) ? (that.headSize == null) : this.headSize.equals(that.headSize))
       && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Each field is mixed in declaration order by multiplying by 1000003 and then XOR-ing its
      // hash, with int overflow wrapping; e.g. the first step gives 1 * 1000003 = 1000003 before
      // typename is XOR-ed in, and a null field XORs 0.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= epochValue;
      h *= 1000003;
      h ^= profileId.hashCode();
      h *= 1000003;
      h ^= (height == null) ? 0 : height.hashCode();
      h *= 1000003;
      h ^= (weight == null) ? 0 : weight.hashCode();
      h *= 1000003;
      h ^= (headSize == null) ? 0 : headSize.hashCode();
      h *= 1000003;
      h ^= (notes == null) ? 0 : notes.hashCode();
      // The value is stored before the volatile flag is set, so a thread that sees the flag true
      // also sees the finished hash.
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * Reads a {@link GrowthData} from a response reader.
   */
  public static final class Mapper implements ResponseFieldMapper<GrowthData> {
    @Override
    public GrowthData map(ResponseReader responseReader) {
        // Values are read in FIELDS order and handed to the constructor, so a null typename or
        // profileId fails there.
        final String __typename = responseReader.readString(FIELDS[0]);
        final int epochValue = responseReader.readInt(FIELDS[1]);
        final String profileId = responseReader.readString(FIELDS[2]);
        final Double height = responseReader.readDouble(FIELDS[3]);
        final Double weight = responseReader.readDouble(FIELDS[4]);
        final Double headSize = responseReader.readDouble(FIELDS[5]);
        final String notes = responseReader.readString(FIELDS[6]);
        return new GrowthData(__typename, epochValue, profileId, height, weight, headSize, notes);
    }
  }
}
