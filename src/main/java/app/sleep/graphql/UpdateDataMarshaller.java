package app.sleep.graphql;

import sleep.SleepData;
import app.sleep.SleepDataMarshaller;

/**
 * Writes __typename through FIELDS[0], then hands the same writer to SleepDataMarshaller for the
 * fragment fields.
 */
public class UpdateDataMarshaller implements n0.n_2 {

    public final UpdateSleepSubscription.OnUpdateNorleRaSleepData data;

    public UpdateDataMarshaller(UpdateSleepSubscription.OnUpdateNorleRaSleepData data) {
        this.data = data;
    }

    @Override
    public void a(n0.p_2 writer) {
        w0.b_2 responseWriter = (w0.b_2) writer;
        responseWriter.l(UpdateSleepSubscription.OnUpdateNorleRaSleepData.FIELDS[0], data.typename);
        final UpdateSleepSubscription.OnUpdateNorleRaSleepData.Fragments fragments = data.fragments;
        SleepData sleepData = fragments.sleepData;
        // A null fragment leaves only __typename written.
        if (sleepData != null) {
            new SleepDataMarshaller(sleepData).a(responseWriter);
        }
    }
}
