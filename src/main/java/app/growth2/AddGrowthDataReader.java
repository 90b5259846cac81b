package app.growth2;

/**
 * Delegates reading of the nested object to the mapper held by AddGrowthDataMapper.
 */
public class AddGrowthDataReader implements n0.o_2.d_2 {
    public final AddGrowthMutation.AddGrowthData.AddGrowthDataMapper data;

    public AddGrowthDataReader (AddGrowthMutation.AddGrowthData.AddGrowthDataMapper data){
        this.data = data;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return data.createNorleRaGrowthMapper.a(reader);
    }
}
