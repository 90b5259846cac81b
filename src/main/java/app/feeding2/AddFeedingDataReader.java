/*
 * Adapts the AddFeeding data mapper to the object-reader callback that readObject takes: each
 * nested reader goes straight to payloadMapper, and the resulting CreateFeedingPayload comes back
 * as Object.
 */
package app.feeding2;

import app.feeding2.AddFeedingMutation.AddFeedingData;
import com.apollographql.apollo.api.ResponseReader;

public class AddFeedingDataReader implements ResponseReader.ObjectReader {
    public final AddFeedingData.AddFeedingDataMapper dataMapper;

    public AddFeedingDataReader(AddFeedingData.AddFeedingDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        // Runs once per createNorleRaFeeding object being read.
        return dataMapper.payloadMapper.map(reader);
    }
}
