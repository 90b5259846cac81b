/*
 * Bridges the library's object-reader callback to the list mapper held by a DataMapper, so that
 * mapper parses the nested listNorleRaFeedings object.
 */
package app.feeding2;

import com.apollographql.apollo.api.ResponseReader;

public class DataReaderAdapter implements ResponseReader.ObjectReader {
    public final GetFeedingForProfileQuery.Data2.DataMapper dataMapper;

    public DataReaderAdapter(GetFeedingForProfileQuery.Data2.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return dataMapper.listNorleRaFeedingsFieldMapper.map(reader);
    }
}
