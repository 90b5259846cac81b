/*
 * Reads one items list element by passing the element's reader to the SleepItemMapper owned by its
 * SleepDataListMapper, so all elements share that mapper.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class SleepItemFieldReader implements ResponseReader.ObjectReader {
    public final GetSleepDataForProfileQuery.ListNorleRaSleepData.SleepDataListMapper outerMapper;

    public SleepItemFieldReader(GetSleepDataForProfileQuery.ListNorleRaSleepData.SleepDataListMapper outerMapper1) {
        this.outerMapper = outerMapper1;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return this.outerMapper.itemMapper.map(responseReader);
    }
}
