/*
 * Adapts a DataMapper to ResponseReader.ObjectReader, so each read of deleteHealthTracker reuses
 * that DataMapper's single DeleteHealthTrackerMapper instead of creating a new one.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

public class DeleteHealthTrackerDataFieldMapper implements ResponseReader.ObjectReader<DeleteHealthDataMutation.DeleteHealthTracker> {
    public final DeleteHealthDataMutation.Data.DataMapper dataMapper;

    public DeleteHealthTrackerDataFieldMapper(DeleteHealthDataMutation.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public DeleteHealthDataMutation.DeleteHealthTracker read(ResponseReader reader) {
        return dataMapper.deleteHealthTrackerFieldMapper.map(reader);
    }
}
