package app.growth2;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads one entry of the items list with the item mapper of the list mapper.
 */
public class ItemReader implements ResponseReader.ObjectReader {

    public final GetGrowthForProfileQuery.ListNorleRaGrowths.ListNorleRaGrowthsMapper mapper;

    public ItemReader(GetGrowthForProfileQuery.ListNorleRaGrowths.ListNorleRaGrowthsMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return mapper.itemFieldMapper.map(reader);
    }
}
