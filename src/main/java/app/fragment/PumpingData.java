/*
 * Holds one PumpingData fragment as an immutable value. FIELDS lists its seven response fields in
 * a fixed order, the nested PumpingDataMapper reads them by that index into the constructor, and
 * PumpingDataMarshaller writes them by the same index. The constructor rejects a null typename or
 * userId; notes, both quantities and totalTime may be null. toString and hashCode are cached after
 * their first call, and equals compares every field.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The PumpingData fragment on NorleRaPumping: one pumping session of a user, keyed by its epoch in
 * seconds, with the amounts from each side and the total time.
 */
public class PumpingData {
  /**
   * Mapper and marshaller address these by index, so the order here must match both. The two side
   * amounts are optional doubles and totalTime an optional int; only __typename, epochValue and
   * userId are required.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
    ResponseField.forString("userId", "userId", null, false, Collections.emptyList()),
    ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
    ResponseField.forDouble("leftQuantity", "leftQuantity", null, true, Collections.emptyList()),
    ResponseField.forDouble("rightQuantity", "rightQuantity", null, true, Collections.emptyList()),
    ResponseField.forInt("totalTime", "totalTime", null, true, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {"NorleRaPumping"}));

  public final String typename;

  public final int epochValue;

  public final String userId;

  public final String notes;

  public final Double leftQuantity;

  public final Double rightQuantity;

  public final Integer totalTime;

  public volatile String cachedString;

  public volatile int cachedHashCode;

  public volatile boolean hashCodeComputed;

  public PumpingData(String typename, int epochValue, String userId, String notes, Double leftQuantity, Double rightQuantity, Integer totalTime) {
    // Only the two required strings are checked; epochValue is a primitive and cannot be null.
    Utils.checkNotNull(typename, "__typename == null");
    this.typename = typename;
    this.epochValue = epochValue;
    Utils.checkNotNull(userId, "userId == null");
    this.userId = userId;
    this.notes = notes;
    this.leftQuantity = leftQuantity;
    this.rightQuantity = rightQuantity;
    this.totalTime = totalTime;
  }

  @Override
  public String toString() {
    if (cachedString == null) {
      cachedString = new StringBuilder("PumpingData{__typename=").append(typename)
        .append(", epochValue=").append(epochValue)
        .append(", userId=").append(userId)
        .append(", notes=").append(notes)
        .append(", leftQuantity=").append(leftQuantity)
        .append(", rightQuantity=").append(rightQuantity)
        .append(", totalTime=").append(totalTime).append("}").toString();
    }
    return cachedString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PumpingData) {
      PumpingData that = (PumpingData) o;
      // The quantities are compared with Double.equals, so 0.0 and -0.0 count as different
      // amounts, and a null amount equals only another null.
      return this.typename.equals(that.typename)
       && this.epochValue == that.epochValue
       && this.userId.equals(that.userId)
       && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
       && ((this.leftQuantity == null) ? (that.leftQuantity == null) : this.leftQuantity.equals(that.leftQuantity))
       && ((this.rightQuantity == null) ? (that.rightQuantity == null) : this.rightQuantity.equals(that.rightQuantity))
       && ((this.totalTime == null) ? (that.totalTime == null) : this.totalTime.equals(that.totalTime));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Each field in FIELDS order is folded in as h = h * 1000003 ^ hash, with 0 for a null
      // optional field. A null leftQuantity and a leftQuantity of 0.0 both contribute 0, so they
      // hash alike while equals keeps them apart.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= epochValue;
      h *= 1000003;
      h ^= userId.hashCode();
      h *= 1000003;
      h ^= (notes == null) ? 0 : notes.hashCode();
      h *= 1000003;
      h ^= (leftQuantity == null) ? 0 : leftQuantity.hashCode();
      h *= 1000003;
      h ^= (rightQuantity == null) ? 0 : rightQuantity.hashCode();
      h *= 1000003;
      h ^= (totalTime == null) ? 0 : totalTime.hashCode();
      cachedHashCode = h;
      // Set after cachedHashCode so a reader that sees true also sees the stored hash.
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * Reads a {@link PumpingData} from a response reader.
   */
  public static final class PumpingDataMapper implements ResponseFieldMapper<PumpingData> {
    @Override
    public PumpingData map(ResponseReader reader) {
      // Fields are read in FIELDS order and passed straight to the constructor, which rejects a
      // null typename or userId.
      final String __typename = reader.readString(FIELDS[0]);
      // The Integer from readInt is unboxed to int, so an absent epochValue throws
      // NullPointerException here.
      final int epochValue = reader.readInt(FIELDS[1]);
      final String userId = reader.readString(FIELDS[2]);
      final String notes = reader.readString(FIELDS[3]);
      // readDouble keeps null as null, so a side with no amount stays distinct from 0.0.
      final Double leftQuantity = reader.readDouble(FIELDS[4]);
      final Double rightQuantity = reader.readDouble(FIELDS[5]);
      final Integer totalTime = reader.readInt(FIELDS[6]);
      return new PumpingData(__typename, epochValue, userId, notes, leftQuantity, rightQuantity, totalTime);
    }
  }
}
