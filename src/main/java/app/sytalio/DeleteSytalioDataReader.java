/*
 * Bridges readObject to the delete payload mapper. DeleteSytalioDataMapper passes itself in, and
 * read() maps the nested deleteNorleRaSytalio object.
 */
package app.sytalio;

import com.apollographql.apollo.api.ResponseReader;

public class DeleteSytalioDataReader implements ResponseReader.ObjectReader<DeleteSytalioMutation.DeleteSytalioPayload> {
    public final DeleteSytalioMutation.DeleteSytalioData.DeleteSytalioDataMapper dataMapper;

    public DeleteSytalioDataReader(DeleteSytalioMutation.DeleteSytalioData.DeleteSytalioDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public DeleteSytalioMutation.DeleteSytalioPayload read(ResponseReader dataReader) {
        // Uses the payload mapper owned by the data mapper rather than creating a new one.
        return dataMapper.deleteNorleRaSytalioMapper.map(dataReader);
    }
}
