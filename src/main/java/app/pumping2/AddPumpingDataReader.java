package app.pumping2;

import app.graphql.FieldReader;

/**
 * Bridges readObject to the nested CreatePumpingMapper held by the outer mapper.
 */
public class AddPumpingDataReader implements FieldReader.ObjectMapper {
    public final AddPumping.AddPumpingData.AddPumpingDataMapper createPumpingMapper;

    public AddPumpingDataReader(AddPumping.AddPumpingData.AddPumpingDataMapper mapper) {
        this.createPumpingMapper = mapper;
    }

    @Override
    public Object read(FieldReader reader) {
        return this.createPumpingMapper.createPumpingFieldMapper.map(reader);
    }
}
