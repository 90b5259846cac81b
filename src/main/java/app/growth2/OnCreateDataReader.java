package app.growth2;

public class OnCreateDataReader implements n0.o_2.d_2 {

    public final OnCreateGrowthSubscription.OnCreateData.OnCreateDataMapper mapper;

    public OnCreateDataReader(OnCreateGrowthSubscription.OnCreateData.OnCreateDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return mapper.onCreateNorleRaGrowthFieldMapper.a(reader);
    }
}
