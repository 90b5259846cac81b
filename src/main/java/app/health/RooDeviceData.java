/*
 * Immutable Apollo GraphQL model for a RooDeviceTracker entry, built like MedicationData. FIELDS
 * lists eight response fields, and both the mapper and RooDeviceDataWriter index into that order.
 * typename, profileId, type and weekTag are required. heartRate, mood and isManual are optional
 * boxed values. Equality, hash and string form cover all eight values, and the hash and string are
 * cached on first use.
 */
package app.health;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.health.log.TrackerType;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;

public class RooDeviceData {
   /**
    * Indices 0 to 4 are required and 5 to 7 are optional. heartRate travels as an int and isManual
    * as a boolean.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()), ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()), ResponseField.forString("type", "type", null, false, Collections.emptyList()), ResponseField.forString("weekTag", "weekTag", null, false, Collections.emptyList()), ResponseField.forInt("heartRate", "heartRate", null, true, Collections.emptyList()), ResponseField.forString("mood", "mood", null, true, Collections.emptyList()), ResponseField.forBoolean("isManual", "isManual", null, true, Collections.<ResponseField.Condition>emptyList())};
   public final int epochValue;
   public final Integer heartRate;
   public final Boolean isManual;
   public final String mood;
   public final String profileId;
   public final String typename;
   public final TrackerType type;
   public final String weekTag;
   /**
    * Lazy caches shared across threads. Because all inputs are final, a race only repeats the same
    * computation.
    */
   public volatile int cachedHash;
   public volatile String cachedString;
   public volatile boolean hashComputed;
   public static final List<String> TYPE_NAMES = Collections.unmodifiableList(Arrays.asList("RooDeviceTracker"));

   /**
    * Unlike MedicationData, weekTag is also checked here. A null in any of the four required
    * arguments fails at once.
    */
   public RooDeviceData(final String typename, final int epochValue, final String profileId, final TrackerType type, final String weekTag, final Integer heartRate, final String mood, final Boolean isManual) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.epochValue = epochValue;
      Utils.checkNotNull(profileId, "profileId == null");
      this.profileId = profileId;
      Utils.checkNotNull(type, "type == null");
      this.type = type;
      Utils.checkNotNull(weekTag, "weekTag == null");
      this.weekTag = weekTag;
      this.heartRate = heartRate;
      this.mood = mood;
      this.isManual = isManual;
   }

   public boolean equals(final Object object) {
      if(object == this) {
         return true;
      } else if(!(object instanceof RooDeviceData)) {
         return false;
      } else {
         RooDeviceData other = (RooDeviceData)object;
         // The five required fields are compared directly, then the three optional ones with
         // null-aware checks.
         if(this.typename.equals(other.typename) && this.epochValue == other.epochValue && this.profileId.equals(other.profileId) && this.type.equals(other.type) && this.weekTag.equals(other.weekTag)) {
            if(this.heartRate == null) {
               if(other.heartRate != null) {
                  return false;
               }
            } else if(!this.heartRate.equals(other.heartRate)) {
               return false;
            }

            if(this.mood == null) {
               if(other.mood != null) {
                  return false;
               }
            } else if(!this.mood.equals(other.mood)) {
               return false;
            }

            if(this.isManual == null) {
               if(other.isManual != null) {
                  return false;
               }
            } else if(!this.isManual.equals(other.isManual)) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      if(!this.hashComputed) {
         int hash = this.typename.hashCode() ^ 1000003;
         hash = hash * 1000003 ^ this.epochValue;
         hash = hash * 1000003 ^ this.profileId.hashCode();
         hash = hash * 1000003 ^ this.type.hashCode();
         hash = hash * 1000003 ^ this.weekTag.hashCode();
         hash = hash * 1000003 ^ (this.heartRate == null ? 0 : this.heartRate.hashCode());
         hash = hash * 1000003 ^ (this.mood == null ? 0 : this.mood.hashCode());
         // Boolean.hashCode is 1231 for true and 1237 for false, and an absent value contributes
         // 0.
         hash = hash * 1000003 ^ (this.isManual == null ? 0 : this.isManual.hashCode());
         // The hash is stored before the volatile flag is set, so any reader that sees the flag
         // also sees the value.
         this.cachedHash = hash;
         this.hashComputed = true;
      }

      return this.cachedHash;
   }

   public String toString() {
      if(this.cachedString == null) {
         StringBuilder builder = new StringBuilder("RooDeviceData{__typename=").append(this.typename).append(", epochValue=").append(this.epochValue).append(", profileId=").append(this.profileId).append(", type=").append(this.type).append("").append(this.weekTag).append(", heartRate=").append(this.heartRate).append(", mood=").append(this.mood).append(", isManual=").append(this.isManual);
         this.cachedString = builder.append("}").toString();
      }

      return this.cachedString;
   }

   public static final class RooDeviceDataMapper implements ResponseFieldMapper<RooDeviceData> {
      public RooDeviceDataMapper() {
      }

      /**
       * Reads in FIELDS order. epochValue is unboxed into an int, so it must be present. Absent
       * optional values arrive as null.
       */
      public RooDeviceData map(ResponseReader reader) {
         ResponseField[] fields = RooDeviceData.FIELDS;
         String typename = reader.readString(fields[0]);
         int epochValue = reader.readInt(fields[1]);
         String profileId = reader.readString(fields[2]);
         String typeName = reader.readString(fields[3]);
         TrackerType type;
         if(typeName != null) {
            // An unknown name throws IllegalArgumentException. A missing name leaves type null,
            // which the constructor rejects.
            type = TrackerType.valueOf(typeName);
         } else {
            type = null;
         }

         String weekTag = reader.readString(fields[4]);
         Integer heartRate = reader.readInt(fields[5]);
         String mood = reader.readString(fields[6]);
         Boolean isManual = reader.readBoolean(fields[7]);

         return new RooDeviceData(typename, epochValue, profileId, type, weekTag, heartRate, mood, isManual);
      }
   }
}
