package app.health;

import app.graphql.l_2;
import app.graphql.n_2;
import app.graphql.p_2;
import w0.b_2;

public class MedicationDataWriter implements n_2 {

    public final MedicationData medicationData;

    public MedicationDataWriter(final MedicationData medicationData){
        this.medicationData = medicationData;
    }

    @Override
    public void a(p_2 writer) {
        final l_2[] $fields = MedicationData.FIELDS;
        ((b_2) writer).l($fields[0], medicationData.typename);
        ((b_2) writer).g($fields[1], medicationData.epochValue);
        ((b_2) writer).l($fields[2], medicationData.profileId);
        ((b_2) writer).l($fields[3], medicationData.type.name());
        ((b_2) writer).f($fields[4], medicationData.feverCycle);
        ((b_2) writer).l($fields[5], medicationData.medicationDose);
        ((b_2) writer).l($fields[6], medicationData.medicationName);
        ((b_2) writer).l($fields[7], medicationData.medicationUnit);
    }
}
