package app.growth2;

public class DeleteGrowthDataReader implements n0.o_2.d_2 {
    /**
     * Despite its name, this holds the outer DeleteGrowthDataMapper. The nested mapper is reached
     * through its field.
     */
    public final DeleteGrowthMutation.DeleteGrowthData.DeleteGrowthDataMapper deleteNorleRaGrowthMapper;

    public DeleteGrowthDataReader(DeleteGrowthMutation.DeleteGrowthData.DeleteGrowthDataMapper deleteNorleRaGrowthMapper) {
        this.deleteNorleRaGrowthMapper = deleteNorleRaGrowthMapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return deleteNorleRaGrowthMapper.deleteNorleRaGrowthMapper.a(reader);
    }
}
