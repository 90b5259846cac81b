/*
 * Immutable value for one bump-tracker record read from a GraphQL response. BumpDataMapper reads
 * the six FIELDS in order through an Apollo ResponseReader and passes them to the constructor,
 * which rejects null for every field except imagePath. equals, hashCode and toString are
 * value-based, and the last two cache their result in volatile fields on first call.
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

public class BumpData {
    /**
     * Field descriptors in the order the mapper reads them; the fourth forString argument marks a
     * field optional, so only imagePath may be absent.
     */
    public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()), ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()), ResponseField.forString("type", "type", null, false, Collections.emptyList()), ResponseField.forString("weekTag", "weekTag", null, false, Collections.emptyList()), ResponseField.forString("imagePath", "imagePath", null, true, Collections.emptyList())};
    public final int epochValue;
    public final String imagePath;
    public final String profileId;
    public final String typename;
    public final TrackerType type;
    public final String weekTag;
    /**
     * cachedHash holds a valid value only once hashComputed is true; cachedString stays null until
     * toString first runs.
     */
    public volatile int cachedHash;
    public volatile String cachedString;
    public volatile boolean hashComputed;
    /**
     * The __typename values this response type applies to.
     */
    public static final List<String> TYPE_NAMES = Collections.unmodifiableList(Arrays.asList("BumpTracker"));

    public BumpData(final String typename, final int epochValue, final String profileId, final TrackerType type, final String weekTag, final String imagePath) {
        // Utils.checkNotNull throws NullPointerException with the given message, so a record
        // missing any required field cannot be constructed.
        Utils.checkNotNull(typename, "__typename == null");
        this.typename = typename;
        this.epochValue = epochValue;
        Utils.checkNotNull(profileId, "profileId == null");
        this.profileId = profileId;
        Utils.checkNotNull(type, "type == null");
        this.type = type;
        Utils.checkNotNull(weekTag, "weekTag == null");
        this.weekTag = weekTag;
        this.imagePath = imagePath;
    }

    public boolean equals(final Object object) {
        if(object == this) {
            return true;
        } else if(!(object instanceof BumpData)) {
            return false;
        } else {
            BumpData other = (BumpData)object;
            // Required fields are compared first; imagePath is then compared null-aware, so two
            // records that both lack an image path are equal.
            if(this.typename.equals(other.typename) && this.epochValue == other.epochValue && this.profileId.equals(other.profileId) && this.type.equals(other.type) && this.weekTag.equals(other.weekTag)) {
                if(this.imagePath == null) {
                    if(other.imagePath != null) {
                        return false;
                    }
                } else if(!this.imagePath.equals(other.imagePath)) {
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        // Computed lazily; if two threads make the first call at once, the work is repeated, but
        // both get the same number because every input field is final.
        if(!this.hashComputed) {
            // Each step multiplies by 1000003 in int arithmetic, which wraps: for example, 1000003
            // * 1000003 becomes -721379959. A null imagePath contributes 0.
            int hash = this.typename.hashCode() ^ 1000003;
            hash = hash * 1000003 ^ this.epochValue;
            hash = hash * 1000003 ^ this.profileId.hashCode();
            hash = hash * 1000003 ^ this.type.hashCode();
            hash = hash * 1000003 ^ this.weekTag.hashCode();
            hash = hash * 1000003 ^ (this.imagePath == null ? 0 : this.imagePath.hashCode());
            // The hash is stored before the flag, so a thread that reads hashComputed as true
            // through the volatile write also sees the stored value.
            this.cachedHash = hash;
            this.hashComputed = true;
        }

        return this.cachedHash;
    }

    public String toString() {
        // Built once, then the same string is returned on every later call.
        if(this.cachedString == null) {
            StringBuilder builder = new StringBuilder("BumpData{__typename=").append(this.typename).append(", epochValue=").append(this.epochValue).append(", profileId=").append(this.profileId).append(", type=").append(this.type).append("").append(this.weekTag).append(", imagePath=");
            this.cachedString = builder.append(this.imagePath).append("").toString();
        }

        return this.cachedString;
    }

    public static final class BumpDataMapper implements ResponseFieldMapper<BumpData> {
        public BumpDataMapper() {
        }

        public BumpData map(ResponseReader reader) {
            ResponseField[] fields = BumpData.FIELDS;
            String typename = reader.readString(fields[0]);
            // readInt returns an Integer that is auto-unboxed here, so a null epochValue throws
            // NullPointerException.
            int epochValue = reader.readInt(fields[1]);
            String profileId = reader.readString(fields[2]);
            String typeName = reader.readString(fields[3]);
            TrackerType type;
            // A missing type string leaves type null, which the constructor then rejects.
            if(typeName != null) {
                type = TrackerType.valueOf(typeName);
            } else {
                type = null;
            }

            String weekTag = reader.readString(fields[4]);
            String imagePath = reader.readString(fields[5]);
            return new BumpData(typename, epochValue, profileId, type, weekTag, imagePath);
        }
    }
}
