/*
 * Immutable model of one thermometer log entry taken from a GraphQL response. The nested mapper
 * reads each FIELDS entry by index through an Apollo ResponseReader, turns the type string into a
 * TrackerType, and passes everything to the constructor, which checks the four required values.
 * Equality covers every field. hashCode and toString compute their result once and cache it in
 * volatile fields on the instance.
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

public class SmartThermometerData {
  /**
   * Index order is a contract, because the mapper reads $fields[0] to $fields[8] by position;
   * inserting or reordering an entry shifts every later read. The fourth argument marks a field
   * optional: the first four are required and the last five may be absent.
   */
  public static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
      ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forDouble("feverCycle", "feverCycle", null, true, Collections.emptyList()),
      ResponseField.forString("medicationName", "medicationName", null, true, Collections.emptyList()),
      ResponseField.forDouble("quantity", "quantity", null, true, Collections.emptyList()),
      ResponseField.forString("symptom", "symptom", null, true, Collections.emptyList()),
      ResponseField.forString("note", "note", null, true, Collections.emptyList())
  };

  public final String typename;

  public final int epochValue;

  public final String profileId;

  public final TrackerType type;

  public final Double feverCycle;

  public final String medicationName;

  public final Double quantity;

  public final String symptom;

  public final String note;

  /**
   * Lazy caches that equals ignores; each stays unset until the first toString or hashCode call.
   */
  public volatile String $toString;

  public volatile int $hashCode;

  public volatile boolean $hashCodeMemoized;

  /**
   * The required values go through checkNotNull, with their response names as messages. The
   * optional values may be null and are stored as given.
   */
  public SmartThermometerData(String typename, int epochValue, String profileId, TrackerType type, Double feverCycle, String medicationName, Double quantity, String symptom, String note) {
    this.typename = Preconditions.checkNotNull(typename, "__typename == null");
    this.epochValue = epochValue;
    this.profileId = Preconditions.checkNotNull(profileId, "profileId == null");
    this.type = Preconditions.checkNotNull(type, "type == null");
    this.feverCycle = feverCycle;
    this.medicationName = medicationName;
    this.quantity = quantity;
    this.symptom = symptom;
    this.note = note;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmartThermometerData) {
      SmartThermometerData that = (SmartThermometerData) o;
      // Optional fields use a null-aware comparison, so two absent values match. Double.equals
      // compares bit patterns, so two NaN readings are equal, while 0.0 and -0.0 are not.
      return (this.typename.equals(that.typename))
          && (this.epochValue == that.epochValue)
          && (this.profileId.equals(that.profileId))
          && (this.type.equals(that.type))
          && ((this.feverCycle == null) ? (that.feverCycle == null) : this.feverCycle.equals(that.feverCycle))
          && ((this.medicationName == null) ? (that.medicationName == null) : this.medicationName.equals(that.medicationName))
          && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
          && ((this.symptom == null) ? (that.symptom == null) : this.symptom.equals(that.symptom))
          && ((this.note == null) ? (that.note == null) : this.note.equals(that.note));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, so field
    // order changes the result. A null field XORs in 0 but still costs a multiply. The value is
    // stored before the volatile flag is set, so a thread that sees the flag as true also sees the
    // value. Racing threads simply compute the same number.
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
      h ^= (feverCycle == null) ? 0 : this.feverCycle.hashCode();
      h *= 1000003;
      h ^= (medicationName == null) ? 0 : this.medicationName.hashCode();
      h *= 1000003;
      h ^= (quantity == null) ? 0 : this.quantity.hashCode();
      h *= 1000003;
      h ^= (symptom == null) ? 0 : this.symptom.hashCode();
      h *= 1000003;
      h ^= (note == null) ? 0 : this.note.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public String toString() {
    // The string is built once and can never go stale, because every field it reads is final.
    if ($toString == null) {
      $toString = "SmartThermometerData{"
          + "__typename=" + typename + ", "
          + "epochValue=" + epochValue + ", "
          + "profileId=" + profileId + ", "
          + "type=" + type + ", "
          + "feverCycle=" + feverCycle + ", "
          + "medicationName=" + medicationName + ", "
          + "quantity=" + quantity + ", "
          + "symptom=" + symptom + ", "
          + "note=" + note
          + "";
    }
    return $toString;
  }

  /**
   * The GraphQL type name this model stands for; the mapper never compares __typename against it.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(
      "SmartThermometer"
  ));

  public static final class SmartThermometerDataMapper implements ResponseFieldMapper<SmartThermometerData> {
    @Override
    public SmartThermometerData map(ResponseReader reader) {
      final ResponseField[] $fields = FIELDS;
      final String typename = reader.readString($fields[0]);
      // readInt returns a boxed Integer, so a null epochValue would throw on unboxing, before the
      // constructor is reached.
      final int epochValue = reader.readInt($fields[1]).intValue();
      final String profileId = reader.readString($fields[2]);
      final String typeValue = reader.readString($fields[3]);
      // A missing string gives a null type, which then reaches the constructor's checkNotNull.
      // Otherwise valueOf must match the string to a TrackerType constant name.
      final TrackerType type = (typeValue == null) ? null : TrackerType.valueOf(typeValue);
      final Double feverCycle = reader.readDouble($fields[4]);
      final String medicationName = reader.readString($fields[5]);
      final Double quantity = reader.readDouble($fields[6]);
      final String symptom = reader.readString($fields[7]);
      final String note = reader.readString($fields[8]);
      return new SmartThermometerData(typename, epochValue, profileId, type, feverCycle, medicationName, quantity, symptom, note);
    }
  }
}
