/*
 * Writes a RooDeviceData through an Apollo ResponseWriter, putting each of its eight values into
 * the RooDeviceData.FIELDS slot the mapper reads from.
 */
package app.health;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


public class RooDeviceDataWriter implements ResponseFieldMarshaller {

    public final RooDeviceData rooDeviceData;

    public RooDeviceDataWriter(final RooDeviceData rooDeviceData){
        this.rooDeviceData = rooDeviceData;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        final ResponseField[] $fields = RooDeviceData.FIELDS;
        writer.writeString($fields[0], rooDeviceData.typename);
        writer.writeInt($fields[1], rooDeviceData.epochValue);
        writer.writeString($fields[2], rooDeviceData.profileId);
        // type must be non-null. It is written as its constant name for the mapper's valueOf.
        writer.writeString($fields[3], rooDeviceData.type.name());
        writer.writeString($fields[4], rooDeviceData.weekTag);
        // heartRate and isManual are boxed and may be null. They are handed to the writer
        // unchanged.
        writer.writeInt($fields[5], rooDeviceData.heartRate);
        writer.writeString($fields[6], rooDeviceData.mood);
        writer.writeBoolean($fields[7], rooDeviceData.isManual);
    }
}
