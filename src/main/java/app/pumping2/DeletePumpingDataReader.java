package app.pumping2;

import app.graphql.FieldReader;

/**
 * Passes the nested object to the DeletePumpingResultMapper owned by the outer mapper, so one
 * mapper serves every read.
 */
public class DeletePumpingDataReader implements FieldReader.ObjectMapper {
    public final DeletePumping.DeletePumpingData.DeletePumpingDataMapper deletePumpingMapper;

    public DeletePumpingDataReader(DeletePumping.DeletePumpingData.DeletePumpingDataMapper mapper) {
        this.deletePumpingMapper = mapper;
    }

    @Override
    public Object read(FieldReader reader) {
        return this.deletePumpingMapper.deletePumpingFieldMapper.map(reader);
    }
}
