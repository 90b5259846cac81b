/*
 * Adapts an ItemsReader to Apollo's ObjectReader interface: each read is forwarded to the
 * itemsReader of the wrapped reader's outer holder, with the field reader passed straight through.
 */
package app.health.query;

import com.apollographql.apollo.api.ResponseReader;

public class DataReaderAdapter implements ResponseReader.ObjectReader {

    public final GetHealthDataForProfileQuery.QueryHealthTrackers.ItemsHolder.ItemsReader reader;

    public DataReaderAdapter(final GetHealthDataForProfileQuery.QueryHealthTrackers.ItemsHolder.ItemsReader reader) {
        this.reader = reader;
    }

    @Override
    public Object read(ResponseReader fieldReader) {
        return reader.outer.itemsReader.read(fieldReader);
    }
}
