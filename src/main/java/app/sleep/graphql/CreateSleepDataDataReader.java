package app.sleep.graphql;

/**
 * Bridges a field read back to AddSleepDataDataMapper.dataFieldMapper, so nested parsing reuses
 * that mapper instance.
 */
public class CreateSleepDataDataReader
  implements n0.o_2.d_2 {
  public final AddSleepDataMutation.AddSleepDataData.AddSleepDataDataMapper mapper;

  public CreateSleepDataDataReader(AddSleepDataMutation.AddSleepDataData.AddSleepDataDataMapper createSleepDateReader) {
    this.mapper = createSleepDateReader;
  }

  @Override
  public Object a(n0.o_2 reader) {
    return mapper.dataFieldMapper.a(reader);
  }
}
