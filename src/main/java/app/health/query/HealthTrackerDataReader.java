/*
 * Adapts UpdateHealthDataMutation's data mapper to the library's ObjectReader interface, so
 * reading the updateHealthTracker object delegates to that mapper's shared
 * UpdateHealthTrackerMapper.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

public class HealthTrackerDataReader implements ResponseReader.ObjectReader {
    public final UpdateHealthDataMutation.UpdateHealthMutationData.DataMapper dataMapper;

    public HealthTrackerDataReader(UpdateHealthDataMutation.UpdateHealthMutationData.DataMapper map) {
        this.dataMapper = map;
    }

    @Override
    public Object read(ResponseReader fieldReader) {
        return dataMapper.updateHealthTrackerFieldMapper.map(fieldReader);
    }
}
