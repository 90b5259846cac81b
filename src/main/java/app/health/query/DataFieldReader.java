package app.health.query;

/**
 * Reads the listHealthTrackers object of the query data.
 */
public class DataFieldReader implements n0.o_2.d_2 {

    public final HealthDataForProfileByTypeQuery.Data2.DataMapper dataMapper;

    public DataFieldReader(HealthDataForProfileByTypeQuery.Data2.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }
    @Override
    public Object a(n0.o_2 reader) {
        return dataMapper.listHealthTrackerListMapper.a(reader);
    }
}
