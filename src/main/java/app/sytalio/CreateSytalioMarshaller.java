package app.sytalio;

import app.fragment.SytalioEntry;
import app.fragment.SytalioEntryMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

/**
 * Writes a create payload back out: the type name first, then the entry fields through
 * SytalioEntryMarshaller. A null entry writes only the type name.
 */
public class CreateSytalioMarshaller implements ResponseFieldMarshaller {
    public final AddSytalioMutation.CreateSytalioPayload payload;

    public CreateSytalioMarshaller(AddSytalioMutation.CreateSytalioPayload payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter realFieldWriter = (ResponseWriter) writer;
        realFieldWriter.writeString(AddSytalioMutation.CreateSytalioPayload.FIELDS[0], payload.typename);
        AddSytalioMutation.CreateSytalioPayload.CreateSytalioFragments fragments = payload.fragments;
        SytalioEntry sytalioData = fragments.sytalioData;
        if (sytalioData != null) {
            new SytalioEntryMarshaller(sytalioData).marshal(realFieldWriter);
        }
    }

}
