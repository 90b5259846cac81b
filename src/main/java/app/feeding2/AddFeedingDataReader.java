package app.feeding2;

import app.feeding2.AddFeedingMutation.AddFeedingData;

/**
 * Adapts the nested-object read callback to the payload mapper held by AddFeedingDataMapper.
 */
public class AddFeedingDataReader implements n0.o_2.d_2 {
    public final AddFeedingData.AddFeedingDataMapper dataMapper;

    public AddFeedingDataReader(AddFeedingData.AddFeedingDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        // Runs once per createNorleRaFeeding object being read.
        return dataMapper.payloadMapper.a(reader);
    }
}
