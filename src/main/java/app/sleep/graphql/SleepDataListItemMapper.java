/*
 * Object reader used for each element of the items list; it passes the element's reader to the
 * item mapper owned by the list mapper that created it.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class SleepDataListItemMapper implements ResponseReader.ObjectReader {
    public final GetSleepDataForProfileByDateQuery.ListNorleRaSleepDataWithDate.SleepDataListMapper source;

    public SleepDataListItemMapper(GetSleepDataForProfileByDateQuery.ListNorleRaSleepDataWithDate.SleepDataListMapper source) {
        this.source = source;
    }

    @Override
    public Object read(ResponseReader reader) {
        return source.itemMapper.map(reader);
    }
}
