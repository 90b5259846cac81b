package app.feeding2;

public class DataReaderAdapter implements n0.o_2.d_2 {
    public final GetFeedingForProfileQuery.Data2.DataMapper dataMapper;

    public DataReaderAdapter(GetFeedingForProfileQuery.Data2.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        return dataMapper.listNorleRaFeedingsFieldMapper.a(reader);
    }
}
