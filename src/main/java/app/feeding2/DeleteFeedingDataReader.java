/*
 * Bridges readObject to the DeleteFeeding mapper chain: each nested reader is passed unchanged to
 * the mapper's payloadMapper, and the resulting DeleteFeedingPayload is returned as Object.
 */
package app.feeding2;

import app.feeding2.DeleteFeedingMutation.DeleteFeedingData;
import com.apollographql.apollo.api.ResponseReader;

public class DeleteFeedingDataReader implements ResponseReader.ObjectReader {
    public final DeleteFeedingData.DeleteFeedingDataMapper dataMapper;

    public DeleteFeedingDataReader(DeleteFeedingData.DeleteFeedingDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        // Called once for each deleteNorleRaFeeding object read.
        return dataMapper.payloadMapper.map(reader);
    }
}
