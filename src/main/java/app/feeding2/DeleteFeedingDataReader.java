package app.feeding2;

import app.feeding2.DeleteFeedingMutation.DeleteFeedingData;

/**
 * Adapts the nested-object read callback to the payload mapper owned by DeleteFeedingDataMapper.
 */
public class DeleteFeedingDataReader implements n0.o_2.d_2 {
    public final DeleteFeedingData.DeleteFeedingDataMapper dataMapper;

    public DeleteFeedingDataReader(DeleteFeedingData.DeleteFeedingDataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(n0.o_2 reader) {
        // Called once for each deleteNorleRaFeeding object read.
        return dataMapper.payloadMapper.a(reader);
    }
}
