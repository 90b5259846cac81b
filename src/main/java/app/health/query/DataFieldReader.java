/*
 * Bridges Apollo's object reading for the listHealthTrackers field: when the reader reaches that
 * object, read passes it to the owning DataMapper's HealthTrackerListMapper and returns the parsed
 * list.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads the listHealthTrackers object of the query data.
 */
public class DataFieldReader implements ResponseReader.ObjectReader {

    public final HealthDataForProfileByTypeQuery.Data.DataMapper dataMapper;

    public DataFieldReader(HealthDataForProfileByTypeQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }
    @Override
    public Object read(ResponseReader reader) {
        return dataMapper.listHealthTrackerListMapper.map(reader);
    }
}
