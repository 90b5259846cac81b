package app.health.query;

/**
 * Writes a listHealthTrackers object together with its items.
 */
public class HealthTrackerListMarshaller implements n0.n_2 {

    public final HealthDataForProfileByTypeQuery.HealthTrackerList list;

    public HealthTrackerListMarshaller(HealthDataForProfileByTypeQuery.HealthTrackerList list) {
        this.list = list;
    }

    @Override
    public void a(n0.p_2 writer) {
        w0.b_2 rw = (w0.b_2) writer;
        rw.l(HealthDataForProfileByTypeQuery.HealthTrackerList.FIELDS[0], list.typename);
        rw.h(HealthDataForProfileByTypeQuery.HealthTrackerList.FIELDS[1], list.items,
                new n0.p_2.b_2() {
                    @Override
                    public void a(Object value, n0.p_2.a_2 writer1) {
                        HealthDataForProfileByTypeQuery.Item v = (HealthDataForProfileByTypeQuery.Item) value;
                        ItemMarshaller im = new ItemMarshaller(v);
                        w0.b_2.c_2 lriw = (w0.b_2.c_2) writer1;
                        lriw.a(im);
                    }
                });
        rw.l(HealthDataForProfileByTypeQuery.HealthTrackerList.FIELDS[2], list.nextToken);
    }
}
