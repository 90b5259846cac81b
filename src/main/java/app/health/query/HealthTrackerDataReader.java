package app.health.query;

/**
 * Delegates each read to the given DataMapper's updateHealthTrackerFieldMapper, so that mapper's
 * fragment mappers are reused.
 */
public class HealthTrackerDataReader implements n0.o_2.d_2 {
    public final UpdateHealthDataMutation.UpdateHealthMutationData.DataMapper dataMapper;

    public HealthTrackerDataReader(UpdateHealthDataMutation.UpdateHealthMutationData.DataMapper map) {
        this.dataMapper = map;
    }

    @Override
    public Object a(n0.o_2 fieldReader) {
        return dataMapper.updateHealthTrackerFieldMapper.a(fieldReader);
    }
}
