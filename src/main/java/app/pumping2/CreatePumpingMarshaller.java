/*
 * Writes a CreatePumping back to a ResponseWriter: first __typename through the first entry of
 * CreatePumping.$responseFields, then the PumpingData fields through PumpingDataMarshaller when
 * the fragment holds data. AddPumpingData's marshaller creates one of these for each non-null
 * result.
 */
package app.pumping2;

import java.util.Objects;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;

public class CreatePumpingMarshaller implements ResponseFieldMarshaller {
    public final AddPumping.CreatePumping createPumping;

    public CreatePumpingMarshaller(AddPumping.CreatePumping createPumping) {
        this.createPumping = createPumping;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        final ResponseField field = AddPumping.CreatePumping.$responseFields[0];
        final String typename = createPumping.typename;
        final ResponseWriter writerImpl = (ResponseWriter) writer;
        writerImpl.writeString(field, typename);
        final AddPumping.CreatePumping.CreatePumpingFragments fragments = createPumping.fragments;
        // The CreatePumping constructor checks fragments with Preconditions; requireNonNull throws
        // NullPointerException if it is null anyway.
        Objects.requireNonNull(fragments);
        final app.fragment.PumpingData pumpingData = fragments.pumpingData;
        // When pumpingData is null, only __typename is written and the fragment's fields are left
        // out.
        if (pumpingData != null) {
            new app.fragment.PumpingDataMarshaller(pumpingData).marshal(writerImpl);
        }
    }
}
