/*
 * Adapts the object reader callback to parsing: the nested createNorleRaGrowth reader is handed to
 * the CreateNorleRaGrowthMapper held by the AddGrowthDataMapper passed in.
 */
package app.growth2;

import com.apollographql.apollo.api.ResponseReader;

public class AddGrowthDataReader implements ResponseReader.ObjectReader {
    public final AddGrowthMutation.AddGrowthData.AddGrowthDataMapper data;

    public AddGrowthDataReader (AddGrowthMutation.AddGrowthData.AddGrowthDataMapper data){
        this.data = data;
    }

    @Override
    public Object read(ResponseReader reader) {
        return data.createNorleRaGrowthMapper.map(reader);
    }
}
