package app.growth2;

/**
 * Reads one entry of the items list with the item mapper of the list mapper.
 */
public class ItemReader implements n0.o_2.d_2 {

    public final GetGrowthForProfileQuery.ListNorleRaGrowths.ListNorleRaGrowthsMapper mapper;

    public ItemReader(GetGrowthForProfileQuery.ListNorleRaGrowths.ListNorleRaGrowthsMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return mapper.itemFieldMapper.a(reader);
    }
}
