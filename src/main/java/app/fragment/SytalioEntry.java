/*
 * Holds one SytalioData fragment as an immutable value. FIELDS gives its seven response fields in
 * a fixed order; the nested Mapper reads them by index into the constructor, and
 * SytalioEntryMarshaller writes them back by the same index. The Java field epochId carries the
 * wire field epochValue. The constructor rejects a null typename, profileId or type, while colour,
 * texture and notes may be null, and toString and hashCode are cached after their first call.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The SytalioData fragment on NorleRaSytalio: one diaper entry of a baby profile, keyed by its
 * epoch in seconds (epochValue on the wire).
 */
public class SytalioEntry {
  /**
   * Index order is shared with Mapper and SytalioEntryMarshaller. Entry 1 is read into and written
   * from epochId, so a rename on the Java side leaves the wire name unchanged.
   */
  public static final ResponseField[] FIELDS = new ResponseField[] {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("epochValue", "epochValue", null, false, Collections.emptyList()),
    ResponseField.forString("profileId", "profileId", null, false, Collections.emptyList()),
    ResponseField.forString("type", "type", null, false, Collections.emptyList()),
    ResponseField.forString("colour", "colour", null, true, Collections.emptyList()),
    ResponseField.forString("texture", "texture", null, true, Collections.emptyList()),
    ResponseField.forString("notes", "notes", null, true, Collections.emptyList())
  };

  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[] {"NorleRaSytalio"}));

  public final String typename;

  /**
   * Holds the wire field epochValue, the epoch in seconds.
   */
  public final int epochId;

  public final String profileId;

  public final String type;

  public final String colour;

  public final String texture;

  public final String notes;

  public volatile String cachedString;

  public volatile int cachedHashCode;

  public volatile boolean hashCodeComputed;

  public SytalioEntry(String typename, int epochId, String profileId, String type, String colour, String texture, String notes) {
    // The three required strings fail fast here, so equals and hashCode can call their methods
    // without a null check.
    Utils.checkNotNull(typename, "__typename == null");
    this.typename = typename;
    this.epochId = epochId;
    Utils.checkNotNull(profileId, "profileId == null");
    this.profileId = profileId;
    Utils.checkNotNull(type, "type == null");
    this.type = type;
    this.colour = colour;
    this.texture = texture;
    this.notes = notes;
  }

  @Override
  public String toString() {
    if (cachedString == null) {
      // The text uses the wire names, SytalioData and epochValue, rather than the Java class and
      // field names; it is built once and reused.
      cachedString = new StringBuilder("SytalioData{__typename=").append(typename)
        .append(", epochValue=").append(epochId)
        .append(", profileId=").append(profileId)
        .append(", type=").append(type)
        .append(", colour=").append(colour)
        .append(", texture=").append(texture)
        .append(", notes=").append(notes).append("}").toString();
    }
    return cachedString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SytalioEntry) {
      SytalioEntry that = (SytalioEntry) o;
      // Required fields are compared directly; colour, texture and notes match only when both are
      // null or both are equal.
      return this.typename.equals(that.typename)
       && this.epochId == that.epochId
       && this.profileId.equals(that.profileId)
       && this.type.equals(that.type)
       && ((this.colour == null) ? (that.colour == null) : this.colour.equals(that.colour))
       && ((this.texture == null) ? (that.texture == null) : this.texture.equals(that.texture))
       && ((this.notes == null) ? (that.notes == null) : this.notes.equals(that.notes));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      // Folds each field in FIELDS order as h = h * 1000003 ^ hash, with 0 for a null optional
      // field; after the first step h is 1000003, and the typename hash is XORed into it.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= epochId;
      h *= 1000003;
      h ^= profileId.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= (colour == null) ? 0 : colour.hashCode();
      h *= 1000003;
      h ^= (texture == null) ? 0 : texture.hashCode();
      h *= 1000003;
      h ^= (notes == null) ? 0 : notes.hashCode();
      cachedHashCode = h;
      // Set after cachedHashCode so a reader that sees true also sees the finished hash.
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  /**
   * Reads a {@link SytalioEntry} from a response reader.
   */
  public static final class Mapper implements ResponseFieldMapper<SytalioEntry> {
    @Override
    public SytalioEntry map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      // The Integer from readInt is unboxed into the int epochId, so an absent epochValue throws
      // NullPointerException before the constructor runs.
      final int epochId = reader.readInt(FIELDS[1]);
      final String profileId = reader.readString(FIELDS[2]);
      final String type = reader.readString(FIELDS[3]);
      final String colour = reader.readString(FIELDS[4]);
      final String texture = reader.readString(FIELDS[5]);
      final String notes = reader.readString(FIELDS[6]);
      return new SytalioEntry(__typename, epochId, profileId, type, colour, texture, notes);
    }
  }
}
