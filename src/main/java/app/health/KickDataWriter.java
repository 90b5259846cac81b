/*
 * Writes a KickData into an Apollo ResponseWriter by position, filling KickData.FIELDS slots 0 to
 * 6. These indices must follow that array's order.
 */
package app.health;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


public class KickDataWriter implements ResponseFieldMarshaller {

    public final KickData kickData;

    public KickDataWriter(final KickData kickData){
        this.kickData = kickData;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        final ResponseField[] $fields = KickData.FIELDS;
        writer.writeString($fields[0], kickData.typename);
        writer.writeInt($fields[1], kickData.epochValue);
        writer.writeString($fields[2], kickData.profileId);
        writer.writeString($fields[3], kickData.type.name());
        writer.writeString($fields[4], kickData.weekTag);
        writer.writeInt($fields[5], kickData.kickCount);
        // kickCount goes out as an int and kickDuration as a double, so those two array slots must
        // declare matching kinds.
        writer.writeDouble($fields[6], kickData.kickDuration);
    }
}
