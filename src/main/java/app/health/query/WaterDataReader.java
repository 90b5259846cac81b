package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Delegates each read to the createHealthTrackerMapper held by the given mapper.
 */
public class WaterDataReader implements ResponseReader.ObjectReader {
    public final AddHealthDataMutation.Data.DataMapper waterDataMapper;

    public WaterDataReader(AddHealthDataMutation.Data.DataMapper waterDataMapper) {
        this.waterDataMapper = waterDataMapper;
    }

    @Override
    public Object read(ResponseReader fieldReader) {
        return waterDataMapper.createHealthTrackerFieldMapper.map(fieldReader);
    }
}
