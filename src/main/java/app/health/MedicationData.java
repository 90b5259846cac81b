/*
 * Immutable Apollo GraphQL model for a Medication tracker entry. FIELDS fixes the order and kind
 * of eight response fields. The nested mapper reads a ResponseReader in that order into the
 * constructor, and MedicationDataWriter writes the values back by the same indices. The
 * constructor requires typename, profileId and type and leaves the four medication values
 * optional. equals, hashCode and toString cover all eight values, and the hash and string are
 * cached after first use.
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

public class MedicationData {
   /**
    * The fourth argument marks a field optional. Indices 0 to 3 are required and 4 to 7 may be
    * absent, which matches the constructor's null checks.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()), ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()), ResponseField.forString("type", "type", null, false, Collections.emptyList()), ResponseField.forDouble("feverCycle", "feverCycle", null, true, Collections.emptyList()), ResponseField.forString("medicationDose", "medicationDose", null, true, Collections.emptyList()), ResponseField.forString("medicationName", "medicationName", null, true, Collections.emptyList()), ResponseField.forString("medicationUnit", "medicationUnit", null, true, Collections.emptyList())};
   public final int epochValue;
   public final Double feverCycle;
   public final String medicationDose;
   public final String medicationName;
   public final String medicationUnit;
   public final String profileId;
   public final String typename;
   public final TrackerType type;
   /**
    * Lazy caches shared across threads. A race can only compute the same value twice, because
    * every input field is final.
    */
   public volatile int cachedHash;
   public volatile String cachedString;
   public volatile boolean hashComputed;
   /**
    * The GraphQL type names this model maps from: here only Medication.
    */
   public static final List<String> TYPE_NAMES = Collections.unmodifiableList(Arrays.asList("Medication"));

   /**
    * A null typename, profileId or type fails Utils.checkNotNull with the given message. The
    * remaining four arguments may be null.
    */
   public MedicationData(final String typename, final int epochValue, final String profileId, final TrackerType type, final Double feverCycle, final String medicationDose, final String medicationName, final String medicationUnit) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.epochValue = epochValue;
      Utils.checkNotNull(profileId, "profileId == null");
      this.profileId = profileId;
      Utils.checkNotNull(type, "type == null");
      this.type = type;
      this.feverCycle = feverCycle;
      this.medicationDose = medicationDose;
      this.medicationName = medicationName;
      this.medicationUnit = medicationUnit;
   }

   public boolean equals(Object object) {
      if(object == this) {
         return true;
      } else if(!(object instanceof MedicationData)) {
         return false;
      } else {
         MedicationData other = (MedicationData)object;
         // Required fields are compared directly because the constructor guarantees they are
         // non-null. The optional fields below treat two nulls as equal and null against a value
         // as different.
         if(this.typename.equals(other.typename) && this.epochValue == other.epochValue && this.profileId.equals(other.profileId) && this.type.equals(other.type)) {
            if(this.feverCycle == null) {
               if(other.feverCycle != null) {
                  return false;
               }
            } else if(!this.feverCycle.equals(other.feverCycle)) {
               return false;
            }

            if(this.medicationDose == null) {
               if(other.medicationDose != null) {
                  return false;
               }
            } else if(!this.medicationDose.equals(other.medicationDose)) {
               return false;
            }

            if(this.medicationName == null) {
               if(other.medicationName != null) {
                  return false;
               }
            } else if(!this.medicationName.equals(other.medicationName)) {
               return false;
            }

            if(this.medicationUnit == null) {
               if(other.medicationUnit != null) {
                  return false;
               }
            } else if(!this.medicationUnit.equals(other.medicationUnit)) {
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
         // Each step multiplies by 1000003 and XORs in the next value, wrapping on int overflow.
         // Null optional fields contribute 0, which agrees with equals treating nulls as equal.
         int hash = this.typename.hashCode() ^ 1000003;
         hash = hash * 1000003 ^ this.epochValue;
         hash = hash * 1000003 ^ this.profileId.hashCode();
         hash = hash * 1000003 ^ this.type.hashCode();
         hash = hash * 1000003 ^ (this.feverCycle == null ? 0 : this.feverCycle.hashCode());
         hash = hash * 1000003 ^ (this.medicationDose == null ? 0 : this.medicationDose.hashCode());
         hash = hash * 1000003 ^ (this.medicationName == null ? 0 : this.medicationName.hashCode());
         hash = hash * 1000003 ^ (this.medicationUnit == null ? 0 : this.medicationUnit.hashCode());
         // cachedHash is written before the volatile flag. A thread that sees hashComputed as true
         // therefore also sees the finished hash.
         this.cachedHash = hash;
         this.hashComputed = true;
      }

      return this.cachedHash;
   }

   public String toString() {
      // Built once and reused afterwards, since every appended value is final.
      if(this.cachedString == null) {
         StringBuilder builder = new StringBuilder("MedicationData{__typename=").append(this.typename).append(", epochValue=").append(this.epochValue).append(", profileId=").append(this.profileId).append(", type=").append(this.type).append(", feverCycle=").append(this.feverCycle).append(", medicationDose=").append(this.medicationDose).append(", medicationName=").append(this.medicationName).append(", medicationUnit=");
         this.cachedString = builder.append(this.medicationUnit).append("").toString();
      }

      return this.cachedString;
   }

   public static final class MedicationDataMapper implements ResponseFieldMapper<MedicationData> {
      public MedicationDataMapper() {
      }

      public MedicationData map(final ResponseReader reader) {
         ResponseField[] fields = MedicationData.FIELDS;
         String typename = reader.readString(fields[0]);
         int epochValue = reader.readInt(fields[1]);
         String profileId = reader.readString(fields[2]);
         String typeName = reader.readString(fields[3]);
         TrackerType type;
         if(typeName != null) {
            // valueOf throws IllegalArgumentException for a name with no matching TrackerType
            // constant.
            type = TrackerType.valueOf(typeName);
         } else {
            // A missing type string becomes null here, which the constructor's check then rejects.
            type = null;
         }

         Double feverCycle = reader.readDouble(fields[4]);
         String medicationDose = reader.readString(fields[5]);
         String medicationName = reader.readString(fields[6]);
         String medicationUnit = reader.readString(fields[7]);
         return new MedicationData(typename, epochValue, profileId, type, feverCycle, medicationDose, medicationName, medicationUnit);
      }
   }
}
