/*
 * Writes a BumpData into an Apollo ResponseWriter by position, putting its six values into
 * BumpData.FIELDS slots 0 to 5. These indices must follow that array's order.
 */
package app.health;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


public class BumpDataWriter implements ResponseFieldMarshaller {

    public final BumpData bumpData;

    public BumpDataWriter(final BumpData bumpData) {
        this.bumpData = bumpData;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        final ResponseField[] $fields = BumpData.FIELDS;
        writer.writeString($fields[0], bumpData.typename);
        writer.writeInt($fields[1], bumpData.epochValue);
        writer.writeString($fields[2], bumpData.profileId);
        // type must be non-null. It is written as its enum constant name.
        writer.writeString($fields[3], bumpData.type.name());
        writer.writeString($fields[4], bumpData.weekTag);
        writer.writeString($fields[5], bumpData.imagePath);
    }
}
