/*
 * Lets a ResponseReader read one list element by delegating to the shared ItemMapper, which
 * returns the parsed Item.
 */
package app.sytalio;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads one list item with the item mapper.
 */
public class ItemReader implements ResponseReader.ObjectReader {
    public final GetNappiesByProfileQuery.Item.ItemMapper mapper;

    public ItemReader(GetNappiesByProfileQuery.Item.ItemMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object read(ResponseReader reader) {
        return mapper.map(reader);
    }
}
