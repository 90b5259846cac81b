/*
 * Writes a SmartThermometerData through an Apollo ResponseWriter, putting nine values into
 * SmartThermometerData.FIELDS slots 0 to 8. This order must follow that array.
 */
package app.health;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


public class TrackerDataWriter implements ResponseFieldMarshaller {

    public final SmartThermometerData trackerData;

    public TrackerDataWriter(final SmartThermometerData trackerData){
        this.trackerData = trackerData;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        final ResponseField[] $fields = SmartThermometerData.FIELDS;
        writer.writeString($fields[0], trackerData.typename);
        writer.writeInt($fields[1],trackerData.epochValue);
        writer.writeString($fields[2],trackerData.profileId);
        // type must be non-null. It is written as its TrackerType constant name.
        writer.writeString($fields[3],trackerData.type.name());
        // feverCycle and quantity go out as doubles, and medicationName, symptom and note as
        // strings, so the matching FIELDS slots must declare those kinds.
        writer.writeDouble($fields[4],trackerData.feverCycle);
        writer.writeString($fields[5],trackerData.medicationName);
        writer.writeDouble($fields[6],trackerData.quantity);
        writer.writeString($fields[7],trackerData.symptom);
        writer.writeString($fields[8],trackerData.note);
    }
}
