/*
 * Adapts the mutation's data mapper to Apollo's object reader. Each nested object read is passed
 * to the mapper's createHealthTracker field mapper, and its result is returned as is.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

public class CreateHealthTrackerReader implements ResponseReader.ObjectReader {
    public final AddHealthDataMutation.Data.DataMapper dataMapper;

    public CreateHealthTrackerReader(AddHealthDataMutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader fieldReader) {
        return dataMapper.createHealthTrackerFieldMapper.map(fieldReader);
    }
}
