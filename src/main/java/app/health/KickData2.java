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

public class KickData2 {
   public static final l_2[] FIELDS = new l_2[]{l_2.f("__typename", "__typename", null, false, Collections.emptyList()), l_2.c("epochValue", "epochValue", null, false, Collections.emptyList()), l_2.f("profileId", "profileId", null, false, Collections.emptyList()), l_2.f("type", "type", null, false, Collections.emptyList()), l_2.f("", "", null, false, Collections.emptyList()), l_2.c("kickCount", "kickCount", null, true, Collections.emptyList()), l_2.a("kickDuration", "kickDuration", null, true, Collections.emptyList())};
   public final int epochValue;
   public final Integer kickCount;
   public final Double kickDuration;
   public final String profileId;
   public final String typename;
   public final TrackerType type;
   public final String weekTag;
   public volatile int cachedHash;
   public volatile String cachedString;
   public volatile boolean hashComputed;
   public static final List<String> TYPE_NAMES = Collections.unmodifiableList(Arrays.asList("KickTracker"));

   public KickData2(final String typename, final int epochValue, final String profileId, final TrackerType type, final String weekTag, final Integer kickCount, final Double kickDuration) {
      f_2.a(typename, "__typename == null");
      this.typename = typename;
      this.epochValue = epochValue;
      f_2.a(profileId, "profileId == null");
      this.profileId = profileId;
      f_2.a(type, "type == null");
      this.type = type;
      f_2.a(weekTag, "weekTag == null");
      this.weekTag = weekTag;
      this.kickCount = kickCount;
      this.kickDuration = kickDuration;
   }

   public boolean equals(final Object object) {
      if(object == this) {
         return true;
      } else if(!(object instanceof KickData2)) {
         return false;
      } else {
         KickData2 other = (KickData2)object;
         if(this.typename.equals(other.typename) && this.epochValue == other.epochValue && this.profileId.equals(other.profileId) && this.type.equals(other.type) && this.weekTag.equals(other.weekTag)) {
            if(this.kickCount == null) {
               if(other.kickCount != null) {
                  return false;
               }
            } else if(!this.kickCount.equals(other.kickCount)) {
               return false;
            }

            if(this.kickDuration == null) {
               if(other.kickDuration != null) {
                  return false;
               }
            } else if(!this.kickDuration.equals(other.kickDuration)) {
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
         hash = hash * 1000003 ^ (this.kickCount == null ? 0 : this.kickCount.hashCode());
         hash = hash * 1000003 ^ (this.kickDuration == null ? 0 : this.kickDuration.hashCode());
         this.cachedHash = hash;
         this.hashComputed = true;
      }

      return this.cachedHash;
   }

   public String toString() {
      if(this.cachedString == null) {
         StringBuilder builder = android.support.v4.media.d_2.a("KickData{__typename=").append(this.typename).append(", epochValue=").append(this.epochValue).append(", profileId=").append(this.profileId).append(", type=").append(this.type).append("").append(this.weekTag).append(", kickCount=").append(this.kickCount).append(", kickDuration=").append(this.kickDuration);
         this.cachedString = builder.append("}").toString();
      }

      return this.cachedString;
   }

   public static final class KickDataMapper implements m_2<KickData2> {
      public KickData2 a(o_2 reader) {
         l_2[] fields = KickData2.FIELDS;
         String typename =  ((d_2)reader).g(fields[0]);
         int epochValue =  ((d_2)reader).d(fields[1]);
         String profileId =  ((d_2)reader).g(fields[2]);
         String typeName =  ((d_2)reader).g(fields[3]);
         TrackerType type;
         if(typeName != null) {
            type = TrackerType.valueOf(typeName);
         } else {
            type = null;
         }

         String weekTag =  ((d_2)reader).g(fields[4]);
         Integer kickCount =  ((d_2)reader).d(fields[5]);
         Double kickDuration =  ((d_2)reader).c(fields[6]);
         return new KickData2(typename, epochValue, profileId, type, weekTag, kickCount, kickDuration);
      }
   }
}
