/*
 * Lets the response reader read the OnDeleteSleep root object by forwarding each read to the child
 * mapper held by the given Data.Mapper.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class DeleteDataFieldMapper implements ResponseReader.ObjectReader {
    public final DeleteSleepSubscription.Data.Mapper mapper;

    public DeleteDataFieldMapper(DeleteSleepSubscription.Data.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return mapper.dataFieldMapper.map(reader);
    }
}
