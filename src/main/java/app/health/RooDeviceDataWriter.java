package app.health;

import app.graphql.l_2;
import app.graphql.n_2;
import app.graphql.p_2;
import w0.b_2;

public class RooDeviceDataWriter implements n_2 {

    public final RooDeviceData rooDeviceData;

    public RooDeviceDataWriter(final RooDeviceData rooDeviceData){
        this.rooDeviceData = rooDeviceData;
    }

    @Override
    public void a(p_2 writer) {
        final l_2[] $fields = RooDeviceData.FIELDS;
        ((b_2) writer).l($fields[0], rooDeviceData.typename);
        ((b_2) writer).g($fields[1], rooDeviceData.epochValue);
        ((b_2) writer).l($fields[2], rooDeviceData.profileId);
        ((b_2) writer).l($fields[3], rooDeviceData.type.name());
        ((b_2) writer).l($fields[4], rooDeviceData.weekTag);
        ((b_2) writer).g($fields[5], rooDeviceData.heartRate);
        ((b_2) writer).l($fields[6], rooDeviceData.mood);
        // The boolean field is validated and stored directly in the writer's value map
        final l_2 isManualField = $fields[7];
        final Boolean isManual = rooDeviceData.isManual;
        b_2.a(isManualField, isManual);
        ((b_2) writer).c.put(isManualField.b, new b_2.b_3(isManualField, isManual));
    }
}
