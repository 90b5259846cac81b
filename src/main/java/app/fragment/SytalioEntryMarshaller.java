/*
 * Writes a SytalioEntry out field by field through the same FIELDS entries and indices that
 * SytalioEntry.Mapper reads.
 */
package app.fragment;

import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

/**
 * Writes the fields of a {@link SytalioEntry} to a response writer.
 */
public class SytalioEntryMarshaller implements ResponseFieldMarshaller {
  public final SytalioEntry sytalioEntry;

  public SytalioEntryMarshaller(SytalioEntry sytalioEntry) {
    this.sytalioEntry = sytalioEntry;
  }

  @Override public void marshal(ResponseWriter writer) {
    writer.writeString(SytalioEntry.FIELDS[0], sytalioEntry.typename);
    // epochId is written under FIELDS[1], whose wire name is epochValue.
    writer.writeInt(SytalioEntry.FIELDS[1], sytalioEntry.epochId);
    writer.writeString(SytalioEntry.FIELDS[2], sytalioEntry.profileId);
    writer.writeString(SytalioEntry.FIELDS[3], sytalioEntry.type);
    writer.writeString(SytalioEntry.FIELDS[4], sytalioEntry.colour);
    writer.writeString(SytalioEntry.FIELDS[5], sytalioEntry.texture);
    writer.writeString(SytalioEntry.FIELDS[6], sytalioEntry.notes);
  }
}
