package app.health.query;

/**
 * Reads a single element of the items list.
 */
public class ItemListReader implements n0.o_2.d_2 {
    public final HealthDataForProfileByTypeQuery.HealthTrackerList.HealthTrackerListMapper mapper;
    public ItemListReader(HealthDataForProfileByTypeQuery.HealthTrackerList.HealthTrackerListMapper mapper) {
        this.mapper = mapper;
    }
    @Override
    public Object a(n0.o_2 reader) {
        return mapper.itemMapper.a(reader);
    }
}
