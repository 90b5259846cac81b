/*
 * Immutable value for one weight record from a GraphQL response: the five required tracker fields
 * plus an optional record time and weight. WeightDataMapper reads the seven FIELDS by index and
 * passes them to the constructor, which routes each required value through
 * Preconditions.checkNotNull and keeps its result. Equality is value-based over all seven fields,
 * and hashCode and toString cache their first result in volatile fields.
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

public class WeightData {
  /**
   * Array order defines the indexes used by the mapper; recordWeightTime and weight are the only
   * fields flagged optional.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
      ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("weekTag", "weekTag", null, false, Collections.emptyList()),
      ResponseField.forInt("recordWeightTime", "recordWeightTime", null, true, Collections.emptyList()),
      ResponseField.forDouble("weight", "weight", null, true, Collections.emptyList())
  };

  public final String typename;

  public final int epochValue;

  public final String profileId;

  public final TrackerType type;

  public final String weekTag;

  public final Integer recordWeightTime;

  public final Double weight;

  /**
   * Lazily filled caches; $hashCode may be read only after $hashCodeMemoized is true.
   */
  public volatile String $toString;

  public volatile int $hashCode;

  public volatile boolean $hashCodeMemoized;

  public WeightData(String typename, int epochValue, String profileId, TrackerType type, String weekTag, Integer recordWeightTime, Double weight) {
    // Each required field is assigned from the check's return value.
    this.typename = Preconditions.checkNotNull(typename, "__typename == null");
    this.epochValue = epochValue;
    this.profileId = Preconditions.checkNotNull(profileId, "profileId == null");
    this.type = Preconditions.checkNotNull(type, "type == null");
    this.weekTag = Preconditions.checkNotNull(weekTag, "weekTag == null");
    this.recordWeightTime = recordWeightTime;
    this.weight = weight;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WeightData) {
      WeightData that = (WeightData) o;
      // Required fields are compared first; the optional ones compare null-aware, so two records
      // with no weight are equal, and Double.equals treats NaN as equal to NaN.
      return (this.typename.equals(that.typename))
          && (this.epochValue == that.epochValue)
          && (this.profileId.equals(that.profileId))
          && (this.type.equals(that.type))
          && (this.weekTag.equals(that.weekTag))
          && ((this.recordWeightTime == null) ? (that.recordWeightTime == null) : this.recordWeightTime.equals(that.recordWeightTime))
          && ((this.weight == null) ? (that.weight == null) : this.weight.equals(that.weight));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Recomputation by racing threads is harmless because every field folded in is final.
    if (!$hashCodeMemoized) {
      // The multiply-then-XOR chain starts at 1, so after the first step h is 1000003 XOR the
      // typename hash; int overflow wraps, and a missing optional adds 0.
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
      h ^= (recordWeightTime == null) ? 0 : this.recordWeightTime.hashCode();
      h *= 1000003;
      h ^= (weight == null) ? 0 : this.weight.hashCode();
      // The hash is stored before the flag, so a thread that sees the volatile flag set also sees
      // the stored value.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "WeightData{"
          + "__typename=" + typename + ", "
          + "epochValue=" + epochValue + ", "
          + "profileId=" + profileId + ", "
          + "type=" + type
          + "" + weekTag + ", "
          + "recordWeightTime=" + recordWeightTime + ", "
          + "weight=" + weight
          + "}";
    }
    return $toString;
  }

  /**
   * The __typename values this response type applies to.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "WeightTracker"
  ));

  public static final class WeightDataMapper implements ResponseFieldMapper<WeightData> {
    @Override
    public WeightData map(ResponseReader reader) {
      final ResponseField[] $fields = FIELDS;
      final String typename = reader.readString($fields[0]);
      // Explicit unboxing, so a null epochValue throws NullPointerException before construction.
      final int epochValue = reader.readInt($fields[1]).intValue();
      final String profileId = reader.readString($fields[2]);
      final String typeValue = reader.readString($fields[3]);
      // A null type string produces a null type, which is then passed to the constructor check.
      final TrackerType type = (typeValue == null) ? null : TrackerType.valueOf(typeValue);
      final String weekTag = reader.readString($fields[4]);
      // The boxed Integer and Double keep absent values as null instead of 0.
      final Integer recordWeightTime = reader.readInt($fields[5]);
      final Double weight = reader.readDouble($fields[6]);
      return new WeightData(typename, epochValue, profileId, type, weekTag, recordWeightTime, weight);
    }
  }
}
