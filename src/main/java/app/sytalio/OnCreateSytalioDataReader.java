package app.sytalio;

/**
 * Reads the onCreateNorleRaSytalio object through the data mapper's object mapper.
 */
public class OnCreateSytalioDataReader implements n0.o_2.d_2 {
  public final OnCreateSytalioSubscription.Data.DataMapper dataMapper;

  public OnCreateSytalioDataReader(OnCreateSytalioSubscription.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public Object a(n0.o_2 reader) {
    return dataMapper
      .onCreateSytalioMapper
      .a(reader);
  }
}
