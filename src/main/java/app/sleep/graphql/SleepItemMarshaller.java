package app.sleep.graphql;

import app.sleep.SleepData2;
import app.sleep.SleepDataMarshaller;

public class SleepItemMarshaller implements n0.n_2 {
    public final GetSleepDataForProfileQuery.SleepItem item;

    public SleepItemMarshaller(GetSleepDataForProfileQuery.SleepItem item) {
        this.item = item;
    }

    @Override
    public void a(n0.p_2 writer) {
        n0.l_2[] fields = GetSleepDataForProfileQuery.SleepItem.FIELDS;
        ((w0.b_2) writer).l(fields[0], item.typename);
        SleepData2 sleepData = item.fragments.sleepData;
        if (sleepData != null) {
            new SleepDataMarshaller(sleepData).a((w0.b_2) writer);
        }
    }
}
