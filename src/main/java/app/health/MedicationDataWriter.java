/*
 * Writes a MedicationData through an Apollo ResponseWriter and is the inverse of
 * MedicationDataMapper. Each of the eight values goes to the FIELDS slot with the same index the
 * mapper reads from.
 */
package app.health;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseWriter;


public class MedicationDataWriter implements ResponseFieldMarshaller {

    public final MedicationData medicationData;

    public MedicationDataWriter(final MedicationData medicationData){
        this.medicationData = medicationData;
    }

    @Override
    public void marshal(ResponseWriter writer) {
        final ResponseField[] $fields = MedicationData.FIELDS;
        writer.writeString($fields[0], medicationData.typename);
        writer.writeInt($fields[1], medicationData.epochValue);
        writer.writeString($fields[2], medicationData.profileId);
        // Written as the constant name so that the mapper's TrackerType.valueOf can restore it.
        writer.writeString($fields[3], medicationData.type.name());
        // Optional values such as feverCycle are passed on unchanged, even when null.
        writer.writeDouble($fields[4], medicationData.feverCycle);
        writer.writeString($fields[5], medicationData.medicationDose);
        writer.writeString($fields[6], medicationData.medicationName);
        writer.writeString($fields[7], medicationData.medicationUnit);
    }
}
