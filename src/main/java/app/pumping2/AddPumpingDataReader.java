/*
 * Bridges Apollo's readObject callback to the createPumpingFieldMapper held by the
 * AddPumpingDataMapper that created it, so each nested parse reuses that mapper.
 */
package app.pumping2;

import com.apollographql.apollo.api.ResponseReader;

public class AddPumpingDataReader implements ResponseReader.ObjectReader {
    public final AddPumping.AddPumpingData.AddPumpingDataMapper createPumpingMapper;

    public AddPumpingDataReader(AddPumping.AddPumpingData.AddPumpingDataMapper mapper) {
        this.createPumpingMapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return this.createPumpingMapper.createPumpingFieldMapper.map(reader);
    }
}
