/*
 * Lets the subscription's root mapper read its nested onCreateNorleRaGrowth object: the reader
 * hands that object to the OnCreateDataMapper's own OnCreateItemMapper.
 */
package app.growth2;

import com.apollographql.apollo.api.ResponseReader;

public class OnCreateDataReader implements ResponseReader.ObjectReader {

    public final OnCreateGrowthSubscription.OnCreateData.OnCreateDataMapper mapper;

    public OnCreateDataReader(OnCreateGrowthSubscription.OnCreateData.OnCreateDataMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return mapper.onCreateNorleRaGrowthFieldMapper.map(reader);
    }
}
