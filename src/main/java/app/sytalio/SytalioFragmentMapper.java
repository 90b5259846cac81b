/*
 * Adapts Data.Mapper to the ResponseReader.ObjectReader callback that readObject expects for the
 * updateNorleRaSytalio object.
 */
package app.sytalio;

import com.apollographql.apollo.api.ResponseReader;

public class SytalioFragmentMapper implements ResponseReader.ObjectReader {
    public final UpdateSytalioMutation.Data.Mapper mapper;

    public SytalioFragmentMapper(UpdateSytalioMutation.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        // Uses the Data.Mapper's own field mapper, so every read through one Data.Mapper shares
        // the same FragmentsBuilder.
        return this.mapper.updateNorleRaSytalioFieldMapper.map(reader);
    }
}
