package app.sytalio;

import app.fragment.SytalioEntry;
import app.fragment.SytalioEntryMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

/**
 * Writes a delete payload back out: the type name first, then the entry fields through
 * SytalioEntryMarshaller. A null entry writes only the type name.
 */
public class DeleteSytalioMarshaller implements ResponseFieldMarshaller {
    public final DeleteSytalioMutation.DeleteSytalioPayload payload;

    public DeleteSytalioMarshaller(DeleteSytalioMutation.DeleteSytalioPayload payload) {
        this.payload = payload;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter realFieldWriter = (ResponseWriter) writer;
        realFieldWriter.writeString(DeleteSytalioMutation.DeleteSytalioPayload.FIELDS[0], payload.typename);
        DeleteSytalioMutation.DeleteSytalioPayload.DeleteSytalioFragments fragments = payload.fragments;
        SytalioEntry sytalioData = fragments.sytalioData;
        if (sytalioData != null) {
            new SytalioEntryMarshaller(sytalioData).marshal(realFieldWriter);
        }
    }

}
