package app.sleep.graphql;

/**
 * Bridges a field read back to DeleteSleepDataDataMapper.dataFieldMapper, so nested parsing reuses
 * that mapper instance.
 */
public class DeleteSleepDataDataReader
  implements n0.o_2.d_2 {
  public final DeleteSleepDataMutation.DeleteSleepDataData.DeleteSleepDataDataMapper mapper;

  public DeleteSleepDataDataReader(DeleteSleepDataMutation.DeleteSleepDataData.DeleteSleepDataDataMapper createSleepDateReader) {
    this.mapper = createSleepDateReader;
  }

  @Override
  public Object a(n0.o_2 reader) {
    return mapper.dataFieldMapper.a(reader);
  }
}
