/*
 * Bridges Apollo's readObject callback to the deletePumpingFieldMapper held by the
 * DeletePumpingDataMapper that created it, so each nested parse reuses that mapper.
 */
package app.pumping2;

import com.apollographql.apollo.api.ResponseReader;

public class DeletePumpingDataReader implements ResponseReader.ObjectReader {
    public final DeletePumping.DeletePumpingData.DeletePumpingDataMapper deletePumpingMapper;

    public DeletePumpingDataReader(DeletePumping.DeletePumpingData.DeletePumpingDataMapper mapper) {
        this.deletePumpingMapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return this.deletePumpingMapper.deletePumpingFieldMapper.map(reader);
    }
}
