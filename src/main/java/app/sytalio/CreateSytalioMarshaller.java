package app.sytalio;

import app.fragment.SytalioEntry;
import app.fragment.SytalioEntryMarshaller;
import app.graphql.FieldWriter;
import app.graphql.Marshaller;
import app.writer.RealFieldWriter;

/**
 * Writes a create payload back out: the type name first, then the entry fields through
 * SytalioEntryMarshaller. A null entry writes only the type name.
 */
public class CreateSytalioMarshaller implements Marshaller {
    public final AddSytalioMutation.CreateSytalioPayload payload;

    public CreateSytalioMarshaller(AddSytalioMutation.CreateSytalioPayload payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(FieldWriter writer) {
        RealFieldWriter realFieldWriter = (RealFieldWriter) writer;
        realFieldWriter.writeString(AddSytalioMutation.CreateSytalioPayload.FIELDS[0], payload.typename);
        AddSytalioMutation.CreateSytalioPayload.CreateSytalioFragments fragments = payload.fragments;
        SytalioEntry sytalioData = fragments.sytalioData;
        if (sytalioData != null) {
            new SytalioEntryMarshaller(sytalioData).marshal(realFieldWriter);
        }
    }

}
