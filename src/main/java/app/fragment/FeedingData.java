/*
 * Holds one FeedingData fragment as an immutable value. FIELDS lists the eleven response fields in
 * a fixed order; the nested Mapper reads them by that index into the constructor, and
 * FeedingDataMarshaller writes them back by the same index. The constructor rejects null for
 * typename, profileId and type, while notes, quantity, response, subType and the three time counts
 * may be null. toString and hashCode are built on first use and cached in volatile fields, and
 * equals compares every field, counting two nulls as equal.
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
 * The FeedingData fragment on NorleRaFeeding: one feeding entry of a baby profile, keyed by its
 * epoch in seconds.
 */
public class FeedingData {
  /**
   * Index order is the contract: Mapper reads FIELDS[0] to FIELDS[10] and FeedingDataMarshaller
   * writes the same positions, so adding or moving an entry means updating both. The fourth
   * argument marks a field optional; epochValue is a non-optional int, while the three time counts
   * are optional Integers.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
    ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()),
    ResponseField.forString("notes", "notes", null, true, Collections.emptyList()),
    ResponseField.forString("quantity", "quantity", null, true, Collections.emptyList()),
    ResponseField.forString("response", "response", null, true, Collections.emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.emptyList()),
    ResponseField.forString("subType", "subType", null, true, Collections.emptyList()),
    ResponseField.forInt("totalTime", "totalTime", null, true, Collections.emptyList()),
    ResponseField.forInt("totalTimeLeft", "totalTimeLeft", null, true, Collections.emptyList()),
    ResponseField.forInt("totalTimeRight", "totalTimeRight", null, true, Collections.emptyList())
  };

  /**
   * The single GraphQL type this fragment applies to, in a list that cannot be modified.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {"NorleRaFeeding"}));

  public final String typename;

  public final int epochValue;

  public final String profileId;

  public final String notes;

  public final String quantity;

  public final String response;

  public final String type;

  public final String subType;

  public final Integer totalTime;

  public final Integer totalTimeLeft;

  public final Integer totalTimeRight;

  /**
   * Null until the first toString call builds it.
   */
  public volatile String cachedString;

  public volatile int cachedHashCode;

  /**
   * Written after cachedHashCode, and both are volatile, so a thread that reads true here also
   * sees the finished hash.
   */
  public volatile boolean hashCodeComputed;

  public FeedingData(String typename, int epochValue, String profileId, String notes,
      String quantity, String response, String type, String subType, Integer totalTime,
      Integer totalTimeLeft, Integer totalTimeRight) {
    // Required fields fail here with a message naming the field, so typename, profileId and type
    // are never null afterwards; equals and hashCode rely on this and call their methods without a
    // null check.
    Utils.checkNotNull(typename, "__typename == null");
    this.typename = typename;
    this.epochValue = epochValue;
    Utils.checkNotNull(profileId, "profileId == null");
    this.profileId = profileId;
    this.notes = notes;
    this.quantity = quantity;
    this.response = response;
    Utils.checkNotNull(type, "type == null");
    this.type = type;
    this.subType = subType;
    this.totalTime = totalTime;
    this.totalTimeLeft = totalTimeLeft;
    this.totalTimeRight = totalTimeRight;
  }

  @Override
  public String toString() {
    // Two threads may both see null and build the string; both build the same text from final
    // fields, so either result can be kept.
    if (cachedString == null) {
      cachedString = new StringBuilder("FeedingData{__typename=").append(typename)
        .append(", epochValue=").append(epochValue)
        .append(", profileId=").append(profileId)
        .append(", notes=").append(notes)
        .append(", quantity=").append(quantity)
        .append(", response=").append(response)
        .append(", type=").append(type)
        .append(", subType=").append(subType)
        .append(", totalTime=").append(totalTime)
        .append(", totalTimeLeft=").append(totalTimeLeft)
        .append(", totalTimeRight=").append(totalTimeRight).append("}").toString();
    }
    return cachedString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedingData) {
      FeedingData that = (FeedingData) o;
      // The three required strings and the int are compared directly; each optional field matches
      // only when both are null or both are equal, so notes null does not equal notes "".
      return this.typename.equals(that.typename)
       && this.epochValue == that.epochValue
       && this.profileId.equals(that.profileId)
       && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes))
       && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
       && ((this.response == null) ? (that.response == null) : this.response.equals(that.response))
       && this.type.equals(that.type)
       && ((this.subType == null) ? (that.subType == null) : this.subType.equals(that.subType))
       && ((this.totalTime == null) ? (that.totalTime == null) : this.totalTime.equals(that.totalTime))
       && ((this.totalTimeLeft == null) ? (that.totalTimeLeft == null) : this.totalTimeLeft.equals(that.totalTimeLeft))
       && ((this.totalTimeRight == null) ? (that.totalTimeRight == null) : this.totalTimeRight.equals(that.totalTimeRight));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // For each field in FIELDS order, h is multiplied by 1000003 and the field's hash is XORed
      // in, with 0 for a null optional field; int overflow simply wraps. With typename hash t, the
      // first steps give h = (1000003 ^ t) * 1000003, then the epoch is XORed in as its own int
      // value.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= epochValue;
      h *= 1000003;
      h ^= profileId.hashCode();
      h *= 1000003;
      h ^= (notes == null) ? 0 : notes.hashCode();
      h *= 1000003;
      h ^= (quantity == null) ? 0 : quantity.hashCode();
      h *= 1000003;
      h ^= (response == null) ? 0 : response.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= (subType == null) ? 0 : subType.hashCode();
      h *= 1000003;
      h ^= (totalTime == null) ? 0 : totalTime.hashCode();
      h *= 1000003;
      h ^= (totalTimeLeft == null) ? 0 : totalTimeLeft.hashCode();
      h *= 1000003;
      h ^= (totalTimeRight == null) ? 0 : totalTimeRight.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * Reads a {@link FeedingData} from a response reader.
   */
  public static final class Mapper implements ResponseFieldMapper<FeedingData> {
    @Override
    public FeedingData map(ResponseReader reader) {
      // Reads each field by its FIELDS index and passes them to the constructor, so a null
      // required string is caught by the constructor's checks.
      final String __typename = reader.readString(FIELDS[0]);
      // readInt gives an Integer that is unboxed to int here, so an absent epochValue throws
      // NullPointerException before the constructor runs; the optional counts below stay Integer
      // and keep null.
      final int epochValue = reader.readInt(FIELDS[1]);
      final String profileId = reader.readString(FIELDS[2]);
      final String notes = reader.readString(FIELDS[3]);
      final String quantity = reader.readString(FIELDS[4]);
      final String response = reader.readString(FIELDS[5]);
      final String type = reader.readString(FIELDS[6]);
      final String subType = reader.readString(FIELDS[7]);
      final Integer totalTime = reader.readInt(FIELDS[8]);
      final Integer totalTimeLeft = reader.readInt(FIELDS[9]);
      final Integer totalTimeRight = reader.readInt(FIELDS[10]);
      return new FeedingData(__typename, epochValue, profileId, notes, quantity, response, type,
          subType, totalTime, totalTimeLeft, totalTimeRight);
    }
  }
}
