package app.health;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.health.log.TrackerType;
import b1.d_2;
import app.graphql.l_2;
import app.graphql.m_2;
import app.graphql.o_2;
import p0.f_2;

public class RooDeviceData {
   public static final l_2[] FIELDS = new l_2[]{l_2.f("__typename", "__typename", null, false, Collections.emptyList()), l_2.c("epochValue", "epochValue", null, false, Collections.emptyList()), l_2.f("profileId", "profileId", null, false, Collections.emptyList()), l_2.f("type", "type", null, false, Collections.emptyList()), l_2.f("", "", null, false, Collections.emptyList()), l_2.c("heartRate", "heartRate", null, true, Collections.emptyList()), l_2.f("mood", "mood", null, true, Collections.emptyList()), new l_2(l_2.d_2.BOOLEAN, "isManual", "isManual", null, true, Collections.<l_2.b_2>emptyList())};
   public final int epochValue;
   public final Integer heartRate;
   public final Boolean isManual;
   public final String mood;
   public final String profileId;
   public final String typename;
   public final TrackerType type;
   public final String weekTag;
   public volatile int cachedHash;
   public volatile String cachedString;
   public volatile boolean hashComputed;
   public static final List<String> TYPE_NAMES = Collections.unmodifiableList(Arrays.asList("RooDeviceTracker"));

   public RooDeviceData(final String typename, final int epochValue, final String profileId, final TrackerType type, final String weekTag, final Integer heartRate, final String mood, final Boolean isManual) {
      f_2.a(typename, "__typename == null");
      this.typename = typename;
      this.epochValue = epochValue;
      f_2.a(profileId, "profileId == null");
      this.profileId = profileId;
      f_2.a(type, "type == null");
      this.type = type;
      f_2.a(weekTag, "weekTag == null");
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
         hash = hash * 1000003 ^ (this.isManual == null ? 0 : this.isManual.hashCode());
         this.cachedHash = hash;
         this.hashComputed = true;
      }

      return this.cachedHash;
   }

   public String toString() {
      if(this.cachedString == null) {
         StringBuilder builder = android.support.v4.media.d_2.a("RooDeviceData{__typename=").append(this.typename).append(", epochValue=").append(this.epochValue).append(", profileId=").append(this.profileId).append(", type=").append(this.type).append("").append(this.weekTag).append(", heartRate=").append(this.heartRate).append(", mood=").append(this.mood).append(", isManual=").append(this.isManual);
         this.cachedString = builder.append("}").toString();
      }

      return this.cachedString;
   }

   public static final class RooDeviceDataMapper implements m_2<RooDeviceData> {
      public RooDeviceDataMapper() {
      }

      public RooDeviceData a(o_2 reader) {
         l_2[] fields = RooDeviceData.FIELDS;
         String typename = ((d_2)reader).g(fields[0]);
         int epochValue = ((d_2)reader).d(fields[1]);
         String profileId = ((d_2)reader).g(fields[2]);
         String typeName = ((d_2)reader).g(fields[3]);
         TrackerType type;
         if(typeName != null) {
            type = TrackerType.valueOf(typeName);
         } else {
            type = null;
         }

         String weekTag = ((d_2)reader).g(fields[4]);
         Integer heartRate = ((d_2)reader).d(fields[5]);
         String mood = ((d_2)reader).g(fields[6]);
         // The boolean field is read directly from the reader's record and reported to its visitor
         Boolean isManual;
         if(((d_2)reader).h(fields[7]) ) {
            isManual = null;
         } else {
            ((d_2)reader).e.h(fields[7], ((d_2)reader).a);
             Boolean value = (Boolean) ((d_2)reader).d.a(((d_2)reader).b, fields[7]);
             isManual = value;
             ((d_2)reader).a(fields[7], value);
             if(value == null) {
               ((d_2)reader).e.f();
            } else {
               ((d_2)reader).e.i(value);
            }

            ((d_2)reader).e.a(fields[7], ((d_2)reader).a);
         }

         return new RooDeviceData(typename, epochValue, profileId, type, weekTag, heartRate, mood, isManual);
      }
   }
}
