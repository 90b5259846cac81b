package app.sytalio;

/**
 * Reads the listNorleRaNappies object through the data mapper's list mapper.
 */
public class GetNappiesByProfileDataReader implements n0.o_2.d_2 {
  public final GetNappiesByProfileQuery.Data.DataMapper dataMapper;

  public GetNappiesByProfileDataReader(GetNappiesByProfileQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public Object a(n0.o_2 reader) {
    return dataMapper
      .listNorleRaNappiesMapper
      .a(reader);
  }
}
