/*
 * Bridges the root delete field to its object mapper: the nested deleteNorleRaGrowth reader is
 * passed to the DeleteNorleRaGrowthMapper held by the DeleteGrowthDataMapper given here.
 */
package app.growth2;

import com.apollographql.apollo.api.ResponseReader;

public class DeleteGrowthDataReader implements ResponseReader.ObjectReader {
    public final DeleteGrowthMutation.DeleteGrowthData.DeleteGrowthDataMapper deleteNorleRaGrowthMapper;

    public DeleteGrowthDataReader(DeleteGrowthMutation.DeleteGrowthData.DeleteGrowthDataMapper deleteNorleRaGrowthMapper) {
        this.deleteNorleRaGrowthMapper = deleteNorleRaGrowthMapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return deleteNorleRaGrowthMapper.deleteNorleRaGrowthMapper.map(reader);
    }
}
