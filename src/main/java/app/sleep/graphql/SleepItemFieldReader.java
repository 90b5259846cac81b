package app.sleep.graphql;

public class SleepItemFieldReader implements n0.o_2.d_2 {
    public final GetSleepDataForProfileQuery.SleepDataList2.SleepDataListMapper outerMapper;

    public SleepItemFieldReader(GetSleepDataForProfileQuery.SleepDataList2.SleepDataListMapper outerMapper1) {
        this.outerMapper = outerMapper1;
    }

    @Override
    public Object a(n0.o_2 responseReader) {
        return this.outerMapper.itemMapper.a(responseReader);
    }
}
