/*
 * Reads each list element as an object by wrapping itself in ItemReaderAdapter, which passes the
 * element to the batchDeleteHealthTrackerByUserIdFieldMapper of the
 * DeleteListUnAssignedDataMutation DataMapper it holds.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;
import java.io.IOException;

public class ItemFieldMapper implements ResponseReader.ListReader {

    public final DeleteListUnAssignedDataMutation.Data.DataMapper itemReader;
    public ItemFieldMapper(DeleteListUnAssignedDataMutation.Data.DataMapper itemReader) {
        this.itemReader = itemReader;
    }

    @Override
    public Object read(ResponseReader.ListItemReader reader) {
        return reader.readObject(new ItemReaderAdapter(this));
    }

}
