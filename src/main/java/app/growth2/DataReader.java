/*
 * Bridges the top-level read to the nested object: the reader hands the listNorleRaGrowths object
 * to the mapper's own ListNorleRaGrowthsMapper.
 */
package app.growth2;

import com.apollographql.apollo.api.ResponseReader;

public class DataReader implements ResponseReader.ObjectReader {

    public final GetGrowthForProfileQuery.Data.DataMapper mapper;

    public DataReader(GetGrowthForProfileQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return mapper.listNorleRaGrowthsFieldMapper.map(reader);
    }
}
