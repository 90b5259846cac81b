package app.sleep.graphql;

public class SleepDataListMarshaller2 implements n0.n_2 {
    public final GetSleepDataForProfileQuery.SleepDataList2 sleepDataList;

    public SleepDataListMarshaller2(GetSleepDataForProfileQuery.SleepDataList2 sleepDataList) {
        this.sleepDataList = sleepDataList;
    }

    @Override
    public void a(n0.p_2 writer) {
        n0.l_2[] fields = GetSleepDataForProfileQuery.SleepDataList2.FIELDS;
        ((w0.b_2) writer).l(fields[0], sleepDataList.typename);
        ((w0.b_2) writer).h(fields[1], sleepDataList.items, new n0.p_2.b_2() {
            @Override
            public void a(Object value, n0.p_2.a_2 listItemWriter) {
                ((w0.b_2.c_2) listItemWriter).a(new SleepItemMarshaller((GetSleepDataForProfileQuery.SleepItem) value));
            }
        });
        ((w0.b_2) writer).l(fields[2], sleepDataList.nextToken);
    }
}
