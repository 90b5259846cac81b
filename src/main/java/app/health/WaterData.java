/*
 * Immutable value for one water-intake record from a GraphQL response, with five required tracker
 * fields and optional record time, quantity and target quantity. WaterDataMapper reads the eight
 * FIELDS by position and hands them to the constructor, which sends each required value through
 * Preconditions.checkNotNull and stores what that returns. Value equality covers all eight fields,
 * and hashCode and toString are computed on first use and cached in volatile fields.
 */
package app.health;

import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import app.health.log.TrackerType;
import app.util.Preconditions;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class WaterData {
  /**
   * Positions in this array are what the mapper indexes by; the fourth argument of each factory
   * call marks the last three fields as optional.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
      ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("weekTag", "weekTag", null, false, Collections.emptyList()),
      ResponseField.forInt("recordWaterTime", "recordWaterTime", null, true, Collections.emptyList()),
      ResponseField.forDouble("quantity", "quantity", null, true, Collections.emptyList()),
      ResponseField.forDouble("targetQuantity", "targetQuantity", null, true, Collections.emptyList())
  };

  public final String typename;

  public final int epochValue;

  public final String profileId;

  public final TrackerType type;

  public final String weekTag;

  public final Integer recordWaterTime;

  public final Double quantity;

  public final Double targetQuantity;

  /**
   * Caches for toString and hashCode; $hashCode is valid only after $hashCodeMemoized becomes
   * true.
   */
  public volatile String $toString;

  public volatile int $hashCode;

  public volatile boolean $hashCodeMemoized;

  public WaterData(String typename, int epochValue, String profileId, TrackerType type, String weekTag, Integer recordWaterTime, Double quantity, Double targetQuantity) {
    // The checked value is assigned directly, so the check and the assignment happen in one step
    // per required field.
    this.typename = Preconditions.checkNotNull(typename, "__typename == null");
    this.epochValue = epochValue;
    this.profileId = Preconditions.checkNotNull(profileId, "profileId == null");
    this.type = Preconditions.checkNotNull(type, "type == null");
    this.weekTag = Preconditions.checkNotNull(weekTag, "weekTag == null");
    // Optional values are stored as given, and null means absent.
    this.recordWaterTime = recordWaterTime;
    this.quantity = quantity;
    this.targetQuantity = targetQuantity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WaterData) {
      WaterData that = (WaterData) o;
      // Each optional is equal when both sides are null or both are equal; Double.equals treats
      // NaN as equal to NaN and 0.0 as unequal to -0.0.
      return (this.typename.equals(that.typename))
          && (this.epochValue == that.epochValue)
          && (this.profileId.equals(that.profileId))
          && (this.type.equals(that.type))
          && (this.weekTag.equals(that.weekTag))
          && ((this.recordWaterTime == null) ? (that.recordWaterTime == null) : this.recordWaterTime.equals(that.recordWaterTime))
          && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
          && ((this.targetQuantity == null) ? (that.targetQuantity == null) : this.targetQuantity.equals(that.targetQuantity));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A concurrent first call only recomputes the same value, because all inputs are final.
    if (!$hashCodeMemoized) {
      // Starting from 1, the first multiply gives 1000003, which is then XORed with the typename
      // hash; each later field repeats the multiply and XOR, with int overflow wrapping, for
      // example 1000003 * 1000003 becomes -721379959.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.epochValue;
      h *= 1000003;
      h ^= this.profileId.hashCode();
      h *= 1000003;
      h ^= this.type.hashCode();
      h *= 1000003;
      h ^= this.weekTag.hashCode();
      h *= 1000003;
      // An absent optional contributes 0, and it still shifts the hash through the multiply before
      // it.
      h ^= (recordWaterTime == null) ? 0 : this.recordWaterTime.hashCode();
      h *= 1000003;
      h ^= (quantity == null) ? 0 : this.quantity.hashCode();
      h *= 1000003;
      h ^= (targetQuantity == null) ? 0 : this.targetQuantity.hashCode();
      // The hash is stored before the volatile flag, so any thread that sees the flag set also
      // sees this value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "WaterData{"
          + "__typename=" + typename + ", "
          + "epochValue=" + epochValue + ", "
          + "profileId=" + profileId + ", "
          + "type=" + type
          + "" + weekTag + ", "
          + "recordWaterTime=" + recordWaterTime + ", "
          + "quantity=" + quantity + ", "
          + "targetQuantity=" + targetQuantity
          + "}";
    }
    return $toString;
  }

  /**
   * The __typename values this response type applies to.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "WaterTracker"
  ));

  public static final class WaterDataMapper implements ResponseFieldMapper<WaterData> {
    @Override
    public WaterData map(ResponseReader reader) {
      final ResponseField[] $fields = FIELDS;
      final String typename = reader.readString($fields[0]);
      // intValue() unboxes explicitly, so a null epochValue throws NullPointerException in the
      // mapper.
      final int epochValue = reader.readInt($fields[1]).intValue();
      final String profileId = reader.readString($fields[2]);
      final String typeValue = reader.readString($fields[3]);
      // A missing type string leaves type null, which the constructor check then receives.
      final TrackerType type = (typeValue == null) ? null : TrackerType.valueOf(typeValue);
      final String weekTag = reader.readString($fields[4]);
      // recordWaterTime stays an Integer, so an absent value remains null rather than 0.
      final Integer recordWaterTime = reader.readInt($fields[5]);
      final Double quantity = reader.readDouble($fields[6]);
      final Double targetQuantity = reader.readDouble($fields[7]);
      return new WaterData(typename, epochValue, profileId, type, weekTag, recordWaterTime, quantity, targetQuantity);
    }
  }
}
