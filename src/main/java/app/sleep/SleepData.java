/*
 * Holds one sleep record from a GraphQL response as an immutable value, built from a response
 * reader through Mapper. FIELDS lists the seven response fields in the order Mapper reads them.
 * POSSIBLE_TYPES names the one type name this data can have. equals compares all seven values.
 * hashCode and toString each compute their result once and keep it in volatile fields.
 */
package app.sleep;


import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.ResponseFieldMapper;
import queries.ScalarType;
import com.apollographql.apollo.api.ResponseReader;

import app.util.Preconditions;

public class SleepData
{
  /**
   * Each index here must match the FIELDS[i] that Mapper.map reads into the constructor argument
   * of the same position.
   */
  public static final ResponseField[] FIELDS;

  public static final List<String> POSSIBLE_TYPES;

  static
  {
    // The fourth argument of each entry marks the field as optional; only sleepMetaData,
    // avgBreathRate and avgHeartRate are optional.
    FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition> emptyList()),
        ResponseField.forString("profileId", "profileId", null, false, Collections.<Condition> emptyList()),
        ResponseField.forInt("sleepDate", "sleepDate", null, false, Collections.<Condition> emptyList()),
        ResponseField.forCustomType("sleepMetaData", "sleepMetaData", null, true, ScalarType.AWSJSON, Collections.<Condition>emptyList()),
        ResponseField.forString("avgBreathRate", "avgBreathRate", null, true, Collections.<Condition> emptyList()),
        ResponseField.forString("avgHeartRate", "avgHeartRate", null, true, Collections.<Condition> emptyList()),
        ResponseField.forString("sleepData", "sleepData", null, false, Collections.<Condition> emptyList()) };
    // The list is unmodifiable, so callers cannot add type names to it.
    POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] { "NorleRaSleepData" }));
  }

  public final String typename;

  public final String profileId;

  public final int sleepDate;

  /**
   * This is kept as a String although the response declares it as the AWSJSON custom type; Mapper
   * casts the decoded value to String.
   */
  public final String sleepMetaData;

  public final String avgBreathRate;

  public final String avgHeartRate;

  public final String sleepData;

  /**
   * Two threads may build the text at the same time; both build the same string, and either one
   * may be kept.
   */
  public volatile String toStringCache;

  public volatile int cachedHashCode;

  /**
   * Both fields are volatile and the flag is written after the hash, so a thread that sees true
   * here also sees the stored hash.
   */
  public volatile boolean hashCodeCalculated;

  public SleepData(String typename, String profileId, int sleepDate, String sleepMetaData, String avgBreathRate, String avgHeartRate, String sleepData)
  {
    Preconditions.checkNotNull(typename, "__typename == null");
    this.typename = typename;
    Preconditions.checkNotNull(profileId, "profileId == null");
    this.profileId = profileId;
    this.sleepDate = sleepDate;
    this.sleepMetaData = sleepMetaData;
    this.avgBreathRate = avgBreathRate;
    this.avgHeartRate = avgHeartRate;
    Preconditions.checkNotNull(sleepData, "sleepData == null");
    this.sleepData = sleepData;
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }
    if (o instanceof SleepData)
    {
      SleepData that = (SleepData) o;
      // The three fields the constructor checks are dereferenced directly, while the three
      // optional ones treat two nulls as equal.
      return this.typename.equals(that.typename) && this.profileId.equals(that.profileId) &&
          this.sleepDate == that.sleepDate &&
          (this.sleepMetaData == null ? that.sleepMetaData == null : this.sleepMetaData.equals(that.sleepMetaData)) &&
          (this.avgBreathRate == null ? that.avgBreathRate == null : this.avgBreathRate.equals(that.avgBreathRate)) &&
          (this.avgHeartRate == null ? that.avgHeartRate == null : this.avgHeartRate.equals(that.avgHeartRate)) &&
          this.sleepData.equals(that.sleepData);
    }
    // Anything that is not a SleepData, null included, is unequal.
    return false;
  }

  @Override
  public int hashCode()
  {
    if (!this.hashCodeCalculated)
    {
      // Each step multiplies by 1000003 in int arithmetic, which wraps on overflow, and then XORs
      // in one field's hash, with 0 for a null optional field. The first step gives 1 * 1000003 =
      // 1000003, which is then XORed with typename's hash.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.profileId.hashCode();
      h *= 1000003;
      // The int is XORed in as it is, so a sleepDate of 5 flips the bits of value 1 and 4 in h.
      h ^= this.sleepDate;
      h *= 1000003;
      h ^= (this.sleepMetaData == null) ? 0 : this.sleepMetaData.hashCode();
      h *= 1000003;
      h ^= (this.avgBreathRate == null) ? 0 : this.avgBreathRate.hashCode();
      h *= 1000003;
      h ^= (this.avgHeartRate == null) ? 0 : this.avgHeartRate.hashCode();
      h *= 1000003;
      h ^= this.sleepData.hashCode();
      // The hash is stored before the flag is set; reversing these two lines would let another
      // thread return 0 as the hash.
      this.cachedHashCode = h;
      this.hashCodeCalculated = true;
    }
    return this.cachedHashCode;
  }

  @Override
  public String toString()
  {
    if (this.toStringCache == null)
    {
      this.toStringCache = new StringBuilder("SleepData{__typename=").append(this.typename)
          .append(", profileId=").append(this.profileId)
          .append(", sleepDate=").append(this.sleepDate)
          .append(", sleepMetaData=").append(this.sleepMetaData)
          .append(", avgBreathRate=").append(this.avgBreathRate)
          .append(", avgHeartRate=").append(this.avgHeartRate)
          .append(", sleepData=").append(this.sleepData).append("").toString();
    }
    return this.toStringCache;
  }

  public static final class Mapper implements ResponseFieldMapper<SleepData>
  {
    @Override
    public SleepData map(ResponseReader reader)
    {
      String typename = reader.readString(FIELDS[0]);
      String profileId = reader.readString(FIELDS[1]);
      // readInt gives an Integer, which intValue unboxes to fit the int field.
      int sleepDate = reader.readInt(FIELDS[2]).intValue();

      // sleepMetaData is a custom scalar; the reader decodes it through the client's adapter
      ResponseField.CustomTypeField sleepMetaDataField = (ResponseField.CustomTypeField) FIELDS[3];
      Object sleepMetaData = reader.readCustomType(sleepMetaDataField);

      // The cast to String holds only if the client's AWSJSON adapter yields a String; any other
      // type throws ClassCastException. The last three fields are read inside the argument list,
      // after the custom field.
      return new SleepData(
          typename,
          profileId,
          sleepDate,
          (String) sleepMetaData,
          reader.readString(FIELDS[4]),
          reader.readString(FIELDS[5]),
          reader.readString(FIELDS[6]));
    }
  }
}
