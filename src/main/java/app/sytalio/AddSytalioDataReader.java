/*
 * Adapts the payload mapper to Apollo's object-reader callback, so AddSytalioDataMapper can read
 * the nested createNorleRaSytalio object through readObject.
 */
package app.sytalio;

import com.apollographql.apollo.api.ResponseReader;

public class AddSytalioDataReader implements ResponseReader.ObjectReader<AddSytalioMutation.CreateSytalioPayload> {
    public final AddSytalioMutation.AddSytalioData.AddSytalioDataMapper dataMapper;

    public AddSytalioDataReader(AddSytalioMutation.AddSytalioData.AddSytalioDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public AddSytalioMutation.CreateSytalioPayload read(ResponseReader dataReader) {
        // Reuses the payload mapper that the data mapper already owns.
        return dataMapper.createNorleRaSytalioMapper.map(dataReader);
    }
}
