/*
 * Immutable model of a thermometer entry that carries only an optional quantity next to the
 * required typename, epoch, profile and type. Its nested mapper reads FIELDS by index and builds
 * the instance. UnAssignedThermometerDataMarshaller writes the same FIELDS back in the same order.
 * equals, hashCode and toString follow the same pattern as the larger thermometer model, with
 * caching in volatile fields.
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

public class UnAssignedThermometerData {
  /**
   * Both the mapper and the marshaller read these five entries by index, so reordering them breaks
   * both directions at once. Only quantity is marked optional.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
      ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forDouble("quantity", "quantity", null, true, Collections.emptyList())
  };

  public final String typename;

  public final int epochValue;

  public final String profileId;

  public final TrackerType type;

  public final Double quantity;

  public volatile String $toString;

  public volatile int $hashCode;

  public volatile boolean $hashCodeMemoized;

  /**
   * typename, profileId and type pass through checkNotNull. quantity may be null.
   */
  public UnAssignedThermometerData(String typename, int epochValue, String profileId, TrackerType type, Double quantity) {
    this.typename = Preconditions.checkNotNull(typename, "__typename == null");
    this.epochValue = epochValue;
    this.profileId = Preconditions.checkNotNull(profileId, "profileId == null");
    this.type = Preconditions.checkNotNull(type, "type == null");
    this.quantity = quantity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnAssignedThermometerData) {
      UnAssignedThermometerData that = (UnAssignedThermometerData) o;
      // A null quantity equals only another null quantity.
      return (this.typename.equals(that.typename))
          && (this.epochValue == that.epochValue)
          && (this.profileId.equals(that.profileId))
          && (this.type.equals(that.type))
          && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five multiply-by-1000003-then-XOR steps, one per field; a null quantity XORs in 0. The flag
    // is set only after $hashCode is written, so readers that see it as true get the stored value.
    if (!$hashCodeMemoized) {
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
      h ^= (quantity == null) ? 0 : this.quantity.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    if ($toString == null) {
      // Built once from final fields and then reused.
      $toString = "UnAssignedThermometerData{"
          + "__typename=" + typename + ", "
          + "epochValue=" + epochValue + ", "
          + "profileId=" + profileId + ", "
          + "type=" + type + ", "
          + "quantity=" + quantity
          + "}";
    }
    return $toString;
  }

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "UnAssignedData"
  ));

  public static final class UnAssignedThermometerDataMapper implements ResponseFieldMapper<UnAssignedThermometerData> {
    @Override
    public UnAssignedThermometerData map(ResponseReader reader) {
      final ResponseField[] $fields = FIELDS;
      final String typename = reader.readString($fields[0]);
      final int epochValue = reader.readInt($fields[1]).intValue();
      final String profileId = reader.readString($fields[2]);
      final String typeValue = reader.readString($fields[3]);
      // Converts the string back with valueOf, which is the inverse of the name() call the
      // marshaller writes. A missing value leaves type null for the constructor's checkNotNull.
      final TrackerType type = (typeValue == null) ? null : TrackerType.valueOf(typeValue);
      final Double quantity = reader.readDouble($fields[4]);
      return new UnAssignedThermometerData(typename, epochValue, profileId, type, quantity);
    }
  }
}
