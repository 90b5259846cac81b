package app.health;

import app.graphql.l_2;
import app.graphql.n_2;
import app.graphql.p_2;
import w0.b_2;

public class TrackerDataWriter implements n_2 {

    public final SmartThermometerData trackerData;

    public TrackerDataWriter(final SmartThermometerData trackerData){
        this.trackerData = trackerData;
    }

    @Override
    public void a(p_2 writer) {
        final l_2[] $fields = SmartThermometerData.FIELDS;
        ((b_2) writer).l($fields[0], trackerData.typename);
        ((b_2) writer).g($fields[1],trackerData.epochValue);
        ((b_2) writer).l($fields[2],trackerData.profileId);
        ((b_2) writer).l($fields[3],trackerData.type.name());
        ((b_2) writer).f($fields[4],trackerData.feverCycle);
        ((b_2) writer).l($fields[5],trackerData.medicationName);
        ((b_2) writer).f($fields[6],trackerData.quantity);
        ((b_2) writer).l($fields[7],trackerData.symptom);
        ((b_2) writer).l($fields[8],trackerData.note);
    }
}
