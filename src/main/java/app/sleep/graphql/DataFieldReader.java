/*
 * Turns the query's top-level data mapper into an object reader for the list field, so that
 * reading that field's nested object is passed on to the mapper's list mapper.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class DataFieldReader implements ResponseReader.ObjectReader {
    public final GetSleepDataForProfileByDateQuery.Data.DataMapper dataMapper;

    public DataFieldReader(GetSleepDataForProfileByDateQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return dataMapper.listMapper.map(reader);
    }
}
