/*
 * Used by HealthTrackerListMapper for each element of items: read turns the element's object
 * reader into an Item by calling the shared itemMapper of the mapper it was given.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

/**
 * Reads a single element of the items list.
 */
public class ItemListReader implements ResponseReader.ObjectReader {
    public final HealthDataForProfileByTypeQuery.HealthTrackerList.HealthTrackerListMapper mapper;
    public ItemListReader(HealthDataForProfileByTypeQuery.HealthTrackerList.HealthTrackerListMapper mapper) {
        this.mapper = mapper;
    }
    @Override
    public Object read(ResponseReader reader) {
        return mapper.itemMapper.map(reader);
    }
}
