package app.sytalio;

import app.graphql.FieldReader;

/**
 * Adapts the nested mapper held by Data.Mapper to ObjectReader so that readObject can call it.
 */
public class SytalioFragmentMapper implements FieldReader.ObjectReader {
    public final UpdateSytalioMutation.Data.Mapper mapper;

    public SytalioFragmentMapper(UpdateSytalioMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(FieldReader reader) {
        return this.mapper.updateNorleRaSytalioFieldMapper.map(reader);
    }
}
