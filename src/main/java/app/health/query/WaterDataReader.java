package app.health.query;

/**
 * Delegates each read to the createHealthTrackerMapper held by the given mapper.
 */
public class WaterDataReader implements n0.o_2.d_2 {
    public final DailyFeedTotals.Data2.DataMapper waterDataMapper;

    public WaterDataReader(DailyFeedTotals.Data2.DataMapper waterDataMapper) {
        this.waterDataMapper = waterDataMapper;
    }

    @Override
    public Object a(n0.o_2 fieldReader) {
        return waterDataMapper.createHealthTrackerMapper.a(fieldReader);
    }
}
