/*
 * Reads the query's root listNorleRaSleepData object by passing the nested reader to the
 * SleepDataListMapper held by the QueryDataMapper it was built with.
 */
package app.sleep.graphql;

import com.apollographql.apollo.api.ResponseReader;

public class QueryDataFieldReader implements ResponseReader.ObjectReader {
    public final GetSleepDataForProfileQuery.QueryData.QueryDataMapper queryData;

    public QueryDataFieldReader(GetSleepDataForProfileQuery.QueryData.QueryDataMapper queryData1) {
        this.queryData = queryData1;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return this.queryData.listMapper.map(responseReader);
    }
}
