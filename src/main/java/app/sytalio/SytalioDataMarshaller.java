/*
 * Writes one UpdateNorleRaSytalio back into a response. It writes the __typename through the
 * shared FIELDS[0] descriptor, then the SytalioData fragment, by handing the same writer to
 * SytalioEntryMarshaller. Data.marshaller creates an instance only for a non-null result.
 */
package app.sytalio;

import app.fragment.SytalioEntry;
import app.fragment.SytalioEntryMarshaller;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import java.util.Objects;

/**
 * Writes __typename first, then the SytalioData fields, following the order of
 * UpdateNorleRaSytalio.FIELDS.
 */
public class SytalioDataMarshaller implements ResponseFieldMarshaller {
    public final UpdateSytalioMutation.UpdateNorleRaSytalio updateNorleRaSytalio;

    public SytalioDataMarshaller(UpdateSytalioMutation.UpdateNorleRaSytalio updateNorleRaSytalio) {
        this.updateNorleRaSytalio = updateNorleRaSytalio;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        ResponseWriter responseWriter = (ResponseWriter) writer;
        responseWriter.writeString(UpdateSytalioMutation.UpdateNorleRaSytalio.FIELDS[0], this.updateNorleRaSytalio.typename);
        final UpdateSytalioMutation.UpdateNorleRaSytalio.Fragments fragments = this.updateNorleRaSytalio.fragments;
        // Throws NullPointerException if fragments is null, although the UpdateNorleRaSytalio
        // constructor already rejects that.
        Objects.requireNonNull(fragments);
        SytalioEntry sytalioData = fragments.sytalioData;
        // A null entry writes nothing after the typename; UpdateNorleRaSytalioMapper never
        // produces one, because its null check fails first.
        if (sytalioData != null) {
            new SytalioEntryMarshaller(sytalioData).marshal(responseWriter);
        }
    }
}
