/*
 * Object reader for ItemFieldMapper's list elements: read maps the element with the
 * batchDeleteHealthTrackerByUserIdFieldMapper of the DataMapper held by that ItemFieldMapper.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

public class ItemReaderAdapter implements ResponseReader.ObjectReader {

    public final ItemFieldMapper fieldMapper;

    public ItemReaderAdapter(ItemFieldMapper fieldMapper) {
        this.fieldMapper = fieldMapper;
    }
    @Override
    public Object read(ResponseReader reader) {
        return fieldMapper.itemReader.batchDeleteHealthTrackerByUserIdFieldMapper.map(reader);
    }
}
