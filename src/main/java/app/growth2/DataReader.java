package app.growth2;

public class DataReader implements n0.o_2.d_2 {

    public final GetGrowthForProfileQuery.Data.DataMapper mapper;

    public DataReader(GetGrowthForProfileQuery.Data.DataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return mapper.listNorleRaGrowthsFieldMapper.a(reader);
    }
}
