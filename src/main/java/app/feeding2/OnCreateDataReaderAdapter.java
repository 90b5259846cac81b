/*
 * Object-reader callback for the onCreateNorleRaFeeding field. It passes the nested reader to the
 * OnCreateItemMapper held by the OnCreateDataMapper that created this adapter.
 */
package app.feeding2;

import com.apollographql.apollo.api.ResponseReader;

public class OnCreateDataReaderAdapter implements ResponseReader.ObjectReader {
    public final OnCreateFeedingSubscription.OnCreateData.OnCreateDataMapper onCreateDataMapper;

    public OnCreateDataReaderAdapter(OnCreateFeedingSubscription.OnCreateData.OnCreateDataMapper onCreateDataMapper) {
        this.onCreateDataMapper = onCreateDataMapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return onCreateDataMapper.onCreateMapper.map(reader);
    }
}
