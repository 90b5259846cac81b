package app.sleep.graphql;

import app.graphql.FieldReader;

public class SleepDataListItemMapper implements FieldReader.ObjectReader {
    public final GetSleepDataForProfileByDateQuery.SleepDataList2.SleepDataListMapper source;

    public SleepDataListItemMapper(GetSleepDataForProfileByDateQuery.SleepDataList2.SleepDataListMapper source) {
        this.source = source;
    }

    @Override
    public Object map(FieldReader reader) {
        return source.itemMapper.map(reader);
    }
}
