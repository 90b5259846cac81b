package app.sleep.graphql;

import app.graphql.FieldReader;

public class DataFieldReader implements FieldReader.ObjectReader {
    public final GetSleepDataForProfileByDateQuery.Data2.DataMapper dataMapper;

    public DataFieldReader(GetSleepDataForProfileByDateQuery.Data2.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object map(FieldReader reader) {
        return dataMapper.listMapper.map(reader);
    }
}
