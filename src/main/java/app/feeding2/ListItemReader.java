/*
 * Object-reader callback for each entry of the items list. It delegates to the single ItemMapper
 * held by the owning ListNorleRaFeedingsMapper.
 */
package app.feeding2;

import com.apollographql.apollo.api.ResponseReader;

public class ListItemReader implements ResponseReader.ObjectReader {
    public final GetFeedingForProfileQuery.ListNorleRaFeedings.ListNorleRaFeedingsMapper itemReader;

    public ListItemReader(GetFeedingForProfileQuery.ListNorleRaFeedings.ListNorleRaFeedingsMapper itemReader) {
        this.itemReader = itemReader;
    }

    @Override
    public Object read(ResponseReader reader) {
        return itemReader.itemFieldMapper.map(reader);
    }
}
