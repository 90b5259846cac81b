package app.sleep.graphql;

public class QueryDataFieldReader implements n0.o_2.d_2 {
    public final GetSleepDataForProfileQuery.QueryData.QueryDataMapper queryData;

    public QueryDataFieldReader(GetSleepDataForProfileQuery.QueryData.QueryDataMapper queryData1) {
        this.queryData = queryData1;
    }

    @Override
    public Object a(n0.o_2 responseReader) {
        return this.queryData.listMapper.a(responseReader);
    }
}
