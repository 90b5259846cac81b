package app.sytalio;

import app.fragment.SytalioEntry;
import app.fragment.SytalioEntryMarshaller;
import app.graphql.FieldWriter;
import app.graphql.Marshaller;
import app.writer.RealFieldWriter;

/**
 * Writes a delete payload back out: the type name first, then the entry fields through
 * SytalioEntryMarshaller. A null entry writes only the type name.
 */
public class DeleteSytalioMarshaller implements Marshaller {
    public final DeleteSytalioMutation.DeleteSytalioPayload payload;

    public DeleteSytalioMarshaller(DeleteSytalioMutation.DeleteSytalioPayload payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(FieldWriter writer) {
        RealFieldWriter realFieldWriter = (RealFieldWriter) writer;
        realFieldWriter.writeString(DeleteSytalioMutation.DeleteSytalioPayload.FIELDS[0], payload.typename);
        DeleteSytalioMutation.DeleteSytalioPayload.DeleteSytalioFragments fragments = payload.fragments;
        SytalioEntry sytalioData = fragments.sytalioData;
        if (sytalioData != null) {
            new SytalioEntryMarshaller(sytalioData).marshal(realFieldWriter);
        }
    }

}
